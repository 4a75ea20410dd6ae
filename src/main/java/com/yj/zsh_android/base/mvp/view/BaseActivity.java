/*
 * Base for pages that sit under a shared toolbar layout, with an MVP triple built by reflection.
 * onCreate runs in a fixed order: toolbar views, page content, state views, ButterKnife binding,
 * presenter and model creation, optional EventBus registration, ARouter extra injection, and last
 * the subclass's initView. So initView can rely on bound views, a ready presenter and injected
 * extras. onDestroy undoes the registration, presenter subscriptions and bindings.
 */
package com.yj.zsh_android.base.mvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.util.Layout;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * A page under the app's toolbar: inflates the @Layout content, binds its views, makes the
 * presenter and model named by the type arguments and joins them to this view, injects its
 * routed extras (@Autowired), then calls initView. The content can be swapped for a loading or an error view.
 */
public abstract class BaseActivity<P extends BasePresent, M extends BaseModel> extends AppCompatActivity {
    /**
     * Holds the concrete subclass's simple name, because getClass is resolved on the running
     * instance.
     */
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected M mModel;

    private Toolbar mToolbar;
    private TextView mTvTitle;
    private TextView mTvMenu;
    private ImageView mIvMenu;
    private ImageView mIvBack;
    private PageStates mStates;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_layout);
        mToolbar = findViewById(R.id.base_toolbar);
        mTvTitle = findViewById(R.id.tv_base_title);
        mTvMenu = findViewById(R.id.tv_base_menu);
        mIvMenu = findViewById(R.id.iv_base_menu);
        mIvBack = findViewById(R.id.iv_base_back);
        mIvBack.setOnClickListener(v -> onBackPressedSupport());
        ViewGroup content = findViewById(R.id.base_content);
        // Without the annotation there is no page view, and PageStates receives null for it.
        Layout layout = getClass().getAnnotation(Layout.class);
        View page = null;
        if (layout != null) {
            page = getLayoutInflater().inflate(layout.value(), content, false);
            // Index 0 makes the page the first child of base_content, so views added after it draw
            // above it.
            content.addView(page, 0);
        }
        mStates = new PageStates(page, content, v -> onRetry());
        // Binding happens after the page is inflated, so fields bound to page views resolve.
        mUnbinder = ButterKnife.bind(this);
        Object[] mvp = createPresenter(this, BaseActivity.class);
        if (mvp != null) {
            mPresenter = (P) mvp[0];
            mModel = (M) mvp[1];
        }
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Extras are injected before initView, so initView can already read them.
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * Makes the presenter and model that the page's type arguments name and attaches the page and
     * the model to the presenter; null when the page names none.
     */
    static Object[] createPresenter(Object page, Class<?> base) {
        Class<?> c = page.getClass();
        // Climbs to the class that directly extends base, where the type arguments are written. A
        // page declared with raw BaseActivity, like MainActivity, yields a plain Class here and
        // gets no presenter.
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        try {
            BasePresent presenter = (BasePresent) newInstance((Class<?>) args[0]);
            BaseModel model = (BaseModel) newInstance((Class<?>) args[1]);
            presenter.attach((IBaseView) page, model);
            return new Object[]{presenter, model};
        } catch (ReflectiveOperationException e) {
            // Reflective failures, such as a presenter or model without a no-arg constructor,
            // abort page creation.
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> c) throws ReflectiveOperationException {
        Constructor<?> constructor = c.getDeclaredConstructor();
        // setAccessible lets presenters and models with non-public constructors be created.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    protected abstract void initView();

    protected boolean isUseEventBus() {
        // Pages override this to return true to register for events. EventBus rejects registering
        // a class that has no @Subscribe methods.
        return false;
    }

    public Toolbar getmToolbar() {
        return mToolbar;
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public TextView getTvMenu() {
        return mTvMenu;
    }

    public ImageView getIvMenu() {
        return mIvMenu;
    }

    public ImageView getmIvBack() {
        return mIvBack;
    }

    /**
     * Shows the loading indicator over the content.
     */
    public void showLoadingView() {
        // Overlays the indicator and leaves the content in place, unlike loadLoadingView, which
        // swaps the content out.
        mStates.loading(true);
    }

    public void hideLoadingView() {
        mStates.loading(false);
    }

    /**
     * Swaps the content for the loading view.
     */
    public void loadLoadingView() {
        mStates.show(View.GONE, View.VISIBLE, View.GONE);
    }

    public void loadContentView() {
        mStates.show(View.VISIBLE, View.GONE, View.GONE);
    }

    /**
     * Swaps the content for the error view, whose tap calls onRetry.
     */
    public void loadErrorView() {
        mStates.show(View.GONE, View.GONE, View.VISIBLE);
    }

    public void onRetry() {
        // Tapping the error view lands here. By default it only switches to the loading view, so
        // pages override it to request again.
        loadLoadingView();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        // The system Back key and the toolbar back icon both end up here, so overriding this one
        // method changes both.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate. EventBus is released, the presenter's subscriptions are
        // cleared, and view bindings are dropped.
        super.onDestroy();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        mUnbinder.unbind();
    }
}
