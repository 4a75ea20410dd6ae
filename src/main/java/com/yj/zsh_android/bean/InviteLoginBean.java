/*
 * Serializable holder of four String fields (number, addressDetail, date, rang) with plain getters
 * and setters, so whole instances can travel through Java serialization. All four are Strings,
 * including number and date, so no numeric or date check happens when they are set.
 */
package com.yj.zsh_android.bean;

import java.io.Serializable;

public class InviteLoginBean implements Serializable {
    private String number;
    private String addressDetail;
    private String date;
    private String rang;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRang() {
        return rang;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }
}
