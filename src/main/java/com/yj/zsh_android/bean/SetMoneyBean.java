/*
 * Carries a content string, a qrCodePayId int and a money string, and can be passed as a
 * Parcelable. The fields are public and also have accessors; both routes change the same storage.
 * Parcel order is content, then qrCodePayId, then money, on both the read and write sides.
 */
package com.yj.zsh_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SetMoneyBean implements Parcelable {
    public String content;
    public int qrCodePayId;
    /**
     * The amount is kept as a String, so any numeric parsing or checking is left to callers.
     */
    public String money;

    /**
     * An empty instance has null content and money and a qrCodePayId of 0.
     */
    public SetMoneyBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getQrCodePayId() {
        return qrCodePayId;
    }

    public void setQrCodePayId(int qrCodePayId) {
        this.qrCodePayId = qrCodePayId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Reads the three values in the same order writeToParcel writes them; a mismatch would put the
     * int where a string is expected.
     */
    protected SetMoneyBean(Parcel in) {
        content = in.readString();
        qrCodePayId = in.readInt();
        money = in.readString();
    }

    public static final Creator<SetMoneyBean> CREATOR = new Creator<SetMoneyBean>() {
        @Override
        public SetMoneyBean createFromParcel(Parcel in) {
            return new SetMoneyBean(in);
        }

        @Override
        public SetMoneyBean[] newArray(int size) {
            return new SetMoneyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(content);
        parcel.writeInt(qrCodePayId);
        parcel.writeString(money);

    }
}
