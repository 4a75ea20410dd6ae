/*
 * Holds one invitation's details in four parts: an int count, an order, a trade log and a list of
 * invited records. Each nested type is a mutable bean with plain getters and setters. Nothing here
 * checks or links the parts: the inviteInfoId in the order and the one in each record are separate
 * copies that nothing keeps equal. Fields start at Java defaults, so unset numbers read 0 and
 * unset objects, strings and the list read null.
 */
package com.yj.zsh_android.bean;

import java.util.List;

public class InvitationDetailBean {

    /**
     * Plain int, so a value that was never set reads 0, the same as a real 0.
     */
    private int realNumber;
    private InviteOrderBean inviteOrder;
    /**
     * The field is named tTradeLogs but its accessors are getTTradeLogs and setTTradeLogs; search
     * for both spellings when tracing uses.
     */
    private TTradeLogsBean tTradeLogs;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes a caller makes to it show up in this bean.
     */
    private List<InvitedRecordBean> invitedRecord;

    public int getRealNumber() {
        return realNumber;
    }

    public void setRealNumber(int realNumber) {
        this.realNumber = realNumber;
    }

    public InviteOrderBean getInviteOrder() {
        return inviteOrder;
    }

    public void setInviteOrder(InviteOrderBean inviteOrder) {
        this.inviteOrder = inviteOrder;
    }

    public TTradeLogsBean getTTradeLogs() {
        return tTradeLogs;
    }

    public void setTTradeLogs(TTradeLogsBean tTradeLogs) {
        this.tTradeLogs = tTradeLogs;
    }

    /**
     * May return null when no list was set, so callers that iterate it must check first.
     */
    public List<InvitedRecordBean> getInvitedRecord() {
        return invitedRecord;
    }

    public void setInvitedRecord(List<InvitedRecordBean> invitedRecord) {
        this.invitedRecord = invitedRecord;
    }

    /**
     * One order for the invitation; times and status codes are kept exactly as set, with no
     * conversion, and the three amounts are independent doubles that no setter derives from one
     * another.
     */
    public static class InviteOrderBean {

        private int inviteInfoId;
        /**
         * Times here are Strings, so this class does no date parsing or time-zone handling.
         */
        private String inviteTime;
        private String inviteTimeStage;
        private String address;
        private String addressDetail;
        private int inviteNumber;
        /**
         * inviteStatus and inviteOrderStatus are independent int fields; setting one never changes
         * the other.
         */
        private int inviteStatus;
        private String inviteSerialNumber;
        /**
         * Amounts are binary doubles: 0.1 + 0.2 evaluates to 0.30000000000000004, so exact
         * equality tests on these values can fail.
         */
        private double totalMoney;
        private double discountMoney;
        private double actuallyMoney;
        private int invitePayOrderId;
        /**
         * payType is a bare int code, and the setter accepts any int without a range check.
         */
        private int payType;
        private int inviteOrderStatus;
        private String updateTime;

        public int getInviteInfoId() {
            return inviteInfoId;
        }

        public void setInviteInfoId(int inviteInfoId) {
            this.inviteInfoId = inviteInfoId;
        }

        public String getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(String inviteTime) {
            this.inviteTime = inviteTime;
        }

        public String getInviteTimeStage() {
            return inviteTimeStage;
        }

        public void setInviteTimeStage(String inviteTimeStage) {
            this.inviteTimeStage = inviteTimeStage;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getInviteNumber() {
            return inviteNumber;
        }

        public void setInviteNumber(int inviteNumber) {
            this.inviteNumber = inviteNumber;
        }

        public int getInviteStatus() {
            return inviteStatus;
        }

        public void setInviteStatus(int inviteStatus) {
            this.inviteStatus = inviteStatus;
        }

        public String getInviteSerialNumber() {
            return inviteSerialNumber;
        }

        public void setInviteSerialNumber(String inviteSerialNumber) {
            this.inviteSerialNumber = inviteSerialNumber;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public double getActuallyMoney() {
            return actuallyMoney;
        }

        public void setActuallyMoney(double actuallyMoney) {
            this.actuallyMoney = actuallyMoney;
        }

        public int getInvitePayOrderId() {
            return invitePayOrderId;
        }

        public void setInvitePayOrderId(int invitePayOrderId) {
            this.invitePayOrderId = invitePayOrderId;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getInviteOrderStatus() {
            return inviteOrderStatus;
        }

        public void setInviteOrderStatus(int inviteOrderStatus) {
            this.inviteOrderStatus = inviteOrderStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One trade log entry: ids and the channel and mode codes as ints, trade numbers as Strings,
     * and money plus two coin amounts as doubles.
     */
    public static class TTradeLogsBean {

        private int tradeLogId;
        private int userId;
        private double money;
        private int tradeChannel;
        private int tradeMode;
        /**
         * inTradeNumber and exTradeNumber are separate Strings, so leading zeros or letters in
         * them are kept.
         */
        private String inTradeNumber;
        private String exTradeNumber;
        /**
         * isDeleted is an int, not a boolean, so any int is accepted; nothing limits it to 0 or 1.
         */
        private int isDeleted;
        /**
         * deductingCoin and returnCoin are doubles separate from money; no setter adjusts one from
         * another.
         */
        private double deductingCoin;
        private String cancelTime;
        private double returnCoin;
        private String gmtCreate;

        public int getTradeLogId() {
            return tradeLogId;
        }

        public void setTradeLogId(int tradeLogId) {
            this.tradeLogId = tradeLogId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getTradeChannel() {
            return tradeChannel;
        }

        public void setTradeChannel(int tradeChannel) {
            this.tradeChannel = tradeChannel;
        }

        public int getTradeMode() {
            return tradeMode;
        }

        public void setTradeMode(int tradeMode) {
            this.tradeMode = tradeMode;
        }

        public String getInTradeNumber() {
            return inTradeNumber;
        }

        public void setInTradeNumber(String inTradeNumber) {
            this.inTradeNumber = inTradeNumber;
        }

        public String getExTradeNumber() {
            return exTradeNumber;
        }

        public void setExTradeNumber(String exTradeNumber) {
            this.exTradeNumber = exTradeNumber;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public double getDeductingCoin() {
            return deductingCoin;
        }

        public void setDeductingCoin(double deductingCoin) {
            this.deductingCoin = deductingCoin;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public double getReturnCoin() {
            return returnCoin;
        }

        public void setReturnCoin(double returnCoin) {
            this.returnCoin = returnCoin;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }

    /**
     * One element of the outer invitedRecord list, with its own userId and inviteInfoId next to
     * the invited student's id and phone.
     */
    public static class InvitedRecordBean {

        private String createTime;
        private int invitedRecordId;
        private int userId;
        private int inviteInfoId;
        private int invitedStudentId;
        /**
         * The phone is a String, so formatting such as a leading plus sign or zeros is kept
         * exactly as set.
         */
        private String invitedStudentPhone;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getInvitedRecordId() {
            return invitedRecordId;
        }

        public void setInvitedRecordId(int invitedRecordId) {
            this.invitedRecordId = invitedRecordId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getInviteInfoId() {
            return inviteInfoId;
        }

        public void setInviteInfoId(int inviteInfoId) {
            this.inviteInfoId = inviteInfoId;
        }

        public int getInvitedStudentId() {
            return invitedStudentId;
        }

        public void setInvitedStudentId(int invitedStudentId) {
            this.invitedStudentId = invitedStudentId;
        }

        public String getInvitedStudentPhone() {
            return invitedStudentPhone;
        }

        public void setInvitedStudentPhone(String invitedStudentPhone) {
            this.invitedStudentPhone = invitedStudentPhone;
        }
    }
}
