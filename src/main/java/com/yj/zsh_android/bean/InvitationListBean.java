/*
 * One page of sent invitations as Gson reads it from the server. Only getters exist, so these
 * objects are never built or changed in the app. ListBean holds only ints and Strings, which lets
 * it go into an Intent as a Serializable extra.
 */
package com.yj.zsh_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of sent invitations.
 */
public class InvitationListBean {

    /**
     * Tells a paging list whether to ask for another page after this one.
     */
    private boolean hasNextPage;
    /**
     * Null when the response has no list, because Gson leaves missing fields unset.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Travels to the detail page as a Serializable extra. inviteStatus: 0 pending confirmation,
     * 1 done, 2 cancelled, 3 pending payment.
     */
    public static class ListBean implements Serializable {

        /**
         * Identifies the invitation in later requests from the detail page.
         */
        private int inviteInfoId;
        private int inviteStatus;
        private String address;
        private String addressDetail;
        private String inviteTime;
        private String inviteTimeStage;

        public int getInviteInfoId() {
            return inviteInfoId;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getInviteTime() {
            return inviteTime;
        }

        public String getInviteTimeStage() {
            return inviteTimeStage;
        }
    }
}
