/*
 * Wires the three clickable settings rows and the logout button to SettingActivity.onClick, and
 * removes those listeners again. Each view found in the constructor is kept in its own field so
 * unbind can clear its listener. unbind works once and throws on a repeat call.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131296655;
    private View view2131296610;
    private View view2131296653;
    private View view2131296316;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searching from the decor view requires the layout to be set already, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onClick'");
        view2131296655 = view;
        // DebouncingOnClickListener ignores further bound clicks until the main thread has run
        // again after one. It then forwards the view to the single onClick method, which tells the
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update_check, "method 'onClick'");
        view2131296653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        view2131296316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw. The listeners are then detached so the
        // views no longer reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296655.setOnClickListener(null);
        view2131296655 = null;
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131296653.setOnClickListener(null);
        view2131296653 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
    }
}
