/*
 * Holds one teacher certificate record: its id, the owning userId, a title name, a creation time
 * and a licence URL. It offers only plain getters and setters with no checks. It does not
 * implement Parcelable, so it cannot be passed as a Parcelable extra the way the other beans here
 * can.
 */
package com.yj.zsh_android.bean;

/**
 * 功能描述:教师认证证书
 */
public class TeacherTitleBean {

    /**
     * The creation time is kept as a raw String and is never parsed here.
     */
    private String createTime;
    private int teachersTitleId;
    private int userId;
    private String teachersTitleName;
    private String academicLicenceUrl;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTeachersTitleId() {
        return teachersTitleId;
    }

    public void setTeachersTitleId(int teachersTitleId) {
        this.teachersTitleId = teachersTitleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTeachersTitleName() {
        return teachersTitleName;
    }

    public void setTeachersTitleName(String teachersTitleName) {
        this.teachersTitleName = teachersTitleName;
    }

    /**
     * Returns the URL exactly as it was stored; it is neither validated nor resolved here.
     */
    public String getAcademicLicenceUrl() {
        return academicLicenceUrl;
    }

    public void setAcademicLicenceUrl(String academicLicenceUrl) {
        this.academicLicenceUrl = academicLicenceUrl;
    }
}
