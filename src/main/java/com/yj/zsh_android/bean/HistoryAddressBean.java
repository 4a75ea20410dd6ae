/*
 * greenDAO entity for one saved street and address. The generated DAO builds rows through the
 * all-fields constructor, and the empty one serves new entities filled by setters.
 */
package com.yj.zsh_android.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A saved address, stored by HistoryAddressBeanDao in HISTORY_ADDRESS_BEAN.
 */
@Entity
public class HistoryAddressBean {

    /**
     * Leave id null on insert so SQLite assigns the next key; greenDAO then writes it back through
     * setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String street;
    private String address;

    public HistoryAddressBean(Long id, String street, String address) {
        this.id = id;
        this.street = street;
        this.address = address;
    }

    public HistoryAddressBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
