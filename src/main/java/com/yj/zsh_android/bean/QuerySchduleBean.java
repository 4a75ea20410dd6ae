package com.yj.zsh_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One schedule of a day. Times are "yyyy-MM-dd HH:mm:ss" strings. scheduleType 1 is one the
 * teacher made (editable); other types are shown read-only. originStartTime and originEndTime
 * are not from the server: the calendar sets them to clip a schedule spanning days to the shown
 * day. Goes to AddNewActivity as the Parcelable extra "task".
 */
public class QuerySchduleBean implements Parcelable {

    private int scheduleId;
    private int userId;
    private int scheduleType;
    private String title;
    private String location;
    private String content;
    private String startTime;
    private String endTime;
    private String originStartTime;
    private String originEndTime;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected QuerySchduleBean(Parcel in) {
        scheduleId = in.readInt();
        userId = in.readInt();
        scheduleType = in.readInt();
        title = in.readString();
        location = in.readString();
        content = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        originStartTime = in.readString();
        originEndTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scheduleId);
        dest.writeInt(userId);
        dest.writeInt(scheduleType);
        dest.writeString(title);
        dest.writeString(location);
        dest.writeString(content);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(originStartTime);
        dest.writeString(originEndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuerySchduleBean> CREATOR = new Creator<QuerySchduleBean>() {
        @Override
        public QuerySchduleBean createFromParcel(Parcel in) {
            return new QuerySchduleBean(in);
        }

        @Override
        public QuerySchduleBean[] newArray(int size) {
            return new QuerySchduleBean[size];
        }
    };

    public int getScheduleId() {
        return scheduleId;
    }

    public int getUserId() {
        return userId;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOriginStartTime() {
        return originStartTime;
    }

    public void setOriginStartTime(String originStartTime) {
        this.originStartTime = originStartTime;
    }

    public String getOriginEndTime() {
        return originEndTime;
    }

    public void setOriginEndTime(String originEndTime) {
        this.originEndTime = originEndTime;
    }
}
