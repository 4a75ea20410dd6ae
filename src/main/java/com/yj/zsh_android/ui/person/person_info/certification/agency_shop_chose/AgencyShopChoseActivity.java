/*
 * Screen for picking an agency or a shop from a server search. After ARouter fills type and
 * parentId, initView picks the title, connects the result list to datas and listens for the
 * keyboard search action. A non-empty query goes to the presenter's getOrigin, and its result
 * replaces datas through showUIAfterSearchFinish. Tapping a row stamps the item with type, posts
 * it on the default EventBus and closes the screen.
 */
package com.yj.zsh_android.ui.person.person_info.certification.agency_shop_chose;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.ShopAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.certification.OriginBean;
import com.yj.zsh_android.constant.Eventkey;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_agency_shop_chose_layout)
@Route(path = "/agency_shop_chose/AgencyShopChoseActivity")
public class AgencyShopChoseActivity extends BaseActivity<ASContract.Present, ASContract.Model> implements ASContract.View {

    /**
     * Compared against Eventkey.AGENCY to choose the title, and any other value counts as a shop;
     * it is also copied onto each picked item.
     */
    @Autowired(name = "shop_agency_search")
    int type;
    /**
     * Parent to search under; null is replaced by "0" before the first request.
     */
    @Autowired
    String parentId;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.layout_search_result)
    LinearLayout layoutSearchResult;

    private ShopAdapter shopAdapter;
    /**
     * Shared with shopAdapter and changed in place, so the adapter always reads the current
     * results and click positions index the same list.
     */
    private List<OriginBean.Item> datas = new ArrayList<>();

    @Override
    public void initView() {
        // Injection must run before the type check below, or type would still hold the int default
        // 0.
        ARouter.getInstance().inject(this);
        if (type == Eventkey.AGENCY) {
            getmTvTitle().setText("机构选择");
        } else {
            getmTvTitle().setText("门店选择");
        }
        layoutSearchResult.setVisibility(View.VISIBLE);
        init();
        addSearchListener();
    }

    private void addSearchListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; other actions return false
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //校验逻辑
                    KeyboardUtils.hideSoftInput(AgencyShopChoseActivity.this);
                    String name = etSearch.getText().toString().trim();
                    // A blank query only hides the keyboard and sends no request, since trim turns
                    // spaces-only input into an empty string.
                    if (!TextUtils.isEmpty(name)) {
                        // The "0" default is written back into the field, so it also holds for
                        // later searches.
                        parentId = parentId == null ? "0" : parentId;
                        mPresenter.getOrigin(parentId, etSearch.getText().toString().trim());

                    }
                    //处理事件
                    return true;
                }
                return false;
            }
        });
    }

    private void init() {
        shopAdapter = new ShopAdapter(this, datas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchResult.setLayoutManager(manager);
        rvSearchResult.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OriginBean.Item item = datas.get(position);
                item.type = type;
                // Subscribers to OriginBean.Item on the default EventBus receive the choice, and
                // its type tells them whether it came from an agency or a shop search.
                EventBus.getDefault().post(item);
                finish();
            }
        });
    }

    @Override
    public void onLongToken() {

    }

    @Override
    public void showLoading() {
        super.showLoadingView();
    }

    @Override
    public void hideLoading() {
        super.hideLoadingView();
    }

    @Override
    public void ToastErrorMessage(String msg) {

    }

    @Override
    public void showUIAfterSearchFinish(OriginBean response) {
        // Clearing first means a null response or null data shows an empty list instead of the
        // previous results.
        datas.clear();
        if (response != null && response.data != null) {
            datas.addAll(response.data);
        }
        shopAdapter.notifyDataSetChanged();
    }
}
