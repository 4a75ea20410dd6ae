package com.yj.zsh_android.event;

/**
 * Posted when an address is chosen on the address page.
 */
public class AddressEvent {

    private String address;

    public AddressEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
