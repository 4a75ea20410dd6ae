/*
 * Shows a sectioned, searchable list of cities headed by the caller's located city and a
 * hot-cities row, and posts the picked city's name over EventBus before closing. initView must
 * inject first so localCity is set before initData strips "市" from it and builds mAllCities.
 * initViews then hands that list to both the section decoration and the adapter. Searching runs
 * only on the keyboard's search action, not while typing. The side index bar scrolls the adapter
 * to a section, and the back image closes the screen.
 */
package com.yj.zsh_android.ui.mapInvite.choose_city;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.CityListAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.City;
import com.yj.zsh_android.bean.HotCity;
import com.yj.zsh_android.bean.LocatedCity;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.utils.CityUtils;
import com.yj.zsh_android.utils.ScreenUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.view.SectionItemDecoration;
import com.yj.zsh_android.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers open this screen through the Route path and pass the city name as the local_city extra
 * that the injector reads.
 */
@Layout(R.layout.actiity_city_list_layout)
@Route(path = "/choose_city/ChooseCityActivity")
public class ChooseCityActivity extends BaseActivity implements TextWatcher, View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener, OnPickListener {


    @BindView(R.id.iv_city_back)
    ImageView ivCityBack;

    @BindView(R.id.et_city_search)
    EditText etCitySearch;

    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    @BindView(R.id.cp_overlay)
    TextView cpOverlay;

    @BindView(R.id.cp_side_index_bar)
    SideIndexBar cpSideIndexBar;

    private LinearLayoutManager mLayoutManager;
    /**
     * Full city list with the located-city entry at index 0 and the hot-cities entry at index 1.
     */
    private List<City> mAllCities;
    private List<HotCity> mHotCities;
    private CityListAdapter mAdapter;
    /**
     * The list currently shown; it is the same object as mAllCities until a search with matches
     * replaces it.
     */
    private List<City> mResults;

    @Autowired(name = "local_city")
    String localCity;

    @Override
    public void initView() {
        // Must come before initData, which reads localCity.
        ARouter.getInstance().inject(this);
        getmToolbar().setVisibility(View.GONE);
        initData();
        initViews();
    }

    private void initViews() {
        mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvCity.setLayoutManager(mLayoutManager);
        rvCity.setHasFixedSize(true);
        // Inserted at index 0 so initSearch can fetch it back with getItemDecorationAt(0).
        rvCity.addItemDecoration(new SectionItemDecoration(this, mAllCities), 0);
        mAdapter = new CityListAdapter(this, mAllCities, mHotCities);
        mAdapter.setOnPickListener(this);
        mAdapter.setLayoutManager(mLayoutManager);
        rvCity.setAdapter(mAdapter);
        cpSideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        cpSideIndexBar.setOverlayTextView(cpOverlay).setOnIndexChangedListener(this);
        etCitySearch.addTextChangedListener(this);
        ivCityBack.setOnClickListener(this);

        etCitySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed. An empty or all-space keyword shows a toast
                // and leaves the keyboard open; returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etCitySearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast(ChooseCityActivity.this, "请输入您想要搜索的地址");
                        return true;
                    } else {
                        initSearch(keyword);
                        KeyboardUtils.hideSoftInput(ChooseCityActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An empty keyword restores the full list. Otherwise the list is filtered with
     * CityUtils.searchCity and shown only when it has matches. Either way the list scrolls back to
     * the top.
     */
    private void initSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mResults = mAllCities;
            SectionItemDecoration decoration = (SectionItemDecoration) rvCity.getItemDecorationAt(0);
            decoration.setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            mResults = CityUtils.searchCity(mAllCities, keyword);
            SectionItemDecoration decoration = ((SectionItemDecoration) rvCity.getItemDecorationAt(0));
            if (mResults != null && mResults.isEmpty() == false) {
                // The decoration holds the same list object, so it also sees the two entries
                // inserted below. No match leaves it with the list the adapter keeps.
                decoration.setData(mResults);
                // Puts back the located-city and hot-city header rows at positions 0 and 1, as
                // initData does for the full list.
                mResults.add(0, new LocatedCity(localCity, localCity, "0"));
                mResults.add(1, new HotCity("热门城市", "未知", "0"));
                mAdapter.updateData(mResults);
            }
        }
        rvCity.scrollToPosition(0);
    }

    private void initData() {
        // Removes every "市", so "广州市" becomes "广州".
        localCity = localCity.replace("市", "");
        // On the first run the list is still null, so the nine default hot cities are filled in.
        if (mHotCities == null || mHotCities.isEmpty()) {
            mHotCities = new ArrayList<>();
            mHotCities.add(new HotCity("北京", "北京", "101010100"));
            mHotCities.add(new HotCity("上海", "上海", "101020100"));
            mHotCities.add(new HotCity("广州", "广东", "101280101"));
            mHotCities.add(new HotCity("深圳", "广东", "101280601"));
            mHotCities.add(new HotCity("天津", "天津", "101030100"));
            mHotCities.add(new HotCity("杭州", "浙江", "101210101"));
            mHotCities.add(new HotCity("南京", "江苏", "101190101"));
            mHotCities.add(new HotCity("成都", "四川", "101270101"));
            mHotCities.add(new HotCity("武汉", "湖北", "101200101"));
        }

        // The returned list must allow insertion, since two header entries are added at its front.
        mAllCities = CityUtils.getAllCitys(this);
        mAllCities.add(0, new LocatedCity(localCity, localCity, "0"));
        mAllCities.add(1, new HotCity("热门城市", "未知", "0"));
        mResults = mAllCities;
    }

    @Override
    public void onClick(View v) {
        // ivCityBack is the only view given this listener, so any click here means go back.
        finish();
    }

    @Override
    public void onIndexChanged(String section, int position) {
        // The position argument is not used; the adapter finds the section by its name.
        mAdapter.scrollToSection(section);
    }


    /**
     * The TextWatcher callbacks do nothing, so typing alone does not filter the list.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onPick(int position, City city) {
        // Posts the picked city's name with code 0 to any StringEvent subscriber and then closes
        // the screen.
        EventBus.getDefault().post(new StringEvent(city.getName(), 0));
        finish();
    }
}
