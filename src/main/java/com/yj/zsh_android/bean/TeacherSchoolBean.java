package com.yj.zsh_android.bean;

import java.util.List;

public class TeacherSchoolBean {

    public List<ListBean> list;

    /**
     * One school the teacher went to. Times are "yyyy-MM-dd". isMandatory 1 marks the required
     * first row.
     */
    public static class ListBean {

        private int userId;
        public String collegeName;
        public String majorName;
        public String educationBackgroud;
        public String startTime;
        public String endTime;
        public int isMandatory;

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
