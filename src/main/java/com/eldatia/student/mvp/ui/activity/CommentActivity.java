/*
 * Shows the student from the order passed in the "orderDetail" intent extra and lets them give a
 * star rating plus up to four preset remarks, then sends the result through the presenter. After
 * injection, initData fills the header and asks the presenter for the remark options.
 * refreshCommentView stores the CommentInfo it receives and relabels the four checkboxes from its
 * positive or negative list. The rating bar picks that list: below 3 stars is negative. On submit,
 * the checked boxes are turned into the keys of that same list, and the request map goes to
 * addComment.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.eldatia.student.di.component.DaggerCommentComponent;
import com.eldatia.student.di.module.CommentModule;
import com.eldatia.student.mvp.contract.CommentContract;
import com.eldatia.student.mvp.model.entry.CommentInfo;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.presenter.CommentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View, IActivityToolBar {
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_id)
    TextView tvStudentId;
    @BindView(R.id.iv_student_avatar)
    ImageView ivStudentAvatar;
    @BindView(R.id.rating_comment)
    AppCompatRatingBar ratingComment;
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.cb_fourth)
    CheckBox cbFourth;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Filled in initData in on-screen order, so index i pairs with entry i of the current comment
     * list; it holds nulls until then.
     */
    CheckBox[] cbs = new CheckBox[4];                                   //评论选项的checkBox列表
    /**
     * Taken from the app component in setupActivityComponent rather than injected, and used only
     * to load the avatar.
     */
    ImageLoader mImageLoader;

    /**
     * Null until refreshCommentView gets a non-null value; getCommentList dereferences it, so
     * every caller checks it first.
     */
    private CommentInfo commentInfo;                                        //评价信息
    private OrderDetail orderDetail;                                        //订单信息
    /**
     * Either "positive" or "negative"; getCommentList uses it to choose which list the checkboxes
     * show and which keys a submit sends.
     */
    private String type = "positive";                                       //评价类型，正评还是差评

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component with this activity as the view; inject then sets
        // mPresenter through CommentActivity_MembersInjector.
        DaggerCommentComponent
                .builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build().inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        cbs[0] = cbOne;
        cbs[1] = cbTwo;
        cbs[2] = cbThree;
        cbs[3] = cbFourth;
        // The extra may be missing: the header then stays empty and submit sends nothing.
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        if (orderDetail != null) {
            // The getter chain assumes the order carries its misc data and a current student.
            tvStudentName.setText(orderDetail.getOrderMisc().getCurrStudent().getName());
            tvStudentId.setText(orderDetail.getOrderMisc().getCurrStudent().getZhdId());
            mImageLoader.loadImage(this,
                    ImageConfigImpl
                            .builder()
                            .url(orderDetail.getOrderMisc().getCurrStudent().getHeadImagePage())
                            .isCircle(true)
                            .isCrossFade(true)
                            .imageView(ivStudentAvatar)
                            .build());
        }
        // Every rating change re-evaluates the type, e.g. 2.5 stars gives "negative" and 3 gives
        // "positive", then relabels from the stored info; if no info has arrived yet, nothing
        // changes.
        ratingComment.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating < 3) {
                type = "negative";
                refreshCommentView(commentInfo);
            } else {
                type = "positive";
                refreshCommentView(commentInfo);
            }
        });
        // Requests the remark options; refreshCommentView is the view method that takes the
        // resulting CommentInfo.
        mPresenter.getCommentList();
    }

    /**
     * 根据positive或者negative 改变checkBox信息
     */
    @Override
    public void refreshCommentView(CommentInfo commentInfo) {
        // Stored even when null, which also empties the options that a later submit reads.
        this.commentInfo = commentInfo;
        if (commentInfo != null) {
            List<CommentInfo.Comment> commentInfoList = getCommentList();
            // A null list skips the labelling loop entirely.
            for (int i = 0; (commentInfoList != null && i < commentInfoList.size()); i++) {
                // A list with more than four entries leaves every label unchanged. With fewer than
                // four, the unused checkboxes are hidden below.
                if (commentInfoList.size() > cbs.length) {
                    return;
                }
                cbs[i].setText(commentInfoList.get(i).getVal());
            }
            // INVISIBLE keeps each box's space in the layout. For example, a list of 2 shows boxes
            // 0 and 1 and hides 2 and 3, while a null list leaves all four visible.
            for (int i = 0; i < cbs.length; i++) {
                cbs[i].setVisibility(commentInfoList == null || i < commentInfoList.size() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_submit, R.id.btn_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                HashMap<String, Object> map = new HashMap<>();
                // A rating of 0 means no star was chosen: a message is shown and no request is
                // built.
                if (ratingComment.getRating() == 0) {                   //判断用户是否评定星级
                    showMessage("\u8bf7\u5148\u9009\u62e9\u661f\u7ea7\uff01");
                    return;
                }
                // Without an order there is nothing to rate, so nothing is sent.
                if (orderDetail == null) {
                    return;
                }
                // The student's passport id is the author and the teacher's is the target; both
                // getter chains assume those parties are present.
                map.put("commentPassportId", orderDetail.getOrderMisc().getCurrStudent().getPassportId());
                map.put("targetPassportId", orderDetail.getOrderMisc().getCurrTeacher().getPassportId());
                map.put("orderId", orderDetail.getOrderId());
                // The raw float from the rating bar, so half stars are sent as they are.
                map.put("star", ratingComment.getRating());
                // Checked boxes map by position to the list for the current type. For example,
                // with cbOne and cbThree checked under "positive", the keys of positive items 0
                // and 2 are sent, in that order. A checked box with no list entry (the list not
                // loaded yet, or shorter than four) sends nothing.
                List<Integer> list = new ArrayList<>();
                List<CommentInfo.Comment> commentInfoList = commentInfo == null ? new ArrayList<>() : getCommentList();
                if (cbOne.isChecked() && commentInfoList.size() > 0) {
                    list.add(Integer.valueOf(commentInfoList.get(0).getKey()));
                }
                if (cbTwo.isChecked() && commentInfoList.size() > 1) {
                    list.add(Integer.valueOf(commentInfoList.get(1).getKey()));
                }
                if (cbThree.isChecked() && commentInfoList.size() > 2) {
                    list.add(Integer.valueOf(commentInfoList.get(2).getKey()));
                }
                if (cbFourth.isChecked() && commentInfoList.size() > 3) {
                    list.add(Integer.valueOf(commentInfoList.get(3).getKey()));
                }
                map.put("commentList", list);
                // The whole map, including a possibly empty commentList, is handed to the
                // presenter.
                mPresenter.addComment(map);
                break;
            // The collect button is bound to this handler but takes no action here.
            case R.id.btn_collect:
                break;
        }
    }

    /**
     * 根据type返回列表
     */
    private List<CommentInfo.Comment> getCommentList() {
        // Any value other than "positive" falls through to the negative list; callers must make
        // sure commentInfo is non-null.
        if ("positive".equals(type)) {
            return commentInfo.getPositiveCommentList();
        } else {
            return commentInfo.getNegativeCommentList();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Toolbar settings read through IActivityToolBar; the back button is hidden.
     */
    @Override
    public boolean getToolbarBackVisible() {
        return false;
    }

    @Override
    public int getToolbarTitleColor() {
        return 0;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return 0;
    }
}
