/*
 * Holds one record of a received-payment list: twelve fields with a getter and setter each. The
 * object can travel between Android components as a Parcelable. writeToParcel flattens the fields
 * into a Parcel in one fixed order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The two methods must stay in step for a round trip to rebuild an equal
 * object.
 */
package com.yj.zsh_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述:收钱列表数据
 */
public class ReceiptMoneyListBean implements Parcelable {
    private String createTime;

    private int gatheringId;

    private int userId;

    private String payer;//付款人

    private int qrCodePayId;//收款码购买记录id

    private String gatheringTime;

    private int payType;//付款类型

    private String thirdSerialNumber;//第三方流水号

    private String gatheringSerialNumber;//收款流水

    private int discountScholarship;

    private int receivableAmount;//收款金额

    private String receivableImg;//二维码支付图片

    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them, because
     * a Parcel stores no field names. If a field is added, removed or moved on only one side,
     * every later value shifts; for example, dropping the payer read would put the qrCodePayId int
     * where the gatheringTime string is expected. String fields written as null come back as null.
     */
    protected ReceiptMoneyListBean(Parcel in) {
        createTime = in.readString();
        gatheringId = in.readInt();
        userId = in.readInt();
        payer = in.readString();
        qrCodePayId = in.readInt();
        gatheringTime = in.readString();
        payType = in.readInt();
        thirdSerialNumber = in.readString();
        gatheringSerialNumber = in.readString();
        discountScholarship = in.readInt();
        receivableAmount = in.readInt();
        receivableImg = in.readString();
    }

    /**
     * The framework finds this factory by its public static final name CREATOR, so it must keep
     * that name and signature for Parcel reads of this type to work.
     */
    public static final Creator<ReceiptMoneyListBean> CREATOR = new Creator<ReceiptMoneyListBean>() {
        @Override
        public ReceiptMoneyListBean createFromParcel(Parcel in) {
            return new ReceiptMoneyListBean(in);
        }

        @Override
        public ReceiptMoneyListBean[] newArray(int size) {
            return new ReceiptMoneyListBean[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGatheringId() {
        return gatheringId;
    }

    public void setGatheringId(int gatheringId) {
        this.gatheringId = gatheringId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public int getQrCodePayId() {
        return qrCodePayId;
    }

    public void setQrCodePayId(int qrCodePayId) {
        this.qrCodePayId = qrCodePayId;
    }

    public String getGatheringTime() {
        return gatheringTime;
    }

    public void setGatheringTime(String gatheringTime) {
        this.gatheringTime = gatheringTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getThirdSerialNumber() {
        return thirdSerialNumber;
    }

    public void setThirdSerialNumber(String thirdSerialNumber) {
        this.thirdSerialNumber = thirdSerialNumber;
    }

    public String getGatheringSerialNumber() {
        return gatheringSerialNumber;
    }

    public void setGatheringSerialNumber(String gatheringSerialNumber) {
        this.gatheringSerialNumber = gatheringSerialNumber;
    }

    public int getDiscountScholarship() {
        return discountScholarship;
    }

    public void setDiscountScholarship(int discountScholarship) {
        this.discountScholarship = discountScholarship;
    }

    public int getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(int receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceivableImg() {
        return receivableImg;
    }

    public void setReceivableImg(String receivableImg) {
        this.receivableImg = receivableImg;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them: strings with writeString and
     * ints with writeInt. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(createTime);
        parcel.writeInt(gatheringId);
        parcel.writeInt(userId);
        parcel.writeString(payer);
        parcel.writeInt(qrCodePayId);
        parcel.writeString(gatheringTime);
        parcel.writeInt(payType);
        parcel.writeString(thirdSerialNumber);
        parcel.writeString(gatheringSerialNumber);
        parcel.writeInt(discountScholarship);
        parcel.writeInt(receivableAmount);
        parcel.writeString(receivableImg);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
