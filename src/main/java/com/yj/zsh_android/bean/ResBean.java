/*
 * Carries a path string, a type and res int, a local flag and a style id, and can be passed as a
 * Parcelable. The Parcel constructor reads these five values in the same order writeToParcel
 * writes them.
 */
package com.yj.zsh_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResBean implements Parcelable {
    private String path;
    private int type;
    private int res;
    private boolean isLocal;
    private int styleShowId;

    public int getStyleShowId() {
        return styleShowId;
    }

    public void setStyleShowId(int styleShowId) {
        this.styleShowId = styleShowId;
    }

    /**
     * The accessor pair is named isLoacl/setLoacl, while the field it reads and writes is isLocal.
     */
    public boolean isLoacl() {
        return isLocal;
    }

    public void setLoacl(boolean loacl) {
        isLocal = loacl;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Creates an empty instance for building in code: path starts null, the ints start at 0 and
     * isLocal starts false.
     */
    public ResBean() {
    }

    protected ResBean(Parcel in) {
        path = in.readString();
        type = in.readInt();
        res = in.readInt();
        // The flag travels as a byte. Any nonzero byte reads back as true, and writeToParcel only
        // ever writes 1 or 0.
        isLocal = in.readByte() != 0;
        styleShowId = in.readInt();
    }

    public static final Creator<ResBean> CREATOR = new Creator<ResBean>() {
        @Override
        public ResBean createFromParcel(Parcel in) {
            return new ResBean(in);
        }

        @Override
        public ResBean[] newArray(int size) {
            return new ResBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(path);
        parcel.writeInt(type);
        parcel.writeInt(res);
        // The boolean is encoded as 1 or 0 at this position, between res and styleShowId, to match
        // the read in the Parcel constructor.
        parcel.writeByte((byte) (isLocal ? 1 : 0));
        parcel.writeInt(styleShowId);
    }
}
