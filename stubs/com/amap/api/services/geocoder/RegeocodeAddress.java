// Stand-in for the AMap search SDK (com.amap.api.services): the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String city;
    private final StreetNumber streetNumber;

    RegeocodeAddress(String city, StreetNumber streetNumber) {
        this.city = city;
        this.streetNumber = streetNumber;
    }

    public String getCity() {
        return city;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
