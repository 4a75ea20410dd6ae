/*
 * Binds InvitationListFragment's RecyclerView and refresh layout from the inflated view at
 * construction, and nulls them in unbind. After unbind the fragment must not touch either field.
 */
package com.yj.zsh_android.ui.invite_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yj.zsh_android.R;

public class InvitationListFragment_ViewBinding implements Unbinder {
    private InvitationListFragment target;

    @UiThread
    public InvitationListFragment_ViewBinding(InvitationListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or holds another view type, so a mismatched
        // layout fails at bind time rather than later.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.jxjRefresh = Utils.findRequiredViewAsType(source, R.id.jxj_refresh, "field 'jxjRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationListFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.jxjRefresh = null;
    }
}
