/*
 * Shows an AMap map with the user's location dot, markers for nearby students, and a looping
 * carousel of short texts. Each location fix from the map's listener asks the presenter for
 * students around that point, and getStudentLocationSuccess replaces the markers through addPoint.
 * markerList and studentLocationBeans are kept in the same order so an info window can find a
 * marker's data by index. Tapping a marker swaps its icon through markerLast and curMarkerId, and
 * tapping the map hides the last info window.
 */
package com.yj.zsh_android.ui.mapInvite;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseFragment;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.CarouselBean;
import com.yj.zsh_android.bean.StudentLocationBean;
import com.yj.zsh_android.utils.MLog;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.view.CarouselView;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_map_invite_layout)
public class MapInviteFragment extends BaseFragment<MapInvitePresent, MapInviteModel>
        implements MapInviteContract.View,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.carouse_view)
    CarouselView carouseView;
    @BindView(R.id.layout_carouse)
    LinearLayout layoutCarouse;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;

    /**
     * Fetched once from mapView in initView; every marker and listener below is set on it.
     */
    private AMap aMap;
    //最后一次所点击的marker
    private Marker markerLast;
    //当前点击的marker的id
    private String curMarkerId;
    /**
     * Last fix from the location listener, 0.0 before the first one; onMarkerClick compares marker
     * positions against it.
     */
    private double localLatitude;
    private double localLongitude;
    //地图控制器
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Student data behind the current markers; entry i belongs to markerList entry i, which
     * getInfoContents relies on.
     */
    private List<StudentLocationBean> studentLocationBeans;
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Index found by the last getInfoContents scan; it is not reset between calls, so a marker
     * with no match in markerList shows the data at the previously found index.
     */
    private int position;

    public static MapInviteFragment newInstance() {
        return new MapInviteFragment();
    }

    private GeocodeSearch geocoderSearch;

    @Override
    protected void initView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The geocoder must exist before initMap, because the location listener set there calls it
        // on every fix.
        geocoderSearch = new GeocodeSearch(mActivity);
        geocoderSearch.setOnGeocodeSearchListener(this);
        studentLocationBeans = new ArrayList<>();
        initMap();
        mPresenter.getCarouse();
    }

    private void initMap() {
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        mUiSettings.setScaleControlsEnabled(false);//不显示比例尺
        // Runs on each location update: it saves the fix, requests students around it, and starts
        // a reverse geocode whose answer goes to onRegeocodeSearched.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                localLatitude = location.getLatitude();
                localLongitude = location.getLongitude();
                // Coordinates become strings by concatenation, so 116.39 gives "116.39"; longitude
                // is passed first, as the contract orders.
                mPresenter.getStudentLocation(localLongitude + "", localLatitude + "");
                LatLonPoint latLonPoint = new LatLonPoint(localLatitude, localLongitude);
                // Queries around the fix with a search radius of 200, in the map's own coordinate
                // system.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        });
    }

    /**
     * 往地图上添加学生位置的Marker点
     */
    private void addPoint(List<StudentLocationBean> studentLocationBeanList) {
        // The markers of an earlier answer go, so that markerList matches the new list.
        for (Marker old : markerList) {
            old.remove();
        }
        markerList.clear();
        for (int i = 0; i < studentLocationBeanList.size(); i++) {
            // latRandom is read as latitude and lonRandom as longitude; a null or non-numeric
            // value throws, and no later markers are added.
            LatLng latLng = new LatLng(Double.parseDouble(studentLocationBeanList.get(i).latRandom), Double.parseDouble(studentLocationBeanList.get(i).lonRandom));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);//设置Marker不可拖动
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_unselect));
            //定位点依据图片中心对地图位置定位
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            Marker marker = aMap.addMarker(markerOptions);
            // Adding in list order keeps markerList index i matched to studentLocationBeanList
            // index i.
            markerList.add(marker);
            marker.showInfoWindow();// 设置默认显示一个infowinfow
        }
        // The adapter is replaced on every addPoint call; it reads markerList,
        // studentLocationBeans and position when a window opens, not when it is set.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            // 监听自定义infowindow窗口的infocontents事件回调
            @Override
            public View getInfoContents(Marker marker) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.infowindow_layout, null);
                TextView tvSubject = view.findViewById(R.id.tv_subject);
                TextView tvInflowMoney = view.findViewById(R.id.tv_inflow_money);
                TextView tvGrade = view.findViewById(R.id.tv_grade);
                // Linear search by marker id; with markers A, B and C, the window for C sets
                // position to 2.
                for (int i = 0; i < markerList.size(); i++) {
                    if (markerList.get(i).getId().equals(marker.getId())) {
                        position = i;
                    }
                }
                tvGrade.setText(studentLocationBeans.get(position).grade);
                // Concatenation forces the String overload of setText, whatever type money has.
                tvInflowMoney.setText(studentLocationBeans.get(position).money + "");
                tvSubject.setText(studentLocationBeans.get(position).subject);
                return view;
            }

            // 返回null时使用默认的infowindow窗口
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }
        });
    }

    /**
     * 更换marker的图片
     */
    private Marker changeMarkerImg(Marker marker) {
        // Frees the bitmap of the marker's current icon, then sets the selected icon on the same
        // marker, which is returned as the same object.
        marker.getOptions().getIcon().recycle();
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_selec));
        return marker;
    }

    /**
     * 恢复上一个marker原来的图片，除非它就是指定的markerID
     */
    private void resetMarker(String id, Marker marker) {
        // With markerLast A and id B, A gets the unselected icon back; with id A, as on a second
        // tap of A, it is left as it is.
        if (markerLast != null) {
            if (!TextUtils.equals(id, markerLast.getId())) {
                markerLast.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_unselect));
            }
        }
    }

    @Override
    public void onCreateFragmentView(Bundle savedInstanceState) {
        super.onCreateFragmentView(savedInstanceState);
        // MapView needs the lifecycle calls forwarded to it; onCreate receives the saved state,
        // and the overrides below pass on destroy, resume, pause and save.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onMapClick(LatLng point) {
        // The last marker is hidden and unselected but stays in markerLast, so the next marker tap
        // still compares its id with it.
        if (markerLast != null) {
            markerLast.hideInfoWindow();
            if (TextUtils.equals(curMarkerId, markerLast.getId())) {
                markerLast.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_unselect));
            }
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The info window is shown only when both the longitude and the latitude differ from the
        // last fix; a match on either one skips it.
        if (marker.getPosition().longitude != localLongitude && marker.getPosition().latitude != localLatitude) {
            marker.showInfoWindow();
        }
        //手动点击了marker改变当前marker图片
        Marker changeMarker = changeMarkerImg(marker);
        //记录点击Marker的id，用于下次切换时更改图片
        curMarkerId = changeMarker.getId();
        //还原上一个Marker的图片
        resetMarker(curMarkerId, changeMarker);
        //记录为最后点击的marker
        markerLast = changeMarker;
        // Returning true marks the click as handled, so the map's own marker-click handling does
        // not run.
        return true;
    }

    @OnClick({R.id.carouse_view, R.id.iv_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.carouse_view:
                break;
            case R.id.iv_invite:
                ARouter.getInstance().build("/view/inviteDialogActivity").navigation();
                break;
        }
    }

    @Override
    public void getCarouselSuccess(List<CarouselBean> carouselBeans) {
        List<String> carouseList = new ArrayList<>();
        // An empty answer returns before the old carousel views are removed, so the previous texts
        // keep showing.
        if (carouselBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < carouselBeans.size(); i++) {
            carouseList.add(carouselBeans.get(i).content);
        }
        // Old item views are removed before one is added again, so repeated answers do not stack
        // views.
        if (carouseView.getChildCount() > 0) {
            carouseView.removeAllViews();
        }
        if (carouseList.isEmpty()) {
            MLog.i("MapInviteFragment", "未获取到数据");
            return;
        }
        //设置carouseView
        carouseView.addView(R.layout.item_view_layout);
        carouseView.upDataListAndView(carouseList, 3000);
        carouseView.startLooping();
    }

    @Override
    public void getStudentLocationSuccess(List<StudentLocationBean> studentLocationBeanList) {
        //在地图上展示学生位置数据
        studentLocationBeans = studentLocationBeanList;
        addPoint(studentLocationBeans);
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void onLongToken() {

    }
}
