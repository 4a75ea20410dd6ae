// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker image, here the drawable resource it comes from.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** A recycled image is gone: a marker still holding it shows none. */
    public void recycle() {
        resourceId = 0;
    }
}
