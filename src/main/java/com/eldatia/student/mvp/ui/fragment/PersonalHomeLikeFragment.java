/*
 * Shows the items a user liked in a three-column grid inside a header view pager, and loads them
 * page by page through the presenter. initData uses the presenter and adapter, so the injection
 * done in setupFragmentComponent must already have happened. The passportId field read from the
 * arguments is shared state. It feeds the first request, every load-more call and the activity
 * launched on a tap. The LoadPageView shows the loading state until hideLoading marks it loaded.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.di.component.DaggerPersonalHomeLikeComponent;
import com.eldatia.student.di.module.PersonalHomeLikeModule;
import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.student.mvp.presenter.PersonalHomeLikePresenter;
import com.eldatia.student.mvp.ui.activity.ShortVideoActivity;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment;
import com.eldatia.student.widget.CommonLoadMoreView;
import com.eldatia.student.widget.DividerGridItemDecoration;
import com.eldatia.student.widget.LoadPageView;
import com.eldatia.student.widget.headerviewpager.HeaderScrollHelper;

import javax.inject.Inject;

public class PersonalHomeLikeFragment extends HeaderViewPagerFragment<PersonalHomeLikePresenter>
        implements HeaderScrollHelper.ScrollableContainer, PersonalHomeLikeContract.View {

    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @Inject
    PersonalHomeLikeAdapter personalHomeLikeAdapter;

    /**
     * Set once in initData and read by both listeners below, so it must be set before the first
     * load-more or tap.
     */
    private String passportId;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalHomeLikeComponent
                .builder()
                .appComponent(appComponent)
                .personalHomeLikeModule(new PersonalHomeLikeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_personal_home_like, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The loading view gets a dark background before showLoading turns it on.
        loadPageView.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.black_16));
        showLoading();
        // getArguments() must be non-null here, or this throws; a missing key yields null, which
        // is then passed to every request.
        passportId = getArguments().getString("passportId");
        // Load-more pages call the presenter with the same passportId, and CommonLoadMoreView
        // supplies the footer shown while a page loads.
        personalHomeLikeAdapter.setOnLoadMoreListener(loadMoreListener, rvLike);
        personalHomeLikeAdapter.setLoadMoreView(new CommonLoadMoreView());
        personalHomeLikeAdapter.setOnItemClickListener(onItemClickListener);

        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getContext());
        decoration.setDivider(R.drawable.divider_recycle_videolike_bg);
        rvLike.addItemDecoration(decoration);
        // Three cells per row, so the eighth item lands in row three, column two; the divider
        // decoration draws the gaps between cells.
        rvLike.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvLike.setAdapter(personalHomeLikeAdapter);

        // Starts the first page; the loading state set above stays until hideLoading runs.
        mPresenter.requestFeedsNewsList(passportId);
    }

    @Override
    public View getScrollableView() {
        return rvLike;
    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getContext(), message);
    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Any tap opens ShortVideoActivity with this profile's passportId; the tapped position is not
     * passed on.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        launchActivity(new Intent(getContext(), ShortVideoActivity.class)
                .putExtra(EldaTiaConstants.IntentName.PASSPORTID, passportId));
    };

    /**
     * BaseQuickAdapter calls this when the list reaches its end; it asks for the next page of the
     * same profile.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        mPresenter.loadMore(passportId);
    };

}
