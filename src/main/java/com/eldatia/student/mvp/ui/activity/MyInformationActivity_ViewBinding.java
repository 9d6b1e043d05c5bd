/*
 * Connects MyInformationActivity's view fields to the views in its layout and sends clicks on
 * eight of them to the activity's onClick(View). The constructor looks up each view by id under a
 * root view and stores it on the activity. For each clickable view it also keeps its own
 * reference, so that unbind can later remove the listener. unbind may run only once after
 * construction: it clears the activity's fields and those references, and a second call throws.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null in unbind, which is how a repeated
     * unbind call is detected.
     */
    private MyInformationActivity target;

    /**
     * Each of these eight fields holds one clickable view (avatar, name, sex, city, grade,
     * birthday, change-mobile button, mobile row), kept only so unbind can remove its click
     * listener.
     */
    private View view2131296423;
    private View view2131296519;
    private View view2131296528;
    private View view2131296497;
    private View view2131296508;
    private View view2131296496;
    private View view2131296308;
    private View view2131296517;

    @UiThread
    public MyInformationActivity_ViewBinding(MyInformationActivity target) {
        // Binding from the activity alone searches the window's decor view, so the content view
        // has to be set already or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is not under source. The
        // description string goes into that exception's message, naming the field and method that
        // needed the view.
        view = Utils.findRequiredView(source, R.id.iv_add_avatar, "field 'iv_add_avatar' and method 'onClick'");
        // castView checks that the found view is an ImageView before storing it on the activity; a
        // view of another type fails with the same kind of descriptive message.
        target.iv_add_avatar = Utils.castView(view, R.id.iv_add_avatar, "field 'iv_add_avatar'", ImageView.class);
        view2131296423 = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap reaches onClick once; every clickable view here forwards the tapped
        // view itself, letting one handler tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text views only display values, so they are bound as fields with no listener and no
        // reference kept for unbind.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onClick'");
        target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onClick'");
        target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
        view2131296528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onClick'");
        target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onClick'");
        target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onClick'");
        target.ll_birthday = Utils.castView(view, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_change_mobile, "field 'btn_change_mobile' and method 'onClick'");
        target.btn_change_mobile = Utils.castView(view, R.id.btn_change_mobile, "field 'btn_change_mobile'", Button.class);
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The mobile row and the change-mobile button both call the same onClick, each passing its
        // own view.
        view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'll_mobile' and method 'onClick'");
        target.ll_mobile = Utils.castView(view, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared, so the null check and the
        // field resets below both use the same reference.
        MyInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a second unbind call hits the IllegalStateException
        // above instead of touching views again.
        this.target = null;

        // Every bound field is reset so the activity no longer refers to its old views after
        // unbinding.
        target.iv_add_avatar = null;
        target.tv_name = null;
        target.ll_name = null;
        target.tv_sex = null;
        target.ll_sex = null;
        target.tv_city = null;
        target.ll_city = null;
        target.tv_grade = null;
        target.ll_grade = null;
        target.tv_birthday = null;
        target.ll_birthday = null;
        target.tv_mobile = null;
        target.btn_change_mobile = null;
        target.ll_mobile = null;

        // Listeners are removed before each reference is dropped, because the anonymous listeners
        // hold the activity and would otherwise stay reachable through the views.
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296528.setOnClickListener(null);
        view2131296528 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
        view2131296308.setOnClickListener(null);
        view2131296308 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
    }
}
