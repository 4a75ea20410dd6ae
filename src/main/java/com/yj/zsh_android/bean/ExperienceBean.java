/*
 * Holds the teacher's list of experiences. ListBean is both read from the server and filled
 * through its setters by the form before it is sent. Gson fills the private fields by name, so a
 * field rename changes the JSON key.
 */
package com.yj.zsh_android.bean;

import java.util.List;

public class ExperienceBean {

    /**
     * Gson leaves this null when the response has no list, so callers should check it before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One teaching experience. Times are "yyyy-MM" in the form and "yyyy-MM-dd" when sent.
     */
    public static class ListBean {

        /**
         * Has a setter but no getter, so it is only written before sending and read by the
         * serializer.
         */
        private int userId;
        private String title;
        private String experienceContent;
        private String startTime;
        private String endTime;

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExperienceContent() {
            return experienceContent;
        }

        public void setExperienceContent(String experienceContent) {
            this.experienceContent = experienceContent;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
