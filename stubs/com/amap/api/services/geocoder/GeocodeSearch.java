// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers can't be reached, so a point's address is that of the nearest place the POI search stand-in keeps: its city within 50 km, its street within the query's radius.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

public final class GeocodeSearch {
    /** Points in AMap's own (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";
    private static final int SUCCESS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        PoiItem nearest = null;
        double nearestMetres = 50_000;
        for (PoiItem place : new PoiSearch(context, new PoiSearch.Query("", "", "")).searchPOI().getPois()) {
            double metres = metres(query.point, place.getLatLonPoint());
            if (metres <= nearestMetres) {
                nearest = place;
                nearestMetres = metres;
            }
        }
        if (nearest == null) {
            return new RegeocodeAddress("", new StreetNumber("", ""));
        }
        String address = nearestMetres <= query.radius ? nearest.getSnippet() : "";
        String street = address.replaceAll("\\d+号$", "");
        return new RegeocodeAddress(nearest.getCityName(), new StreetNumber(street, address.substring(street.length())));
    }

    /** The answer comes on the main thread, as AMap's does. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, SUCCESS);
                }
            }
        });
    }

    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dx = (b.getLongitude() - a.getLongitude()) * 111_320 * Math.cos(Math.toRadians(a.getLatitude()));
        double dy = (b.getLatitude() - a.getLatitude()) * 110_570;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
