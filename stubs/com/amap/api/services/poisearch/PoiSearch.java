// Stand-in for the AMap search SDK (com.amap.api.services): AMap's servers can't be reached, so the POI search looks through a small list of places it keeps, by keyword (in the name or address) and city.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    /** City, name, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"北京市", "天安门广场", "东长安街", "39.903179", "116.397755"},
            {"北京市", "故宫博物院", "景山前街4号", "39.917839", "116.397029"},
            {"北京市", "中国国家博物馆", "东长安街16号", "39.905489", "116.401285"},
            {"北京市", "王府井新华书店", "王府井大街218号", "39.913423", "116.411265"},
            {"北京市", "北京大学", "颐和园路5号", "39.992806", "116.310905"},
            {"北京市", "清华大学", "双清路30号", "40.003834", "116.326836"},
            {"北京市", "北京师范大学", "新街口外大街19号", "39.961850", "116.366046"},
            {"上海市", "复旦大学", "邯郸路220号", "31.297239", "121.503584"},
            {"上海市", "上海图书馆", "淮海中路1555号", "31.207345", "121.440937"},
            {"上海市", "上海书城", "福州路465号", "31.235926", "121.479958"},
            {"广州市", "中山大学", "新港西路135号", "23.096382", "113.298569"},
            {"广州市", "广州图书馆", "珠江东路4号", "23.116813", "113.325401"},
            {"深圳市", "深圳大学", "南海大道3688号", "22.533013", "113.936597"},
            {"杭州市", "浙江大学", "余杭塘路866号", "30.303421", "120.089541"},
            {"杭州市", "浙江图书馆", "曙光路73号", "30.270190", "120.142160"},
            {"南京市", "南京大学", "汉口路22号", "32.056219", "118.779730"},
            {"成都市", "四川大学", "一环路南一段24号", "30.630839", "104.083774"},
            {"武汉市", "武汉大学", "八一路299号", "30.537996", "114.365248"},
    };
    /** AMap's code for a search that went through. */
    private static final int SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    /**
     * The context argument is ignored in this stub.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** An empty keyword finds every place, an empty city searches the whole country. */
    public PoiResult searchPOI() {
        ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (int i = 0; i < PLACES.length; i++) {
            String[] p = PLACES[i];
            if ((p[1].contains(keyword) || p[2].contains(keyword))
                    && (query.city == null || query.city.isEmpty() || p[0].startsWith(query.city))) {
                PoiItem item = new PoiItem(String.valueOf(i), new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])), p[1], p[2]);
                item.setCityName(p[0]);
                found.add(item);
            }
        }
        return new PoiResult(found);
    }

    /** The answer comes on the main thread, as AMap's does. */
    public void searchPOIAsyn() {
        // The search runs on the calling thread before the post, so only the listener call is
        // deferred; AMap runs the search itself on a worker thread.
        final PoiResult result = searchPOI();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, SUCCESS);
                }
            }
        });
    }

    public static class Query {
        private final String keyword;
        /**
         * The category is stored but searchPOI never filters on it, whereas AMap's search limits
         * results to that POI type.
         */
        private final String category;
        private final String city;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
