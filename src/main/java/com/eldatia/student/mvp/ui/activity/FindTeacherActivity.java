/*
 * Runs the student's waiting screen while an order is matched to a teacher. It shows the student's
 * profile, animates a radar and reacts to presenter callbacks for the count-down, order updates
 * and dispatch. When the radar reports a locked point and an order is held, it opens
 * SolvingActivity with that order and closes itself. Back presses are swallowed with a notice.
 * Cancelling goes through a confirm dialog, then a reason list, before the presenter is asked to
 * close the order.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.IActivityToolBar;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerFindTeacherComponent;
import com.eldatia.student.di.module.FindTeacherModule;
import com.eldatia.student.mvp.contract.FindTeacherContract;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.RejectOrderReason;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.presenter.FindTeacherPresenter;
import com.eldatia.student.utils.AVChatSoundPlayer;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.widget.ListChoiceDialog;
import com.eldatia.student.widget.RadarView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindTeacherActivity extends BaseActivity<FindTeacherPresenter> implements FindTeacherContract.View, IActivityToolBar {
	@BindView(R.id.radar)
	RadarView radar;
	@BindView(R.id.tv_student_name)
	TextView tvStudentName;
	@BindView(R.id.tv_student_id)
	TextView tvStudentId;
	@BindView(R.id.iv_student_avatar)
	ImageView ivStudentAvatar;
	@BindView(R.id.tv_order_state)
	TextView tvOrderState;
	@BindView(R.id.btn_cancel_order)
	Button btnCancelOrder;
	/**
	 * Filled from the presenter in initData. The cancel dialog shows mPresenter.reason but indexes
	 * this list by the chosen position, so both must have the same order and length.
	 */
	private List<RejectOrderReason> rejectOrderReasonList = new ArrayList<>();
	Disposable disposable;
	private ImageLoader mImageLoader;
	private AlertDialog dialog;
	/**
	 * Shared by stopRader and the delayed stop in orderReceivingRing, so the ringtone is stopped
	 * once, whichever comes first.
	 */
	private boolean soundPlayeStop = false;
	/**
	 * Taken from the launching intent and replaced by refreshOrderDetail. The radar callback and
	 * the cancel flow read whichever value is current.
	 */
	OrderDetail orderDetail;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerFindTeacherComponent
				.builder()
				.appComponent(appComponent)
				.findTeacherModule(new FindTeacherModule(this))
				.build()
				.inject(this);
		mImageLoader=appComponent.imageLoader();
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_find_teacher;
	}

	@Override
	public int getToolbarTitleColor() {
		return R.color.white;
	}

	@Override
	public int getToolbarBackgroudColor() {
		return R.color.darkSlateBlue;
	}

	@Override
	public boolean getToolbarBackVisible() {
		return false;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// The screen stays on for the life of this window, so the wait is not broken by the device
		// sleeping.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		UserInfo userInfo = CommonUtils.getUserInfo(this);
		if (userInfo != null) {
			mImageLoader.loadImage(getActivity(),ImageConfigImpl.builder().url(userInfo.getHeadImagePage()).isCircle(true).isCrossFade(true).imageView(ivStudentAvatar).build());
			tvStudentName.setText(userInfo.getName());
			tvStudentId.setText(userInfo.getZhdId());
		}
		// Precondition: the caller puts a serializable OrderDetail under the "orderDetail" extra.
		// Its order id is used just below to start tracking.
		orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
		radar.start();
		// The passport id is passed as null when no user info is stored.
		mPresenter.reuqestTrackOrder(userInfo != null ? userInfo.getPassportId() : null, orderDetail.getOrderId());
		// The callback comes from RadarView. SolvingActivity receives the latest orderDetail,
		// which refreshOrderDetail may have replaced since launch.
		radar.setLockPointListener(() -> {
			if (orderDetail!=null) {
				ArmsUtils.startActivity(new Intent(this, SolvingActivity.class).putExtra("orderDetail", orderDetail));
				killMyself();
			}
		});
		// The cancel button stays disabled through countDownStart ticks until countDownFinish
		// re-enables it.
		mPresenter.startCountDown();
		rejectOrderReasonList = mPresenter.getRejectOrderReasonList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (disposable != null) disposable.dispose();
		// Dismissing the dispatch dialog here keeps its window from outliving the activity.
		if (dialog != null) dialog.dismiss();
	}

	@Override
	public void showMessage(@NonNull String message) {
		ArmsUtils.makeText(this, message);
	}

	@Override
	public void killMyself() {
		finish();
	}

	@Override
	public void countDownStart(int countDownTime) {
		// The views may be null once the binding has been cleared, so late count-down ticks change
		// nothing.
		if (btnCancelOrder != null) {
			btnCancelOrder.setEnabled(false);
			btnCancelOrder.setBackgroundResource(R.drawable.shape_conners_58_solid_gray);
			// Each tick shows the remaining count on the disabled gray button. For example, 5
			// shows "5".
			btnCancelOrder.setText(String.valueOf(countDownTime));
		}
	}

	@Override
	public void countDownFinish() {
		if (btnCancelOrder != null) {
			btnCancelOrder.setEnabled(true);
			btnCancelOrder.setBackgroundResource(R.drawable.shape_conners_58_solid_cyan);
			btnCancelOrder.setText("取消");
		}
	}

	@Override
	public void refreshOrderDetail(OrderDetail orderDetail) {
		this.orderDetail = orderDetail;
		// Any order refresh also stops the radar and the ringtone.
		stopRader();
	}

	@Override
	public void startRadar() {
		radar.start();
	}

	@Override
	public void stopRader() {
		radar.stop();
		//手动停止订单接收铃声
		soundPlayeStop = true;
		AVChatSoundPlayer.instance(getActivity()).stop();
	}

	@Override
	public void distributeOrderSuccess() {
		// A dispatch result that arrives after the views are cleared is dropped without ringing or
		// showing a dialog.
		if (tvOrderState == null) return;
		tvOrderState.setText("老师正在审题中...");
		orderReceivingRing();
		// Kept in the field so onDestroy can dismiss it. A second dispatch overwrites the
		// reference to the earlier dialog.
		dialog = new AlertDialog.Builder(this)
				.setMessage("同学您好，已派单成功，老师正在审题中，请耐心等待！")
				.setNegativeButton("我知道了", (dialog, which) -> {
					dialog.dismiss();
				}).show();
	}

	/**
	 * Plays the order-received ring and stops it after 1000 * 8 = 8000 ms unless stopRader has
	 * already stopped it. The flag is reset first, so the timer can end a new ring even after an
	 * earlier manual stop.
	 */
	private void orderReceivingRing() {
		soundPlayeStop = false;
		AVChatSoundPlayer.instance(getActivity()).play(AVChatSoundPlayer.RingerTypeEnum.ORDER_RECEVING);
		new Handler().postDelayed(() -> {
			if (!soundPlayeStop) {
				soundPlayeStop = true;
				AVChatSoundPlayer.instance(getActivity()).stop();
			}
		}, 1000 * 8);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on the down event, so the back key never leaves this screen. The
		// message depends on whether the presenter has already dispatched the order.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			new AlertDialog.Builder(this)
					.setMessage(mPresenter.distributeOrder ? "老师正在审题中，不能退出哦！" : "现在正在帮您寻找老师，不能退出哦！")
					.setNegativeButton("我知道了", (dialog, which) -> {
						dialog.dismiss();
					})
					.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.btn_cancel_order)
	public void onClick() {
		// Confirming opens the reason list. The chosen position is mapped to an id through
		// rejectOrderReasonList for requestOrderClose.
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage(mPresenter.distributeOrder ? "老师正在审题中，确认取消吗？" : "正在为您派单，确认取消吗？")
				.setPositiveButton("确定", (dialogInterface, which) -> {
					new ListChoiceDialog.Builder(getActivity())
							.setItems(mPresenter.reason, (listDialog, position) -> {
								// With no order, no close request is sent, but the list dialog
								// still closes.
								if (orderDetail != null) {
									mPresenter.requestOrderClose(orderDetail.getOrderId(), rejectOrderReasonList.get(position).getId());
								}
								listDialog.dismiss();
							}).create().show();
					dialogInterface.dismiss();
				})
				.setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss())
				.create();
		// Touching outside does not dismiss the dialog. Only its two buttons close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	public Activity getActivity() {
		return this;
	}
}
