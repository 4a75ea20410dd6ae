/*
 * Connects the six view fields of PersonInformationActivity to the views with matching ids in its
 * layout, and clears those fields again on unbind. Construction looks up each view under a root
 * view, by default the window's decor view, and casts it to the field's type. unbind nulls the
 * same six fields and may run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.yj.zsh_android.ui.person.person_info.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;
import com.yj.zsh_android.view.ObservableScrollView;
import com.yj.zsh_android.view.PersonProgressBarView;

public class PersonInformationActivity_ViewBinding implements Unbinder {
    private PersonInformationActivity target;

    @UiThread
    public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
        // Uses the whole window's decor view as the search root, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInformationActivity_ViewBinding(PersonInformationActivity target, View source) {
        this.target = target;

        target.personProgress = Utils.findRequiredViewAsType(source, R.id.person_progress, "field 'personProgress'", PersonProgressBarView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.menuRecycle = Utils.findRequiredViewAsType(source, R.id.menu_recycle, "field 'menuRecycle'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_person_back, "field 'ivBack'", ImageView.class);
        target.personInfoToolbar = Utils.findRequiredViewAsType(source, R.id.person_info_toolbar, "field 'personInfoToolbar'", Toolbar.class);
        target.personInfoScroll = Utils.findRequiredViewAsType(source, R.id.person_info_scroll, "field 'personInfoScroll'", ObservableScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInformationActivity target = this.target;
        // The target reference doubles as the bound flag: nulling it first makes a repeated unbind
        // fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personProgress = null;
        target.ivGift = null;
        target.menuRecycle = null;
        target.ivBack = null;
        target.personInfoToolbar = null;
        target.personInfoScroll = null;
    }
}
