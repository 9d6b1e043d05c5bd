/*
 * Lists users matching a short-video search keyword, loads them page by page, and opens the tapped
 * user's personal page. Setup and the first load happen in lazyLoadData, using the keyword from
 * the fragment arguments. Later searches arrive as event-bus messages on doSearch, which replace
 * the keyword and reload. mKeyword is shared state: the first request, each new search and every
 * load-more call read it, so paging always follows the latest keyword. The injected userList is
 * read on taps to find the user's passport id.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.eldatia.student.di.component.DaggerShortVideoSearchFinishUserComponent;
import com.eldatia.student.di.module.ShortVideoSearchFinishUserModule;
import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.presenter.ShortVideoSearchFinishUserPresenter;
import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment;
import com.eldatia.student.widget.CommonLoadMoreView;
import com.eldatia.student.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class ShortVideoSearchFinishUserFragment extends LazyFragment<ShortVideoSearchFinishUserPresenter>
        implements ShortVideoSearchFinishUserContract.View {
    @BindView(R.id.rv_search_finish_user)
    RecyclerView rvSearchFinishUser;
    /**
     * Read by position on taps, so a tap maps to the right user only if this list holds the rows
     * in the adapter's order.
     */
    @Inject
    List<ShortVideoSearchUser> userList;
    @Inject
    ShortVideoSearchFinishUserAdapter userAdapter;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    /**
     * Replaced by every doSearch, so load-more always pages the latest keyword.
     */
    private String mKeyword;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerShortVideoSearchFinishUserComponent
                .builder()
                .appComponent(appComponent)
                .shortVideoSearchFinishUserModule(new ShortVideoSearchFinishUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_short_video_search_finish_user, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisible, boolean invokeResumeAndPause) {

    }

    @Override
    protected void lazyLoadData() {
        loadPageView.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.black_16));
        // getArguments() must be non-null; a missing keyword comes back null and is sent to the
        // first request as is.
        mKeyword = getArguments().getString("keyword");
        // The load-more footer and listener are attached before the adapter is set on the
        // RecyclerView.
        userAdapter.setOnLoadMoreListener(loadMoreListener, rvSearchFinishUser);
        userAdapter.setLoadMoreView(new CommonLoadMoreView());

        userAdapter.setOnItemClickListener(onItemClickListener);

        rvSearchFinishUser.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchFinishUser.setAdapter(userAdapter);

        // Called with true here and in doSearch, while further pages go through loadMore instead.
        mPresenter.requestUserList(mKeyword, true);
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    /**
     * Called for event-bus posts with this tag and a String payload; the loading view covers the
     * old results until hideLoading.
     */
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.SHORT_VIDEO_SEARCH_FINISH_USER)
    public void doSearch(String data){
        showLoading();
        // The new keyword becomes the one that later load-more calls page through.
        mKeyword = data;
        mPresenter.requestUserList(mKeyword, true);
    }

    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        // position indexes userList directly, and getFollowPassport() must be non-null for the
        // tapped row, or this throws.
        launchActivity(new Intent(getContext(), PersonalHomePageActivity.class)
                .putExtra(EldaTiaConstants.IntentName.PASSPORTID, userList.get(position).getFollowPassport().getPassportId()));
    };

    /**
     * Asks for the next page of mKeyword, which doSearch may have changed since the first load.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        mPresenter.loadMore(mKeyword);
    };
}
