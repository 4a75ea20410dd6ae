// Stand-in for the AMap 3D map SDK (com.amap.api.maps): there is no native renderer here; the map view is a plain frame that holds an image for each marker and the info window shown.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Nothing is drawn, so there is nothing to restore, resume, pause or save. */
    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    /** Stops the blue dot's location. */
    public final void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }
}
