/*
 * Connects GraduatedSchoolActivity's single schoolRv field to the RecyclerView with id school_rv
 * under a root view, by default the window's decor view, and clears the field on unbind.
 */
package com.yj.zsh_android.ui.person.person_info.information.graduated_school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yj.zsh_android.R;

public class GraduatedSchoolActivity_ViewBinding implements Unbinder {
    private GraduatedSchoolActivity target;

    @UiThread
    public GraduatedSchoolActivity_ViewBinding(GraduatedSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GraduatedSchoolActivity_ViewBinding(GraduatedSchoolActivity target, View source) {
        this.target = target;

        target.schoolRv = Utils.findRequiredViewAsType(source, R.id.school_rv, "field 'schoolRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GraduatedSchoolActivity target = this.target;
        // A nulled target marks the binding as released, so unbind may be called only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schoolRv = null;
    }
}
