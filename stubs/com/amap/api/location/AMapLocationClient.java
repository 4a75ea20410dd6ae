// Stand-in for the AMap location SDK (com.amap.api.location): there is no device position here. The fix is the point set in the system property amap.location ("longitude,latitude"), with its address from the search stand-in's reverse geocode; with no point set the fix fails as with no signal (error 13).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /** As in AMap, each listener set is added to those already set, until it is unregistered. */
    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** Reports one fix to the listeners on the main thread; the point moves only when the property is set anew. */
    public void startLocation() {
        final AMapLocation location = new AMapLocation("lbs");
        String point = System.getProperty("amap.location");
        if (point == null || point.trim().isEmpty()) {
            location.errorCode = 13;
        } else {
            String[] lonLat = point.split(",");
            location.setLongitude(Double.parseDouble(lonLat[0].trim()));
            location.setLatitude(Double.parseDouble(lonLat[1].trim()));
            RegeocodeAddress address = new GeocodeSearch(context).getFromLocation(new RegeocodeQuery(
                    new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000, GeocodeSearch.AMAP));
            location.city = address.getCity();
            location.street = address.getStreetNumber().getStreet();
            location.streetNum = address.getStreetNumber().getNumber();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
