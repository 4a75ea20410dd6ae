/*
 * Carries one user's profile between Android components through Parcelable. writeToParcel writes
 * every field in a fixed order, the Parcel constructor reads them back in exactly that order, and
 * CREATOR connects parcel data to that constructor. The public no-argument constructor is for code
 * that fills the public fields directly.
 */
package com.yj.zsh_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonDetailBean implements Parcelable {

    public int userId;
    public String mobile;//电话
    public int progressBar;//进度条
    public int parentId;//上级id
    public double money;//零钱
    public int gradeId;//年级id
    public int wxId;//微信id
    public String unionId;//微信联合id
    public String nickName;//微信呢称
    public int gender;//性别
    public String headImageUrl;//图片头像
    public String wxCity;//地理位置
    public String stageStart;//年级start
    public String stageEnd;//年级end
    public String teachAge;//教龄
    public String subject;//科目
    public int hasCollege;//学院
    public int hasTeachTitle;//职称
    public int hasTeachExperience;//经验
    public int hasTeachCharacteristic;//特色
    public int hasPhoto;//图片
    public int hasVideo;//视频
    public boolean isOrderSkip;//跳过


    public PersonDetailBean() {

    }

    /**
     * Reads must match writeToParcel field for field and type for type. Adding, removing or
     * reordering a field on only one side shifts every later read, so each following field would
     * pick up data written for a different field.
     */
    protected PersonDetailBean(Parcel in) {
        userId = in.readInt();
        mobile = in.readString();
        progressBar = in.readInt();
        parentId = in.readInt();
        money = in.readDouble();
        gradeId = in.readInt();
        wxId = in.readInt();
        unionId = in.readString();
        nickName = in.readString();
        gender = in.readInt();
        headImageUrl = in.readString();
        wxCity = in.readString();
        stageStart = in.readString();
        stageEnd = in.readString();
        teachAge = in.readString();
        subject = in.readString();
        hasCollege = in.readInt();
        hasTeachTitle = in.readInt();
        hasTeachExperience = in.readInt();
        hasTeachCharacteristic = in.readInt();
        hasPhoto = in.readInt();
        hasVideo = in.readInt();
        // The boolean travels as one byte written as 1 or 0, and any nonzero byte reads back as
        // true.
        isOrderSkip = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String fields such as mobile may be null, and writeString with readString carries null
        // through, so a null field comes back null.
        dest.writeInt(userId);
        dest.writeString(mobile);
        dest.writeInt(progressBar);
        dest.writeInt(parentId);
        dest.writeDouble(money);
        dest.writeInt(gradeId);
        dest.writeInt(wxId);
        dest.writeString(unionId);
        dest.writeString(nickName);
        dest.writeInt(gender);
        dest.writeString(headImageUrl);
        dest.writeString(wxCity);
        dest.writeString(stageStart);
        dest.writeString(stageEnd);
        dest.writeString(teachAge);
        dest.writeString(subject);
        dest.writeInt(hasCollege);
        dest.writeInt(hasTeachTitle);
        dest.writeInt(hasTeachExperience);
        dest.writeInt(hasTeachCharacteristic);
        dest.writeInt(hasPhoto);
        dest.writeInt(hasVideo);
        dest.writeByte((byte) (isOrderSkip ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field here is a primitive or a
        // String.
        return 0;
    }

    public static final Creator<PersonDetailBean> CREATOR = new Creator<PersonDetailBean>() {
        @Override
        public PersonDetailBean createFromParcel(Parcel in) {
            return new PersonDetailBean(in);
        }

        @Override
        public PersonDetailBean[] newArray(int size) {
            // Parcel calls this to build typed arrays; the elements start null and are filled
            // separately.
            return new PersonDetailBean[size];
        }
    };
}
