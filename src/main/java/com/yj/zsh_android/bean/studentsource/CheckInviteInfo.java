/*
 * Carries five yes/no flags from the invitation check that checkInvitedInfo returns, and
 * implements Parcelable so an instance can be passed between screens. writeToParcel writes each
 * flag as one byte, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * the bytes back in the same order.
 */
package com.yj.zsh_android.bean.studentsource;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInviteInfo implements Parcelable {
    public boolean openAuthentication;
    public boolean isRealNameCertification;
    public boolean isTeacherCertification;
    public boolean isEducationCertification;
    public boolean isPersonalData;

    /**
     * Reads must keep writeToParcel's order exactly, openAuthentication first and isPersonalData
     * last; any byte other than 0 reads back as true.
     */
    protected CheckInviteInfo(Parcel in) {
        openAuthentication = in.readByte() != 0;
        isRealNameCertification = in.readByte() != 0;
        isTeacherCertification = in.readByte() != 0;
        isEducationCertification = in.readByte() != 0;
        isPersonalData = in.readByte() != 0;
    }

    public static final Creator<CheckInviteInfo> CREATOR = new Creator<CheckInviteInfo>() {
        @Override
        public CheckInviteInfo createFromParcel(Parcel in) {
            return new CheckInviteInfo(in);
        }

        @Override
        public CheckInviteInfo[] newArray(int size) {
            return new CheckInviteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (openAuthentication ? 1 : 0));
        parcel.writeByte((byte) (isRealNameCertification ? 1 : 0));
        parcel.writeByte((byte) (isTeacherCertification ? 1 : 0));
        parcel.writeByte((byte) (isEducationCertification ? 1 : 0));
        parcel.writeByte((byte) (isPersonalData ? 1 : 0));
    }
}
