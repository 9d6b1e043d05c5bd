/*
 * Shows a wheel of top answers and sends taps on its controls to other screens. Dagger injection
 * supplies the presenter, and initData asks it for the top answers. refreshTopAnswer fills the
 * wheel with file names, and tapping an entry opens the detail screen for that answer's file id.
 * The search icon opens the answer list, the dialog button posts the integer 2 on the default
 * EventBus, and the award icon and ll_zhezhao do nothing. showLoading and hideLoading share one
 * dialog.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.di.component.DaggerAnswerComponent;
import com.eldatia.student.di.module.AnswerModule;
import com.eldatia.student.mvp.contract.AnswerContract;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.presenter.AnswersPresenter;
import com.eldatia.student.mvp.ui.activity.AnswerDetailActivity;
import com.eldatia.student.mvp.ui.activity.AnswerListActivity;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.widget.wheelview.adapter.ArrayWheelAdapter;
import com.eldatia.student.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * ================================================
 * 答疑页面
 * <p>
 * ================================================
 */
public class AnswerFragment extends BaseFragment<AnswersPresenter> implements AnswerContract.View {
    @BindView(R.id.wv_new)
    WheelView wv_new;
    @BindView(R.id.iv_award)
    ImageView iv_award;
    @BindView(R.id.btn_dialog)
    Button btnDialog;
    @BindView(R.id.cv_dialog)
    CardView cvDialog;
    private Dialog processDialog;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from an AnswerModule wrapping this fragment and from the app-wide
        // component, then injects the fields, including the mPresenter that initData uses.
        DaggerAnswerComponent //如找不到该类,请编译一下项目
                .builder()
                .answerModule(new AnswerModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_answers, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Nothing is returned here; the wheel is filled only when refreshTopAnswer is called.
        mPresenter.requestAnswerTop();
    }

    @OnClick({R.id.iv_search_answer, R.id.iv_award, R.id.btn_dialog, R.id.ll_zhezhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_answer:
                launchActivity(new Intent(getActivity(), AnswerListActivity.class));
                break;
            // This case and ll_zhezhao are bound to clicks but left empty, so those taps have no
            // effect.
            case R.id.iv_award:
                break;
            case R.id.btn_dialog:
                EventBus.getDefault().post(2);
                break;
            case R.id.ll_zhezhao:
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The dialog is created on first use and reused after that. hideLoading dismisses it, and the
     * next call shows the same instance again.
     */
    @Override
    public void showLoading() {
        if (processDialog == null)
            processDialog = CommonUtils.showProcessDialog(getActivity());
        else processDialog.show();
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) processDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }


    @Override
    public void refreshTopAnswer(List<Answer> data) {
        // Names are added in the same order as data, so wheel position pos matches data.get(pos)
        // in the click listener; an empty data list leaves the wheel with no entries.
        List<String> list = new ArrayList<>();
        for (Answer answer :
                data) {
            list.add(answer.getFileName());
        }
        wv_new.setSkin(WheelView.Skin.Holo);
        wv_new.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        wv_new.setWheelData(list);
        wv_new.setWheelSize(5);
        //样式属性
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        // Unselected entries are gray and the selected one is black, drawn 15% larger, at a text
        // size of 30.
        style.textColor = ArmsUtils.getColor(getActivity(),R.color.gray);
        style.selectedTextColor = ArmsUtils.getColor(getActivity(),R.color.black);
        style.selectedTextZoom = 1.15f;
        style.textSize = 30;
        wv_new.setStyle(style);
        wv_new.setWheelClickable(true);
        // Reads the file id from the captured data list, not from data1; for pos 2 it opens the
        // detail screen with from set to answer and file_id taken from the third answer.
        wv_new.setOnWheelItemClickListener((pos, data1) -> {
            // Logs the tapped file name at error level through Timber.
            Timber.e(data.get(pos).getFileName());
            launchActivity(new Intent(getActivity(), AnswerDetailActivity.class)
                    .putExtra("from", "answer")
                    .putExtra("file_id", data.get(pos).getFileId()));
        });
    }
}
