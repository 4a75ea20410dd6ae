/*
 * Lets the user pick an address text and hands it back by posting an AddressEvent, then closes.
 * initView reads the located city and street from the application's shared location and shows
 * them. It also fills one list with the stored history addresses. Typing or the keyboard search
 * action calls initSearch, whose asynchronous answer arrives in onPoiSearched and overwrites that
 * same list. Clearing the field reloads the history. Tapping the street line or a list row posts
 * its text, the city label opens the city chooser route, and a StringEvent changes the city used
 * for later searches.
 */
package com.yj.zsh_android.ui.mapInvite.chose_address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.ZshApplication;
import com.yj.zsh_android.adapter.HistoryAddressAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.HistoryAddressBean;
import com.yj.zsh_android.event.AddressEvent;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地址activity
 */
@Layout(R.layout.activity_choose_address_layout)
@Route(path = "/chose_address/ChooseAddressActivity")
public class ChooseAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_local_city)
    TextView tvLocalCity;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * City used to scope POI searches: the located city until one is chosen by StringEvent. It
     * stays null until a location has been read.
     */
    private String city;
    private String street;
    private AMapLocation aMapLocation;
    private List<HistoryAddressBean> historyAddressBeanList;
    private HistoryAddressAdapter historyAddressAdapter;
    @BindView(R.id.tv_restart_gps)
    TextView tvRestartGps;
    @BindView(R.id.tv2)
    TextView tvHistoryTitle;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AMapLocationClient mLocationClient;

    @Override
    public void initView() {
        getmTvTitle().setText("选择定位地址");
        // A snapshot of the application's last location, taken once when the screen opens. It can
        // be null, in which case setData leaves the city and street empty until a fix arrives.
        aMapLocation = ZshApplication.getInstance().mapLocations;
        // The shared location client; when it is null the restart button does nothing.
        mLocationClient = ZshApplication.getInstance().mLocationClient;
        historyAddressBeanList = new ArrayList<>();
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given historyAddressBeanList, which showHistoryData and onPoiSearched
        // refill in place before calling notifyDataSetChanged.
        historyAddressAdapter = new HistoryAddressAdapter(historyAddressBeanList);
        rvHistory.setAdapter(historyAddressAdapter);
        // Must run after the adapter is created, because initListener registers the item click
        // listener on it.
        initListener();
        setData();
    }

    /**
     * Reads the aMapLocation object held: captured in initView, or the fix the restart button asked
     * for. With no location, city and street keep their previous values, which are null at first.
     * String concatenation turns a null street or street number into the text "null".
     */
    private void setData() {
        if (aMapLocation != null) {
            city = aMapLocation.getCity();
            street = aMapLocation.getStreet() + aMapLocation.getStreetNum();
        }
        tvLocalCity.setText(city);
        tvAddress.setText(street);
        showHistoryData();
    }


    /**
     * 初始化poi搜索
     */
    private void initSearch(String key) {
        query = new PoiSearch.Query(key, "", city);
        // Each call replaces query and poiSearch, but a search already in flight still reports to
        // this activity. onPoiSearched does not check which query answered, so whichever answer
        // arrives last fills the list.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        //开始搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * The chosen city becomes the label and the scope of later searches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringEvent event) {
        city = event.getMessage();
        tvLocalCity.setText(event.getMessage());
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    private void initListener() {
        etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke with text starts a new search, while an
                // empty field brings the stored history back.
                if (TextUtils.isEmpty(s.toString())) {
                    showHistoryData();
                } else {
                    initSearch(s.toString());
                }
            }
        });
        etDetailAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (true). Other actions return false and get
                // their default handling. An input that is only spaces trims to empty and shows
                // the toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String detailAddress = etDetailAddress.getText().toString().trim();
                    if (TextUtils.isEmpty(detailAddress)) {
                        ToastUtil.showToast(ChooseAddressActivity.this, "请输入您想要搜索的地址");
                        return true;
                    }
                    initSearch(detailAddress);
                    KeyboardUtils.hideSoftInput(ChooseAddressActivity.this);
                    return true;

                }

                return false;
            }
        });
        tvRestartGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setData runs when the new fix arrives, with it unless the fix failed.
                if (mLocationClient != null) {
                    mLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation location) {
                            // Removes itself on the first callback, so each tap yields one setData
                            // call and later fixes from the shared client do not refresh this
                            // screen.
                            mLocationClient.unRegisterLocationListener(this);
                            if (location.getErrorCode() == 0) {
                                aMapLocation = location;
                            }
                            setData();
                        }
                    });
                    mLocationClient.startLocation();
                }

            }
        });
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts whatever tvAddress shows. This is the street text from setData, which is
                // empty if no location was ever read.
                EventBus.getDefault().post(new AddressEvent(tvAddress.getText().toString()));
                finish();
            }
        });
        historyAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the row's street field. For history rows this is the stored street; for
                // search rows it is the POI snippet, not the title.
                EventBus.getDefault().post(new AddressEvent(historyAddressBeanList.get(position).getStreet()));
                finish();
            }
        });
        tvLocalCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the city currently shown, which may be a city chosen earlier through
                // StringEvent rather than the located one.
                ARouter.getInstance().build("/choose_city/ChooseCityActivity").
                        withString("local_city", tvLocalCity.getText().toString()).navigation();
            }
        });
    }


    /**
     * 显示历史记录
     */
    private void showHistoryData() {
        historyAddressBeanList.clear();
        // Loads every stored HistoryAddressBean through the application's DAO session. Any search
        // results in the list are discarded first by the clear above.
        historyAddressBeanList.addAll(ZshApplication.getmDaoSession().getHistoryAddressBeanDao().loadAll());
        historyAddressAdapter.notifyDataSetChanged();
        // The title is checked on the adapter's data after the refresh, so it is hidden exactly
        // when no history is stored.
        if (historyAddressAdapter.getData().isEmpty()) {
            tvHistoryTitle.setVisibility(View.GONE);
        } else {
            tvHistoryTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Search rows overwrite history rows in the shared list: the title goes to address and the
        // snippet to street. A failed search (AMap's code for success is 1000) changes nothing, and
        // the history title visibility is left as it was.
        // A late answer after the field was cleared leaves the history shown.
        if (rCode != 1000 || TextUtils.isEmpty(etDetailAddress.getText())) {
            return;
        }
        historyAddressBeanList.clear();
        // One row per returned POI. When the result holds no POIs, the list ends up empty and the
        // old rows disappear.
        for (int j = 0; j < poiResult.getPois().size(); j++) {
            HistoryAddressBean historyAddressBean = new HistoryAddressBean();
            historyAddressBean.setAddress(poiResult.getPois().get(j).getTitle());
            historyAddressBean.setStreet(poiResult.getPois().get(j).getSnippet());
            historyAddressBeanList.add(historyAddressBean);
        }
        historyAddressAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
