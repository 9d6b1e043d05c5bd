/*
 * Shows a student's open order while a teacher solves it. initData reads the OrderDetail from the
 * intent and fills in the student, the teacher and the question image pager. It then starts a
 * progress animation whose length comes from the first answer-time estimate. The animator is the
 * shared state: it climbs to 95 percent over that estimate and then reveals the cancel button. An
 * event-bus call or refreshOrderDetail turns it into a short 0–100 run; reaching 100 opens
 * SolvedActivity with the order and chat data and finishes this screen. The back key is swallowed
 * with a dialog, and cancelling goes through the presenter.
 */
package com.eldatia.student.mvp.ui.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.IActivityToolBar;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerSolvingComponent;
import com.eldatia.student.di.module.SolvingModule;
import com.eldatia.student.mvp.contract.SolvingContract;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.presenter.SolvingPresenter;
import com.eldatia.student.mvp.ui.adapter.PicsAdapter;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Serves as the presenter's view (progress control, order refresh, messages), as a toolbar setup
 * without a back arrow, and as the page listener of the question pager.
 */
public class SolvingActivity extends BaseActivity<SolvingPresenter> implements SolvingContract.View, IActivityToolBar, ViewPager.OnPageChangeListener {
    @BindView(R.id.progress)
    ProgressView progressView;
    @BindView(R.id.tv_progress_num)
    TextView tv_progress_num;           //进度
    @BindView(R.id.tv_progress_unit)
    TextView tv_progress_unit;          //进度单位%
    @BindView(R.id.tv_solve_state)
    TextView tv_solve_state;            //解题状态
    @BindView(R.id.tv_waiting_time)
    TextView tv_waiting_time;           //进度条下方剩余时间

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;         //学生姓名
    @BindView(R.id.tv_student_id)
    TextView tvStudentId;        //学生ID
    @BindView(R.id.iv_student_avatar)
    ImageView ivStudentAvatar;      //头像

    @BindView(R.id.vp_ask_pics)
    HackyViewPager vpAskPics;
    @BindView(R.id.tv_ask_page_num)
    TextView tvAskPageNum;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.iv_teacher_avatar)
    ImageView ivTeacherAvatar;
    @BindView(R.id.tv_cicle_red)
    TextView tvCicleRed;            //消息计数
    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;        //取消订单按钮

    /**
     * Created in intProgress, which initData runs only when the intent carried an order with an
     * answer time list; setProgeressDuration creates it when it is still missing. startProgeress
     * and stopProgeress rely on it.
     */
    private ValueAnimator animator;

    /**
     * Comes from the intent first and is later replaced by refreshOrderDetail. It is forwarded to
     * SolvedActivity and supplies the order id when cancelling.
     */
    private OrderDetail orderDetail;
    /**
     * Set only by the SOLVED event and forwarded to SolvedActivity; it stays null if that event
     * never arrived.
     */
    private AVChatData mAVChatData;
    ImageLoader mImageLoader;
    /**
     * Starts empty so the single askInfo entry can be added to it. Alternatively it is replaced by
     * the order's own image list, which the pager and the page counter then use directly.
     */
    private List<String> askUrlList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects the presenter; the image
        // loader is taken straight from the app component.
        DaggerSolvingComponent
                .builder()
                .appComponent(appComponent)
                .solvingModule(new SolvingModule(this))
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_solving;
    }

    @Override
    public boolean getToolbarBackVisible() {
        // The toolbar shows no back arrow, in line with onKeyDown blocking the back key.
        return false;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return 0;
    }

    @Override
    public int getToolbarTitleColor() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        // Nothing is filled in or animated unless the order arrived with an answer time list.
        // getOrderMisc, getCurrStudent and getCurrTeacher are all dereferenced without checks.
        if (orderDetail != null && orderDetail.getOrderMisc().getAnswerTimeList() != null) {
            tvStudentId.setText(orderDetail.getOrderMisc().getCurrStudent().getZhdId());
            tvStudentName.setText(orderDetail.getOrderMisc().getCurrStudent().getName());
            mImageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url(orderDetail.getOrderMisc().getCurrStudent().getHeadImagePage())
                    .isCircle(true)
                    .isCrossFade(true)
                    .imageView(ivStudentAvatar)
                    .build());

            tvTeacherName.setText(orderDetail.getOrderMisc().getCurrTeacher().getName());
            mImageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url(orderDetail.getOrderMisc().getCurrTeacher().getHeadImagePage())
                    .isCircle(true)
                    .isCrossFade(true)
                    .imageView(ivTeacherAvatar)
                    .build());
            //设置学生提问图片
            if (orderDetail.getOrderMisc().getAskInfoMisc() != null
                    && orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList() != null
                    && orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList().size() > 0) {
                // A non-empty image list takes priority; otherwise a non-empty askInfo becomes the
                // single page.
                askUrlList = orderDetail.getOrderMisc().getAskInfoMisc().getAskImgList();
            } else if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getAskInfo())) {
                askUrlList.add(orderDetail.getOrderMisc().getAskInfo());
            }
            // With neither images nor askInfo, the pager gets no adapter and no page listener, and
            // the counter keeps its layout text.
            if (askUrlList != null && askUrlList.size() > 0) {
                tvAskPageNum.setText("1/" + askUrlList.size());
                vpAskPics.setAdapter(new PicsAdapter(this, askUrlList));
                vpAskPics.addOnPageChangeListener(this);
            }
            //设置预计时间
            if (orderDetail.getOrderMisc().getAnswerTimeList() != null) {
                // 进度条执行时间（分钟）
                long time = (orderDetail.getOrderMisc().getAnswerTimeList().get(0).preSpanTime + 3 * 60 * 1000) / 1000 / 60;
                // time is the first estimate plus three minutes, in whole minutes, and get(0)
                // needs at least one entry. For example, preSpanTime 600000 ms gives (600000 +
                // 180000) / 1000 / 60 = 13, so the bar takes 13 minutes to reach 95 while the
                // label shows the bare estimate, 10min.
                intProgress(time);
                startProgeress();
                tv_waiting_time.setText("预计需等待" + orderDetail.getOrderMisc().getAnswerTimeList().get(0).preSpanTime / 1000 / 60 + "min");
            }
        }
    }

    /**
     * Creates the animator that runs from 0 to 95 over the given minutes. Its listener drives the
     * bar, the percent text and the remaining-time label. setProgeressDuration later changes the
     * range and duration of this same animator.
     */
    private void intProgress(final long minute) {
        animator = ValueAnimator.ofFloat(0F, 95F);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (progressView != null) {
                progressView.setProgress(value);
                tv_progress_num.setText(String.valueOf((int) value));
                tv_progress_unit.setText("%");
                // This is reached only after setProgeressDuration has widened the range to 100;
                // the first 0–95 run never gets here.
                if (value == 100) {
                    tv_solve_state.setText("解题完成");
                    Intent solvedIntent = new Intent(SolvingActivity.this, SolvedActivity.class);
                    solvedIntent.putExtra("orderDetail", orderDetail);
                    solvedIntent.putExtra("avChatData", mAVChatData);
                    ArmsUtils.startActivity(solvedIntent);
                    killMyself();
                }
                if (value > 0 && value < 95) {
                    // The remaining time falls linearly with progress, using integer math. With 13
                    // minutes at value 40: 40 * 13 / 100 = 5, so the label shows 8min. During a
                    // 0–100 run started with 0 minutes, it shows 0min.
                    tv_waiting_time.setText("预计需等待" + (minute - (int) value * minute / 100) + "min");
                } else if (value == 95) {
                    tv_waiting_time.setVisibility(View.GONE);
                    btnCancelOrder.setVisibility(View.VISIBLE);
                }
            }
        });
        // For example, 13 minutes gives 780000 ms.
        animator.setDuration(minute * 60 * 1000);
    }

    /**
     * Handles the SOLVED event bus tag. It keeps the chat data for SolvedActivity and speeds the
     * bar to 100 over 3 * 1000 * 2 = 6000 ms. A null payload is ignored.
     */
    @Subscriber(tag = EldaTiaConstants.OrderType.SOLVED)
    public void getCallingType(AVChatData avChatData) {
        if (avChatData != null) {
            Timber.e("getCallingType");
            mAVChatData = avChatData;
            setProgeressDuration(3 * 1000 * 2);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void startProgeress() {
        animator.start();
    }

    @Override
    public void stopProgeress() {
        // Unlike cancel, end jumps to the end value, and the update listener runs once more. With
        // a 0–100 range, that last frame opens SolvedActivity and finishes this screen.
        animator.end();
    }

    @Override
    public void refreshOrderDetail(OrderDetail orderDetail) {
        // The new order replaces the one that will be forwarded to SolvedActivity, and the bar
        // then completes to 100 within 3000 ms.
        this.orderDetail = orderDetail;
        setProgeressDuration(3 * 1000);
    }

    @Override
    public void setProgeressDuration(long duration) {
        // Resets the range to 0–100 with the new duration. start is called only when idle, so a
        // running animation is not restarted from zero. Without an estimate it runs with 0 minutes.
        if (animator == null) {
            intProgress(0);
        }
        animator.setDuration(duration);
        animator.setFloatValues(0, 100);
        if (!animator.isRunning()) {
            animator.start();
        }
    }
    /*在此界面不能返回*/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed, with a reminder dialog, so the screen cannot be
        // left this way; other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog.Builder(this)
                    .setMessage("老师正在火速帮你解题，请耐心等待！")
                    .setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss())
                    .show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /*订单取消*/
    @OnClick(R.id.btn_cancel_order)
    public void onClick() {
        // Cancelling needs confirmation, and setCanceledOnTouchOutside(false) keeps a stray tap
        // outside the dialog from dismissing it.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("老师正在解题中，确认取消吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Closing is requested through the presenter with the current order's id; this
                    // dialog only dismisses itself, and the screen stays open.
                    mPresenter.requestOrderClose(orderDetail.getOrderId(), 103);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The minutes-long progress animation stops with the screen.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at zero, so the second page shows 2/total.
        tvAskPageNum.setText(position + 1 + "/" + askUrlList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
