// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): how the blue dot behaves.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Shows the fix and leaves the camera; LOCATION_TYPE_LOCATE also moves the camera to it. */
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
