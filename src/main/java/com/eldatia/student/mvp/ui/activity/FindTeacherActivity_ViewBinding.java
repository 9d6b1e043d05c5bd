/*
 * Wires FindTeacherActivity's layout views into its fields and sends cancel-button taps to its
 * no-argument onClick. unbind clears the fields and the listener, and may run only once.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.RadarView;

public class FindTeacherActivity_ViewBinding implements Unbinder {
	private FindTeacherActivity target;

	@UiThread
	public FindTeacherActivity_ViewBinding(FindTeacherActivity target) {
		// Lookups start at the window's decor view, which covers the whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FindTeacherActivity_ViewBinding(final FindTeacherActivity target, View source) {
		this.target = target;

		target.radar = Utils.findRequiredViewAsType(source, R.id.radar, "field 'radar'", RadarView.class);
		target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
		target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
		target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
		target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
		// The cancel button is both a field and a click target. It is found once as a plain View,
		// cast to Button for the field, and kept in view so unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
		target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
		// Debouncing ignores rapid repeat taps, so a quick double tap opens only one confirm
		// dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FindTeacherActivity target = this.target;
		// target is nulled before anything else, so a second unbind throws rather than clearing
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.radar = null;
		target.tvStudentName = null;
		target.tvStudentId = null;
		target.ivStudentAvatar = null;
		target.tvOrderState = null;
		target.btnCancelOrder = null;

		view.setOnClickListener(null);
		view = null;
	}

	private View view;
}
