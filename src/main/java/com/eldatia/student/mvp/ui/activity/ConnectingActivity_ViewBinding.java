/*
 * Binds ConnectingActivity's layout views to its fields and sends hang-up taps to its onClick, and
 * unbind reverses both. Every lookup is required and throws if its id is missing, so binding must
 * happen after the layout is set. unbind may run only once.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.TextViewWithoutPaddings;

public class ConnectingActivity_ViewBinding implements Unbinder {
	private ConnectingActivity target;

	@UiThread
	public ConnectingActivity_ViewBinding(ConnectingActivity target) {
		// The one-argument form searches from the window's decor view, so views anywhere in the
		// activity layout are found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConnectingActivity_ViewBinding(final ConnectingActivity target, View source) {
		this.target = target;

		target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
		target.vpAnswerPics = Utils.findRequiredViewAsType(source, R.id.vp_answer_pics, "field 'vpAnswerPics'", HackyViewPager.class);
		target.tvAnswerPageNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_page_num, "field 'tvAnswerPageNum'", TextView.class);
		target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
		target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextViewWithoutPaddings.class);
		target.tvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'tvStudentGrade'", TextViewWithoutPaddings.class);
		target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
		target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextViewWithoutPaddings.class);
		// The hang-up view is kept in this object's own view field rather than on the target, so
		// unbind can detach its listener later.
		view = Utils.findRequiredView(source, R.id.iv_hang_up, "method 'onClick'");
		// Butter Knife's debouncing listener ignores repeated taps in quick succession, so a
		// double tap reaches target.onClick once.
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
		ConnectingActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a second unbind fails with the exception above
		// instead of silently running again.
		this.target = null;

		target.tvCountDown = null;
		target.vpAnswerPics = null;
		target.tvAnswerPageNum = null;
		target.ivStudentAvatar = null;
		target.tvStudentName = null;
		target.tvStudentGrade = null;
		target.ivTeacherAvatar = null;
		target.tvTeacherName = null;

		view.setOnClickListener(null);
		view = null;
	}

	private View view;
}
