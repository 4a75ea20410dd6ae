// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker, drawn as an image in the plain map view.
package com.amap.api.maps.model;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final String id;
    private final MarkerOptions options;
    private final ImageView image;

    public Marker(AMap map, String id, MarkerOptions options, ImageView image) {
        this.map = map;
        this.id = id;
        this.options = options;
        this.image = image;
        setIcon(options.icon);
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
        image.setImageResource(icon == null ? 0 : icon.resourceId);
    }

    public void showInfoWindow() {
        map.setInfoWindowShown(this, true);
    }

    public void hideInfoWindow() {
        map.setInfoWindowShown(this, false);
    }

    /** Takes the marker, and its info window if shown, off the map. */
    public void remove() {
        hideInfoWindow();
        if (image.getParent() != null) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
    }
}
