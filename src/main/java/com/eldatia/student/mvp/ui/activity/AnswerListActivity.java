/*
 * Lets the user search answers by keyword and subject and pages the results into a list. The
 * search button, the keyboard's search key and a subject pick all lead to search(). search()
 * copies the current inputs into one reused AnswerFilterRequest and asks the presenter for a fresh
 * first page. The adapter's load-more callback asks the presenter for the next page, and tapping a
 * row opens AnswerDetailActivity with that answer's file id.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.di.component.DaggerAnswerListComponent;
import com.eldatia.student.di.module.AnswerListModule;
import com.eldatia.student.mvp.contract.AnswerListContract;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.student.mvp.model.entry.FilterItem;
import com.eldatia.student.mvp.presenter.AnswerListPresenter;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;
import com.eldatia.student.widget.CommonLoadMoreView;
import com.eldatia.student.widget.FilterPopup;
import com.eldatia.student.widget.LoadPageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 答案搜索界面：按关键字和科目筛选答案，分页加载
 */
public class AnswerListActivity extends BaseActivity<AnswerListPresenter> implements AnswerListContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rv_answer_list)
    RecyclerView rvAnswerList;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    /**
     * Rows are looked up in answerList by adapter position, so this adapter and answerList must
     * hold the same items in the same order.
     */
    @Inject
    AnswerListAdapter answerListAdapter;
    @Inject
    List<Answer> answerList;

    /**
     * One request object lives for the whole screen and is changed in place, so a chosen subject
     * stays in effect for later keyword searches.
     */
    private AnswerFilterRequest answerFilterRequest = new AnswerFilterRequest();
    private FilterPopup filterPopup;

    //列表条目监听：打开答案详情
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> launchActivity(new Intent(getActivity(), AnswerDetailActivity.class)
            .putExtra("from", "answer")
            .putExtra("file_id", answerList.get(position).getFileId()));

    //加载更多
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAnswerListComponent.builder()
                .appComponent(appComponent)
                .answerListModule(new AnswerListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_answer_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        answerListAdapter.setOnItemClickListener(onItemClickListener);
        answerListAdapter.setLoadMoreView(new CommonLoadMoreView());
        answerListAdapter.setOnLoadMoreListener(loadMoreListener, rvAnswerList);
        //条目分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        rvAnswerList.addItemDecoration(dividerItemDecoration);
        rvAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAnswerList.setAdapter(answerListAdapter);

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the keyboard's search action, and any other action returns
            // false so the system handles it as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        //科目筛选，第一项为全部科目
        List<FilterItem> filterItems = new ArrayList<>();
        filterItems.add(new FilterItem("全部科目"));
        for (String subject : getResources().getStringArray(R.array.subject_name)) {
            filterItems.add(new FilterItem(subject));
        }
        // Index 0 is the all-subjects entry added above; it is shown as selected until the user
        // picks another.
        filterItems.get(0).setSelect(true);
        filterPopup = new FilterPopup(this, tvFilter, filterItems);
        // The cover callback only closes the popup and leaves the filter unchanged.
        filterPopup.setCoverListener(() -> filterPopup.dismiss());
        filterPopup.setFilterItemClickListener((list, position) -> {
            tvFilter.setText(list.get(position).getKey());
            // Position 0, the all-subjects entry, stores null as the subject; any other position
            // stores its key, so the third name in the subject array sits at position 3.
            answerFilterRequest.setSubjectValue(position == 0 ? null : list.get(position).getKey());
            search();
        });

        // Loads the first page once when the screen opens, using whatever keyword the box already
        // holds.
        search();
    }

    /**
     * 以当前关键字和科目从第一页重新搜索
     */
    private void search() {
        DeviceUtils.hideSoftKeyboard(this, etSearch);
        // The keyword is trimmed, so "  math " and "math" send the same request, and input made
        // only of blanks sends an empty string.
        answerFilterRequest.setSearchKey(etSearch.getText().toString().trim());
        showLoading();
        mPresenter.requestAnswerList(true, answerFilterRequest);
    }

    @OnClick({R.id.toolbar_back, R.id.tv_search, R.id.tv_filter})
    public void onClick(View view) {
        // These ids must match the @OnClick list, since the binding routes all three views to this
        // one method.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_filter:
                filterPopup.show();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LoadPageView getLoadViewPage() {
        // Returns the same view that showLoading and hideLoading drive, so every caller works on
        // one overlay.
        return loadPageView;
    }

    @Override
    public void showLoading() {
        // The field becomes null once the view binding is cleared, so a late call does nothing
        // instead of throwing.
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }
}
