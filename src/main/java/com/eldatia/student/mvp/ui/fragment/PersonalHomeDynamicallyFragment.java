/*
 * Shows one user's feed in a list, fetching pages through the presenter, and plays a video
 * automatically when its block sits fully inside the list. initData sets up the list, the adapter
 * and the load view, then asks for the first page using the passportId argument; later pages come
 * from the adapter's load-more callback. After the first scroll callback, each scroll on Wi-Fi
 * rescans the visible rows, starts the first fully shown video if none is playing, and releases
 * the player once its block leaves view. Event-bus subscribers update comment and like counts in
 * both the row and feedsList, and visibility changes pause or resume both players.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.di.component.DaggerPersonalHomeDynamicallyComponent;
import com.eldatia.student.di.module.PersonalHomeDynamicallyModule;
import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.model.entry.Like;
import com.eldatia.student.mvp.presenter.PersonalHomeDynamicallyPresenter;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment;
import com.eldatia.student.utils.UnitUtils;
import com.eldatia.student.widget.CommonLoadMoreView;
import com.eldatia.student.widget.LoadPageView;
import com.eldatia.student.widget.headerviewpager.HeaderScrollHelper;
import com.eldatia.student.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.eldatia.student.widget.videoplayer.player.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 个人主页   动态
 */
public class PersonalHomeDynamicallyFragment extends HeaderViewPagerFragment<PersonalHomeDynamicallyPresenter> implements PersonalHomeDynamicallyContract.View, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.rv_dynamically)
    RecyclerView rvDynamically;
    @Inject
    PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @Inject
    List<Feeds> feedsList;

    /**
     * ijkVideoView is the inline player that playVideo last started; currFullScreenView is the
     * player reported through the position event. Both are paused, resumed and released together.
     */
    IjkVideoView ijkVideoView, currFullScreenView;
    private String passportId;
    /**
     * Feed index, without the header offset, of the last row whose comment icon was tapped;
     * addComment writes the new count to this row.
     */
    private int commentPosition;
    /**
     * Video block of the row now playing; null means nothing is playing, and the idle-state
     * listener resets it to null.
     */
    View currentPlayView;
    /**
     * Header-free feed indexes of rows whose video block is fully inside the list, in child order;
     * each checkPlayVideo call rebuilds it.
     */
    ArrayList<Integer> videoPositionList = new ArrayList<>();
    /**
     * Index into videoPositionList; checkPlayVideo resets it to 0, so getPlayPosition returns the
     * first fully visible video.
     */
    int currentPlayIndex;
    /**
     * Lets onScrolled skip its first callback, which can come from the first layout rather than
     * from a user scroll.
     */
    private boolean isFirstIn = true;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalHomeDynamicallyComponent.builder()
                .appComponent(appComponent)
                .personalHomeDynamicallyModule(new PersonalHomeDynamicallyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_home_dynamically, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadPageView.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.black_16));
        showLoading();
        // The fragment must be created with a "passportId" string argument; every feed request for
        // this user uses it.
        passportId = getArguments().getString("passportId");
        // The RecyclerView is passed along so the adapter can fire the load-more callback when the
        // list nears its end.
        personalHomeDynamicallyAdapter.setOnLoadMoreListener(loadMoreListener, rvDynamically);
        personalHomeDynamicallyAdapter.setLoadMoreView(new CommonLoadMoreView());
        personalHomeDynamicallyAdapter.setOnItemChildClickListener(onItemChildClickListener); // 评论
        rvDynamically.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDynamically.setAdapter(personalHomeDynamicallyAdapter);
        rvDynamically.addOnScrollListener(onScrollListener); // 滚动监听
        // The first page is requested only after the adapter and all listeners are attached.
        mPresenter.requestFeedsNewsList(passportId);
    }

    private void getVideoUrlAndPlay() {
        // Autoplay needs the list view to exist and Wi-Fi to be on; without Wi-Fi no video starts
        // on its own.
        if (rvDynamically != null && DeviceUtils.isWifiOpen(getActivity())) {
            checkPlayVideo();
            // A video that is already playing is never replaced here, although the scan still
            // refreshes the candidate list.
            if (currentPlayView == null) {
                int position = getPlayPosition();
                playVideo(position);
            }
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(int position) {
        if (position == -1) {
            return;
        } else {
            // Adapter positions include header rows; for example, with one header, feed index 2 is
            // looked up at adapter position 3.
            position = position + personalHomeDynamicallyAdapter.getHeaderLayoutCount();
        }
        BaseViewHolder holder = (BaseViewHolder) rvDynamically.findViewHolderForAdapterPosition(position);
        // The holder is null when the row is off screen or not yet laid out, and then nothing
        // plays.
        if (holder == null) {
            return;
        }
        currentPlayView = holder.getView(R.id.rl_video);
        ijkVideoView = holder.getView(R.id.video_view);
        if (ijkVideoView != null) {
            // The listener of an earlier pick of this row's player is dropped, so one stays.
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {}

                @Override
                public void onPlayStateChanged(int playState) {
                    // Once the player goes idle, currentPlayView is cleared so a later scroll may
                    // start another video.
                    if (playState == IjkVideoView.STATE_IDLE) {
                        currentPlayView = null;
                    }
                }
            });
            ijkVideoView.start();
            ijkVideoView.setMute(false); //详情视频是有声音
        }
    }

    /**
     * 检查是否能够播放
     */
    private void checkPlayVideo() {
        currentPlayIndex = 0;
        videoPositionList.clear();
        // Only children currently attached to the list are scanned, so only rows on screen can
        // qualify.
        int count = rvDynamically.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rvDynamically.getChildAt(i);
            View ryVideo = child.findViewById(R.id.rl_video);
            if (isPlayRange(ryVideo, rvDynamically)) {
                // Subtracting the header count turns the adapter position into a feed index;
                // header rows come out negative and are skipped, and contains keeps out
                // duplicates.
                int index = rvDynamically.getChildAdapterPosition(child) - personalHomeDynamicallyAdapter.getHeaderLayoutCount();
                if (index >= 0 && !videoPositionList.contains(index)) {
                    videoPositionList.add(index);
                }
            }
        }
    }

    /**
     * 判断是否可以播放
     */
    private boolean isPlayRange(View childView, View parentView) {
        if (childView == null || parentView == null) {
            return false;
        }
        int[] childLocal = new int[2];
        childView.getLocationOnScreen(childLocal);
        int[] parentLocal = new int[2];
        parentView.getLocationOnScreen(parentLocal);
        boolean play = true;
        // Only vertical position is checked, and the child must lie wholly inside the parent.
        // Example: parent top 200, parent height 1000, child height 300 means the child top must
        // be between 200 and 900.
        if (childLocal[1] < parentLocal[1] || childLocal[1] > (parentLocal[1] + parentView.getHeight() - childView.getHeight())) {
            play = false;
        }
        Timber.e("childLocal[1] = " + childLocal[1] + "   parentLocal[1] = " + parentLocal[1] + "  childView.getHeight() = " + childView.getHeight() + "  parentView.getHeight() = " + parentView.getHeight());
        return play;
    }

    /**
     * Adds the header count to a feed index; the result is null when that row is not on screen.
     */
    private BaseViewHolder getBaseViewHolder(int position) {
        return  (BaseViewHolder) rvDynamically.findViewHolderForAdapterPosition(position + personalHomeDynamicallyAdapter.getHeaderLayoutCount());
    }

    /**
     * 获取需要播放的位置
     */
    private int getPlayPosition() {
        // Returns -1 when there is no candidate, and an index past the end of the list wraps to 0.
        if (currentPlayIndex == -1 || videoPositionList.size() == 0) {
            return -1;
        }
        if (currentPlayIndex >= videoPositionList.size()) {
            currentPlayIndex = 0;
        }
        return videoPositionList.get(currentPlayIndex);
    }

    @Subscriber(tag = EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_COMMENT_ADD)
    public void addComment(int commentNum) {
        // Both the row's text and the stored comment count change only when the holder exists.
        BaseViewHolder baseViewHolder = getBaseViewHolder(commentPosition);
        if (baseViewHolder == null) {
            return;
       }
        ((TextView) getBaseViewHolder(commentPosition).getView(R.id.tv_comment_count)).setText(String.valueOf(commentNum));
        feedsList.get(commentPosition).getFeedsNum().setWordsNum(commentNum);
    }

    @Subscriber(tag = EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_DYNAMICALLY_LIKE)
    public void Like(Like like) {
        // Sends a praise or cancel request for the feed's index id, then moves the shown and
        // stored like count by one. Example: liking at 10 stores 11; unliking at 1 shows "0" and
        // stores 0; unliking at 0 shows "0" and leaves the stored value unchanged.
        BaseViewHolder baseViewHolder = getBaseViewHolder(like.getPosition());
        if (baseViewHolder == null){
            return;
        }
        TextView tv_like_count = baseViewHolder.getView(R.id.tv_like_count);
        if (like.isState()) {
            Timber.e("liked");
            mPresenter.requestPraiseFire(feedsList.get(like.getPosition()).getFeedsShow().getIndexId());
            long pariseNum = feedsList.get(like.getPosition()).getFeedsNum().getPariseNum() + 1;
            tv_like_count.setText(UnitUtils.getFeedsActionCount(pariseNum));
            feedsList.get(like.getPosition()).getFeedsNum().setPariseNum(pariseNum);
        } else {
            Timber.e("unLiked");
            mPresenter.requestPraiseCancel(feedsList.get(like.getPosition()).getFeedsShow().getIndexId());
            long num = feedsList.get(like.getPosition()).getFeedsNum().getPariseNum() - 1;
            tv_like_count.setText(String.valueOf((num > 0) ? UnitUtils.getFeedsActionCount(num) : 0));
            if (num >= 0) {
                feedsList.get(like.getPosition()).getFeedsNum().setPariseNum(num);
            }
        }
    }

    /**
     * 接受当前全屏播放的视频view
     */
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_DYNAMICALLY_POSITION)
    public void getCurrentVideoPosition(int position) {
        // The event carries a header-free feed index; that row's player is kept so back presses
        // and visibility changes reach it, and its scale is set to adaptive.
        BaseViewHolder holder = (BaseViewHolder) rvDynamically.findViewHolderForAdapterPosition(position + personalHomeDynamicallyAdapter.getHeaderLayoutCount());
        if (holder == null){
            return;
        }
        currFullScreenView = holder.getView(R.id.video_view);
        currFullScreenView.setScreenScale(IjkVideoView.SCREEN_SCALE_ADAPTIVE);
    }

    /**
     * Each load-more fetches the next page for the same passportId.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore(passportId);

    // 评论
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (baseQuickAdapter, view, position) -> {
        // Only the comment icon is handled. The sheet receives the feed and the source type, the
        // list scrolls to the row, and the row is remembered for addComment.
        if (view.getId() == R.id.iv_comment) {
            if (getActivity() == null) {
                return;
            }
            CommentBottomSheetDialogFragment commentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();
            if (getContext() != null && getContext() instanceof FragmentActivity){
                Bundle bundle = new Bundle();
                bundle.putSerializable("feeds", feedsList.get(position));
                bundle.putString("type", EldaTiaConstants.COMMENT_BOTTOM.PERSONAL_HOME_DYNAMICALLY);
                commentBottomSheetDialogFragment.setArguments(bundle);
                commentBottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }
            rvDynamically.smoothScrollToPosition(position);
            commentPosition = position;
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isFirstIn) {
                isFirstIn = false;
                return;
            }
            // The scan runs on every scroll event, but it starts a video only when none is
            // playing.
            getVideoUrlAndPlay();
            if (currentPlayView != null && ijkVideoView != null) {
                // The player is released as soon as the playing block is no longer fully inside
                // the list.
                if (!isPlayRange(currentPlayView, recyclerView)) {
                    ijkVideoView.release();
                } else if (!rvDynamically.canScrollVertically(1)) {
                    Timber.e("滑动到底部");
                    ijkVideoView.release();
                    getVideoUrlAndPlay();
                }
            }
        }
    };

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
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
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // Visibility changes resume or pause both players together and set their leave flag to
        // match.
        if (isVisibleToUser) {
            videoResume();
        } else {
            videoPause();
        }
    }

    /**
     * 恢复播放视频
     */
    private void videoResume() {
        if (ijkVideoView != null) {
            ijkVideoView.resume();
            ijkVideoView.setLeave(false);
        }
        if (currFullScreenView != null) {
            currFullScreenView.resume();
            currFullScreenView.setLeave(false);
        }
    }

    /**
     * 停止播放视频
     */
    private void videoPause() {
        if (ijkVideoView != null) {
            ijkVideoView.pause();
            ijkVideoView.setLeave(true);
        }
        if (currFullScreenView != null) {
            currFullScreenView.pause();
            currFullScreenView.setLeave(true);
        }
    }

    @Override
    public void onDestroy() {
        // Releases both players and drops the references, so the destroyed fragment keeps no
        // player.
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
        if (currFullScreenView != null) {
            currFullScreenView.release();
        }
        ijkVideoView = null;
        currFullScreenView = null;
    }

    @Override
    public boolean onBackPressed() {
        // A full-screen player gets the back press first; if it consumes it, the fragment reports
        // the press as handled.
        if (currFullScreenView != null) {
            if (currFullScreenView.onBackPressed()) {
                return true;
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View getScrollableView() {
        // The list is returned as the scrollable view that the header scroll helper works with.
        return rvDynamically;
    }

    @Override
    public LoadPageView getLoadPageView() {
        // Hands the page's load view to the base class.
        return loadPageView;
    }

}
