/*
 * One page of scholarship records as Gson reads it. The list holds the records, and hasNextPage
 * with total drives paging. All fields are read-only here.
 */
package com.yj.zsh_android.bean;

import java.util.List;

/**
 * One page of scholarship records. total is the number of pages.
 */
public class JXJListBean {

    private int total;
    /**
     * Lets the paging list decide whether to ask for another page after this one.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * scholarshipType 0 and 1 are income, 2 and 3 spending.
     */
    public static class ListBean {

        private String resourceName;
        private String createTime;
        private int scholarshipType;
        /**
         * Kept as text, so the amount is shown exactly as the server sent it, with no float
         * rounding.
         */
        private String money;

        public String getResourceName() {
            return resourceName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getScholarshipType() {
            return scholarshipType;
        }

        public String getMoney() {
            return money;
        }
    }
}
