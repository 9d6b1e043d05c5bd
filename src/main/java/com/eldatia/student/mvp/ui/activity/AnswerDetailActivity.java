/*
 * Shows one answer's pictures as a paged viewer with a "current/total" counter. initData sets a
 * placeholder title and asks the presenter for the answer whose id arrived in the "file_id" extra.
 * The presenter then calls refreshView, which puts in the real title, builds the page adapter and
 * keeps the counter in step with the pager.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.di.component.DaggerAnswerDetailComponent;
import com.eldatia.student.di.module.AnswerDetailModule;
import com.eldatia.student.mvp.contract.AnswerDetailContract;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.presenter.AnswerDetailPresenter;
import com.eldatia.student.mvp.ui.adapter.PicsAdapter;
import com.eldatia.student.widget.HackyViewPager;

import java.util.List;

/**
 * 答案详情：标题为答案名称，答案图片逐页浏览，点击图片进入大图相册
 */
public class AnswerDetailActivity extends BaseActivity<AnswerDetailPresenter> implements AnswerDetailContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.vp_answer_pics)
    HackyViewPager vpAnswerPics;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the view, and inject fills mPresenter before
        // initData reads it.
        DaggerAnswerDetailComponent.builder()
                .appComponent(appComponent)
                .answerDetailModule(new AnswerDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_answer_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("答案详情");
        // A missing "file_id" extra falls back to 0, and that 0 is still sent to the presenter.
        mPresenter.requestAnswerDetail(getIntent().getIntExtra("file_id", 0));
    }

    @Override
    public void refreshView(Answer answer) {
        toolbarTitle.setText(answer.getFileName());
        List<String> urlList = answer.getUrlList();
        // The counter starts on page one before any swipe, and an empty list shows "1/0".
        tvPageNum.setText("1/" + urlList.size());
        vpAnswerPics.setAdapter(new PicsAdapter(this, urlList));
        // onPageSelected receives a zero-based position, so page 3 of 5 arrives as 2 and is shown
        // as "3/5".
        vpAnswerPics.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvPageNum.setText((position + 1) + "/" + urlList.size());
            }
        });
    }

    @OnClick(R.id.toolbar_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
