/*
 * Builds each tab's view inside a FrameLayout that holds the page layout named by the subclass's
 * Layout annotation, with the shared loading and error views from base_state_layout over it. The
 * same step binds ButterKnife views, gets the presenter and model from
 * BaseActivity.createPresenter and, if asked, registers with EventBus. mStates, the bindings and
 * mPresenter are set in onCreateView, which runs before onViewCreated calls initView.
 * onDestroyView undoes the EventBus registration, detaches the presenter and unbinds.
 */
package com.yj.zsh_android.base.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.util.Layout;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity's counterpart for the main screen's tabs. onSupportVisible runs whenever the
 * fragment comes into view: on resume while shown, and when MainActivity shows it again.
 */
public abstract class BaseFragment<P extends BasePresent, M extends BaseModel> extends Fragment {
    protected P mPresenter;
    protected M mModel;
    protected FragmentActivity mActivity;

    private PageStates mStates;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        FrameLayout root = new FrameLayout(mActivity);
        // Read from the concrete subclass through getClass(). If the subclass has no annotation,
        // page stays null, only the state views are inflated, and PageStates then leaves content
        // visibility alone.
        Layout layout = getClass().getAnnotation(Layout.class);
        View page = null;
        if (layout != null) {
            // Inflated against root so the FrameLayout's layout params apply, then added by hand.
            // It goes in first, so it sits under the state views added next.
            page = inflater.inflate(layout.value(), root, false);
            root.addView(page);
        }
        // Inflated after the page so the loading and error views are drawn on top of it.
        inflater.inflate(R.layout.base_state_layout, root, true);
        mStates = new PageStates(page, root, v -> onRetry());
        // Binds against root, so ids in both the page layout and the state layout resolve.
        mUnbinder = ButterKnife.bind(this, root);
        // A null result leaves mPresenter and mModel null, and onDestroyView checks for that
        // before detaching.
        Object[] mvp = BaseActivity.createPresenter(this, BaseFragment.class);
        if (mvp != null) {
            // Unchecked casts: the array holds the presenter at index 0 and the model at index 1.
            mPresenter = (P) mvp[0];
            mModel = (M) mvp[1];
        }
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        onCreateFragmentView(savedInstanceState);
        return root;
    }

    /**
     * Runs once the views are bound, before initView, with the saved state.
     */
    public void onCreateFragmentView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract void initView();

    protected boolean isUseEventBus() {
        return false;
    }

    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab that is resumed while hidden must not report itself visible; onHiddenChanged
        // reports it once it is shown.
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed guard keeps a fragment shown before it resumes from reporting twice,
        // because onResume makes that call later.
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /**
     * Shows the loading view over the content without hiding it, while loadLoadingView hides the
     * content.
     */
    public void showLoadingView() {
        mStates.loading(true);
    }

    public void hideLoadingView() {
        mStates.loading(false);
    }

    public void loadLoadingView() {
        mStates.show(View.GONE, View.VISIBLE, View.GONE);
    }

    public void loadContentView() {
        mStates.show(View.VISIBLE, View.GONE, View.GONE);
    }

    public void loadErrorView() {
        mStates.show(View.GONE, View.GONE, View.VISIBLE);
    }

    /**
     * The click on the error view lands here; by default it only switches to the loading view, so
     * a subclass overrides it to reload.
     */
    public void onRetry() {
        loadLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isUseEventBus must return the same value here as at registration, or unregister runs for
        // a subscriber that was never registered.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        mUnbinder.unbind();
    }
}
