/*
 * Shows the end of a completed order: the student's name, id and round avatar, a pager of answer
 * pictures with a page counter and, after the order is fetched again, the minutes used and left.
 * initData reads the OrderDetail from the intent extra "orderDetail", fills the header and pager,
 * shows a progress dialog, and two seconds later asks the presenter for the order again.
 * refreshView then shows the minutes or a hang-up dialog. Leaving by back key or back button posts
 * the finished order type on the EventBus before closing, while the comment button opens
 * CommentActivity with the same order.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.IActivityToolBar;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerOrderFinishComponent;
import com.eldatia.student.di.module.OrderFinishModule;
import com.eldatia.student.mvp.contract.OrderFinishContract;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.presenter.OrderFinishPresenter;
import com.eldatia.student.mvp.ui.adapter.PicsAdapter;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.TextViewWithoutPaddings;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 订单完成界面
 */
public class OrderFinishActivity extends BaseActivity<OrderFinishPresenter> implements OrderFinishContract.View, IActivityToolBar {

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;            //学生名称
    @BindView(R.id.tv_student_id)
    TextView tvStudentId;              //学生ID
    @BindView(R.id.iv_student_avatar)
    ImageView ivStudentAvatar;         //学生头像
    @BindView(R.id.rl_current_time)
    RelativeLayout rlCurrentTime;      //当前时间根布局
    @BindView(R.id.tv_current_time)
    TextViewWithoutPaddings tvCurrentTime;  //当前时间
    @BindView(R.id.rl_all_time)
    RelativeLayout rlAllTime;          //当前总时间
    @BindView(R.id.tv_all_time)
    TextViewWithoutPaddings tvAllTime;      //总时间
    @BindView(R.id.vp_answer_pics)
    HackyViewPager vpAnswerPics;       //讲解图片ViewPager
    @BindView(R.id.tv_answer_page_num)
    TextView tvAnswerPageNum;          //当前讲解第几张照片
    @BindView(R.id.iv_share)
    ImageView ivShare;                 //分享
    @BindView(R.id.btn_back)
    Button btnBack;                    //返回首页
    @BindView(R.id.btn_comment)
    Button btnComment;                 //立即评价

    /**
     * The order from the intent; it is passed on unchanged to the presenter and to
     * CommentActivity.
     */
    private OrderDetail orderDetail;
    /**
     * Created on the first showLoading and reused after that, so repeat calls show the same
     * dialog.
     */
    private Dialog processDialog;
    /**
     * Taken from the app component in setupActivityComponent rather than injected.
     */
    ImageLoader mImageLoader;
    /**
     * Starts empty so the single-picture branch in initData can add to it; it is replaced outright
     * when CommonUtils returns a list.
     */
    private ArrayList<String> answerUrlList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity inside the module and injects the presenter into
        // mPresenter.
        DaggerOrderFinishComponent
                .builder()
                .appComponent(appComponent)
                .orderFinishModule(new OrderFinishModule(this))
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_finish;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoading();
        // The extra is cast straight to OrderDetail, so the caller has to put an OrderDetail under
        // the key "orderDetail".
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        tvStudentName.setText(orderDetail.getOrderMisc().getCurrStudent().getName());
        tvStudentId.setText(orderDetail.getOrderMisc().getCurrStudent().getZhdId());
        mImageLoader.loadImage(this,
                ImageConfigImpl.builder()
                        .url(orderDetail.getOrderMisc().getCurrStudent().getHeadImagePage())
                        .isCircle(true)
                        .isCrossFade(true)
                        .imageView(ivStudentAvatar)
                        .build());

        //讲解图片数组
        if (CommonUtils.getAnswerList(orderDetail) != null) {
            // getAnswerList is called twice, once to test for null and once to keep the result;
            // only when it returns null is the first answer entry's info used as the single
            // picture.
            answerUrlList = CommonUtils.getAnswerList(orderDetail);
        } else if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo())) {
            //只有一个讲解图片
            answerUrlList.add(orderDetail.getOrderMisc().getAnswerTimeList().get(0).getInfo());
        }
        // The pager and counter are set up only if at least one picture was found; otherwise they
        // keep their layout defaults.
        if (answerUrlList != null && answerUrlList.size() > 0) {
            // The counter is 1-based and starts on the first page; with three pictures it reads
            // "1/3".
            tvAnswerPageNum.setText("1/" + answerUrlList.size());
            vpAnswerPics.setAdapter(new PicsAdapter(getActivity(), answerUrlList));
            vpAnswerPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position is 0-based, so selecting position 2 of three pictures shows "3/3".
                    tvAnswerPageNum.setText((position + 1) + "/" + answerUrlList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }


        // The Handler is created on the main thread here, so the fetch runs on it 2000 ms later;
        // mPresenter is checked again because the task runs after a delay.
        new Handler().postDelayed(() -> {
            if (mPresenter != null) {
                mPresenter.getOrderDetail(orderDetail);
            }
        },2000);

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    /**
     * With no toolbar back arrow, the screen is left through the back key or btn_back, and both
     * call killMyself.
     */
    @Override
    public boolean getToolbarBackVisible() {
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

    @OnClick({R.id.btn_back, R.id.btn_comment})
    public void onClick(View view) {
        // btn_back goes through killMyself, so the list-refresh event is posted; btn_comment only
        // finishes, so no event is posted on that path.
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.btn_comment:
                ArmsUtils.startActivity(new Intent(this, CommentActivity.class).putExtra("orderDetail", orderDetail));
                finish();
                break;
        }
    }

    /**
     * 后退监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed here; every other key event goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            killMyself();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {
        if (processDialog == null) {
            processDialog = CommonUtils.showProcessDialog(getActivity());
        } else {
            processDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never created a dialog.
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    /**
     * Posts FINISHED on the default EventBus under the tag "orderType", so subscribers to that tag
     * can update their order list, then finishes.
     */
    @Override
    public void killMyself() {
        //更新订单列表
        EventBus.getDefault().post(EldaTiaConstants.OrderType.FINISHED, "orderType");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void refreshView(OrderDetail orderDetail) {
        if (orderDetail != null) {
            // Minutes are shown only when the status equals FINISHED and account data is present;
            // any other case opens a dialog saying the teacher hung up unexpectedly. A null
            // orderDetail changes nothing on screen.
            if (EldaTiaConstants.OrderType.FINISHED.equals(orderDetail.getOrderStatus()) && orderDetail.getOrderMisc().getStudentAccount()!=null) {
                rlCurrentTime.setVisibility(View.VISIBLE);
                rlAllTime.setVisibility(View.VISIBLE);
                tvCurrentTime.setText(orderDetail.getOrderMisc().getStudentAccount().getLectureSpanMinutes());  //订单估算的时长
                tvAllTime.setText(orderDetail.getOrderMisc().getStudentAccount().getLectureRemainMinutes());  //总共剩余时长
            }else{
                new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("老师异常挂断，可回到首页等待老师再次呼叫")
                        .setPositiveButton("知道了", (dialog, which) -> {
                            // Closing the dialog leaves through killMyself, so the order list
                            // event is still posted.
                            killMyself();
                        }).create().show();
            }

        }
    }
}
