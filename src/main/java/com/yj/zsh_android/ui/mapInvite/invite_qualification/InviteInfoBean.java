/*
 * Carries an invite's address, number, time, time stage and address detail between screens as a
 * Parcelable, written to and read from a Parcel as five strings.
 */
package com.yj.zsh_android.ui.mapInvite.invite_qualification;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteInfoBean implements Parcelable {
    public String address;
    public String inviteNumber;
    public String inviteTime;
    public String inviteTimeStage;
    public String addressDetail;

    public InviteInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a field on
     * only one side would shift every later value into the wrong field.
     */
    protected InviteInfoBean(Parcel in) {
        address = in.readString();
        inviteNumber = in.readString();
        inviteTime = in.readString();
        inviteTimeStage = in.readString();
        addressDetail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(inviteNumber);
        dest.writeString(inviteTime);
        dest.writeString(inviteTimeStage);
        dest.writeString(addressDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild the bean from a Parcel and to create arrays of
     * it at a given size.
     */
    public static final Creator<InviteInfoBean> CREATOR = new Creator<InviteInfoBean>() {
        @Override
        public InviteInfoBean createFromParcel(Parcel in) {
            return new InviteInfoBean(in);
        }

        @Override
        public InviteInfoBean[] newArray(int size) {
            return new InviteInfoBean[size];
        }
    };
}
