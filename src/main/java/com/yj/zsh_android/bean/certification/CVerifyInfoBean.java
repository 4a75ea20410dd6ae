/*
 * Holds one verification record as 19 public String fields and can be passed as a Parcelable.
 * These cover identity data, card image URLs, certificate and graduation details, organ and store
 * data, audit status and reason. Parcel order differs from declaration order: createTime is
 * declared last but written and read first. Only the matching sequence in writeToParcel and the
 * Parcel constructor matters, so both must change together.
 */
package com.yj.zsh_android.bean.certification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述:认证
 */
public class CVerifyInfoBean implements Parcelable {

    /**
     * Ids and the type are kept as strings, like every other field here, so no numeric conversion
     * happens when parceling.
     */
    public String authenticationId;
    public String authenticationType;
    public String realName;
    public String idCard;
    public String idCardBackUrl;
    public String idCardFrontUrl;
    public String teacherCertificateNumber;
    public String teacherCertificateNumberUrl;
    public String graduationTime;
    public String graduationCertificateNumber;
    public String educationUrl;
    public String organId;
    public String organName;
    public String storeId;
    public String storeName;
    public String workCardUrl;
    public String auditStatus;
    public String reason;
    public String createTime;

    /**
     * Creates an empty instance for building in code; every field starts null.
     */
    public CVerifyInfoBean() {
    }

    /**
     * Reads all 19 strings in the order writeToParcel writes them, starting with createTime. Since
     * every field is a String, a misordered read would not fail; it would silently put values into
     * the wrong fields.
     */
    protected CVerifyInfoBean(Parcel in) {
        createTime = in.readString();
        authenticationId = in.readString();
        authenticationType = in.readString();
        realName = in.readString();
        idCard = in.readString();
        idCardBackUrl = in.readString();
        idCardFrontUrl = in.readString();
        teacherCertificateNumber = in.readString();
        teacherCertificateNumberUrl = in.readString();
        graduationTime = in.readString();
        graduationCertificateNumber = in.readString();
        educationUrl = in.readString();
        organId = in.readString();
        organName = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        workCardUrl = in.readString();
        auditStatus = in.readString();
        reason = in.readString();
    }

    /**
     * Must remain public static final and named CREATOR for the framework to rebuild this type
     * from a Parcel.
     */
    public static final Creator<CVerifyInfoBean> CREATOR = new Creator<CVerifyInfoBean>() {
        @Override
        public CVerifyInfoBean createFromParcel(Parcel in) {
            return new CVerifyInfoBean(in);
        }

        @Override
        public CVerifyInfoBean[] newArray(int size) {
            return new CVerifyInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field with writeString, so null fields come back as null. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(createTime);
        parcel.writeString(authenticationId);
        parcel.writeString(authenticationType);
        parcel.writeString(realName);
        parcel.writeString(idCard);
        parcel.writeString(idCardBackUrl);
        parcel.writeString(idCardFrontUrl);
        parcel.writeString(teacherCertificateNumber);
        parcel.writeString(teacherCertificateNumberUrl);
        parcel.writeString(graduationTime);
        parcel.writeString(graduationCertificateNumber);
        parcel.writeString(educationUrl);
        parcel.writeString(organId);
        parcel.writeString(organName);
        parcel.writeString(storeId);
        parcel.writeString(storeName);
        parcel.writeString(workCardUrl);
        parcel.writeString(auditStatus);
        parcel.writeString(reason);
    }
}
