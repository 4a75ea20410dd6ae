/*
 * Request body that is only ever written: the setters fill the private fields, and Gson, which
 * RetrofitManager uses, serializes them by field name. Renaming a field therefore changes the JSON
 * key that is sent.
 */
package com.yj.zsh_android.bean;

/**
 * Body of schedule add and modify. Times are "yyyy-MM-dd HH:mm" strings; scheduleId is left null
 * on add.
 */
public class AddNewScheduleReqBean {

    /**
     * Kept as a String here, although other beans hold userId as an int.
     */
    private String userId;
    private String scheduleId;
    private String title;
    private String location;
    private String startTime;
    private String endTime;
    private String content;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
