/*
 * Binds InvitationFragment's tab strip and pager from the inflated view when constructed, and
 * clears them again in unbind. The binding keeps a reference to its target until unbind runs.
 */
package com.yj.zsh_android.ui.invite_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.yj.zsh_android.R;

public class InvitationFragment_ViewBinding implements Unbinder {
    private InvitationFragment target;

    @UiThread
    public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing from the layout or holds a view of
        // another type, so a layout change shows up here at bind time.
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
        target.vpInvitationList = Utils.findRequiredViewAsType(source, R.id.vp_invitation_list, "field 'vpInvitationList'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationFragment target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlTab = null;
        target.vpInvitationList = null;
    }
}
