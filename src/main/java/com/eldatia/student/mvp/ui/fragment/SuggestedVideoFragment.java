/*
 * Shows a vertical, one-page-at-a-time feed of short videos and plays the page on screen. When the
 * lazy load runs, lazyLoadData attaches the adapter and a paging layout manager to the
 * RecyclerView, then asks the presenter for feeds. Each page change calls plaVideo, which finds
 * that page's child views and keeps them in fields along with currentFeeds. It then attaches
 * touch, like, click and player-state listeners and starts looping playback of the feed's URL.
 * Presenter callbacks and event-bus subscribers act later on those stored fields, so they always
 * affect whichever page plaVideo bound last.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.di.component.DaggerSuggestedVideoComponent;
import com.eldatia.student.di.module.SuggestedVideoModule;
import com.eldatia.student.mvp.contract.SuggestedVideoContract;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.SuggestedVideoPresenter;
import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment;
import com.eldatia.student.utils.UnitUtils;
import com.eldatia.student.widget.ButtonProgressBar;
import com.eldatia.student.widget.LikeView;
import com.eldatia.student.widget.ShareBottomDialog;
import com.eldatia.student.widget.likebutton.LikeButton;
import com.eldatia.student.widget.likebutton.OnLikeListener;
import com.eldatia.student.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.eldatia.student.widget.videoplayer.player.IjkVideoView;
import com.eldatia.student.widget.videoplayer.player.PlayerConfig;
import com.eldatia.student.widget.videoplayer.util.OnViewPagerListener;
import com.eldatia.student.widget.videoplayer.util.ViewPagerLayoutManager;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SuggestedVideoFragment extends LazyFragment<SuggestedVideoPresenter> implements SuggestedVideoContract.View {


    /**
     * The adapter placed in the RecyclerView by lazyLoadData; its load-more callback calls the
     * presenter's loadMore.
     */
    @Inject
    ShortVideoAdapter shortVideoAdapter;
    /**
     * Feeds read by index in plaVideo and in the click listener; page positions from the pager
     * index straight into this list.
     */
    @Inject
    List<Feeds> feedsList;

    @BindView(R.id.rv_suggested_video)
    RecyclerView rvSuggestedVideo;
    /**
     * Index of the current page, set in onPageSelected; its default of 0 matches the first page,
     * which onInitComplete plays.
     */
    private int mCurrentPosition;
    /**
     * Player of the page bound last; it stays null until a bind reaches the video view, which is
     * why every use checks it first.
     */
    private IjkVideoView ijkVideoView;
    /**
     * This field and the view fields after it belong to the page bound last and are overwritten on
     * each bind.
     */
    private ImageView iv_cover;
    private ProgressBar videoLoading;
    private ImageView ivPlay;
    private LikeView likeView;
    private GestureDetector mGestureDetector;
    private LikeButton likeButton;
    private TextView tvLikeCount;
    private ImageView ivComment;
    private TextView tvCommentCount;
    private ImageView ivShare;
    private TextView tvShareCount;
    private LinearLayout ll_user;
    private ButtonProgressBar bpbFollow;
    /**
     * Feed of the page bound last; like, share, comment and follow updates change its counters in
     * place.
     */
    private Feeds currentFeeds;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is given this fragment as the view; inject fills the presenter, adapter and
        // feed list.
        DaggerSuggestedVideoComponent
                .builder()
                .appComponent(appComponent)
                .suggestedVideoModule(new SuggestedVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the caller adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_suggested_video, container, false);
    }

    /**
     * Nothing is prepared here; list setup waits for lazyLoadData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoadData() {
        // Vertical paging layout manager that reports layout-complete, page-release and
        // page-selected events to the listener set below.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        shortVideoAdapter.setOnLoadMoreListener(loadMoreListener, rvSuggestedVideo);
        rvSuggestedVideo.setLayoutManager(layoutManager);
        rvSuggestedVideo.setAdapter(shortVideoAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays the first page once layout is done; mCurrentPosition is already 0, so a
                // later selection of page 0 is ignored.
                plaVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The player is released only when the page being released is the current one;
                // releasing any other page leaves it running.
                if (ijkVideoView != null && mCurrentPosition == position) {
                    ijkVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // Selecting the page that is already current does nothing, so its video is not
                // restarted.
                if (mCurrentPosition == position) return;
                // plaVideo runs before the index moves; if plaVideo returns early,
                // mCurrentPosition still changes to the new page.
                plaVideo(position);
                mCurrentPosition = position;
            }
        });
        // Feeds are requested only after the adapter and page listener are in place.
        mPresenter.requestFeedsSuggested();

    }

    /**
     * Binds the page at position to the player and its controls, then starts the video. Child 0 of
     * the RecyclerView is taken as the shown page, since the pager shows one page at a time.
     */
    private void plaVideo(int position) {
        View itemView = rvSuggestedVideo.getChildAt(0);
        // No attached child means there is nothing to bind yet.
        if (itemView == null) return;
        // The checks stop at the first failure: an empty list, a feed without detail, or an empty
        // show URL each lead to a toast instead of playback.
        if (feedsList == null || feedsList.size() == 0 || feedsList.get(position).getFeedsDetail() == null || TextUtils.isEmpty(feedsList.get(position).getFeedsDetail().getShowUrl())) {
            // The fields keep pointing at the previously bound page in this case.
            showMessage("暂无视频");
        } else {
            currentFeeds = feedsList.get(position);
            ijkVideoView = itemView.findViewById(R.id.video_view);
            // Without a video view, binding stops here, but currentFeeds already points at the new
            // feed.
            if (ijkVideoView == null) return;
            iv_cover = itemView.findViewById(R.id.iv_cover);
            videoLoading = itemView.findViewById(R.id.loading);
            ivPlay = itemView.findViewById(R.id.iv_play);
            likeView = itemView.findViewById(R.id.like_view);
            likeButton = itemView.findViewById(R.id.like_button);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
            ivComment = itemView.findViewById(R.id.iv_comment);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            ivShare = itemView.findViewById(R.id.iv_share);
            tvShareCount = itemView.findViewById(R.id.tv_share_count);
            ll_user = itemView.findViewById(R.id.ll_user);
            bpbFollow = itemView.findViewById(R.id.bpb_follow);
            // A new detector is made on each bind, wired to this fragment's gesture listener.
            mGestureDetector = new GestureDetector(getActivity(), new MyGestureListener());
            // performClick is called on each down event, then every event goes to the detector,
            // whose result decides whether this listener consumes it.
            itemView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemView.performClick();
                }
                return mGestureDetector.onTouchEvent(event);
            });

            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    Timber.e("liked");
                    // The presenter gets the feed's index id, and the shown count changes right
                    // away without waiting for a reply.
                    mPresenter.requestPraiseFire(currentFeeds.getFeedsShow().getIndexId());
                    // A feed without a counter object gets an empty one, so the increment has
                    // something to work on.
                    if (currentFeeds.getFeedsNum() == null) {
                        currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                    }
                    // For example, 41 becomes 42, which is stored and shown after formatting by
                    // getFeedsActionCount.
                    long praiseNum = currentFeeds.getFeedsNum().getPariseNum() + 1;
                    tvLikeCount.setText(UnitUtils.getFeedsActionCount(praiseNum));
                    currentFeeds.getFeedsNum().setPariseNum(praiseNum);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    Timber.e("unLiked");
                    mPresenter.requestPraiseCancel(currentFeeds.getFeedsShow().getIndexId());
                    if (currentFeeds.getFeedsNum() == null) {
                        currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                    }
                    long praiseNum = currentFeeds.getFeedsNum().getPariseNum() - 1;
                    // Counts below one show as 0. From 1, praiseNum is 0 and the text is "0"; from
                    // 0 it is -1, and the text is still "0".
                    tvLikeCount.setText(String.valueOf(praiseNum > 0 ? UnitUtils.getFeedsActionCount(praiseNum) : 0));
                    // A negative count is never stored, so unliking at 0 keeps the stored value at
                    // 0.
                    if (praiseNum >= 0) {
                        currentFeeds.getFeedsNum().setPariseNum(praiseNum);
                    }
                }
            });

            // These five views share one listener, which branches on the view id.
            ivPlay.setOnClickListener(onClickListener);
            ivComment.setOnClickListener(onClickListener);
            ivShare.setOnClickListener(onClickListener);
            ll_user.setOnClickListener(onClickListener);
            bpbFollow.setOnClickListener(onClickListener);
            // The listener of an earlier bind of this recycled page is dropped, so one stays.
            ijkVideoView.clearOnVideoViewStateChangeListeners();
            ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Each play state sets which of the cover, loading spinner and play icon are
                    // visible.
                    switch (playState) {
                        case IjkVideoView.STATE_IDLE:
                            Timber.e("STATE_IDLE");
                            iv_cover.setVisibility(View.VISIBLE);
                            videoLoading.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.GONE);
                            break;
                        case IjkVideoView.STATE_PREPARING:
                            Timber.e("STATE_PREPARING");
                            videoLoading.setVisibility(View.VISIBLE);
                            break;
                        case IjkVideoView.STATE_PREPARED:
                            Timber.e("STATE_PREPARED");
                            videoLoading.setVisibility(View.GONE);
                            break;
                        case IjkVideoView.STATE_PLAYING:
                            Timber.e("STATE_PLAYING");
                            iv_cover.setVisibility(View.GONE);
                            videoLoading.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.GONE);
                            break;
                        case IjkVideoView.STATE_PAUSED:
                            Timber.e("STATE_PAUSED");
                            ivPlay.setVisibility(View.VISIBLE);
                            break;
                        // Completion has no break, so it runs the error case too; both hide the
                        // spinner.
                        case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                            Timber.e("STATE_PLAYBACK_COMPLETED");
                        case IjkVideoView.STATE_ERROR:
                            Timber.e("STATE_ERROR");
                            videoLoading.setVisibility(View.GONE);
                            break;
                        case IjkVideoView.STATE_BUFFERED:
                            videoLoading.setVisibility(View.GONE);
                            iv_cover.setVisibility(View.GONE);
                            Timber.e("STATE_BUFFERED");
                            break;
                        case IjkVideoView.STATE_BUFFERING:
                            videoLoading.setVisibility(View.VISIBLE);
                            iv_cover.setVisibility(View.GONE);
                            Timber.e("STATE_BUFFERING");
                            break;
                        default:
                            break;
                    }
                }
            });
            // Looping and adaptive scaling are set before the URL is given and playback starts.
            ijkVideoView.setPlayerConfig(new PlayerConfig.Builder().setLooping().build());
            ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_ADAPTIVE);
            ijkVideoView.setUrl(feedsList.get(position).getFeedsDetail().getShowUrl());
            ijkVideoView.start();
        }
    }

    /**
     * Passed to the adapter in lazyLoadData; it asks the presenter for the next batch of feeds.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser, boolean invokeInResumeOrPause) {
        // Becoming visible resumes the current player; becoming hidden pauses it.
        if (visibleToUser) {
            videoResume();
        } else {
            videoPause();
        }
    }

    /**
     * video resume
     */
    private void videoResume() {
        // Before the first successful bind there is no player, so nothing happens.
        if (ijkVideoView != null) {
            ijkVideoView.resume();
            // setLeave(false) pairs with setLeave(true) in videoPause.
            ijkVideoView.setLeave(false);
        }
    }

    /**
     * video pause
     */
    private void videoPause() {
        // Pauses the player and marks it as left; does nothing before the first bind.
        if (ijkVideoView != null) {
            ijkVideoView.pause();
            ijkVideoView.setLeave(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the player of the page bound last is released here.
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a toast through ArmsUtils.
        ArmsUtils.makeText(getActivity(), message);
    }

    /**
     * After a successful follow, the button is hidden, reset and re-enabled 300 ms later. On
     * failure, it is reset and re-enabled at once.
     */
    @Override
    public void followSuccess(boolean isSuccess) {
        if (isSuccess) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // bpbFollow is null if no page has been bound, so the delayed run checks it.
                    if (bpbFollow == null) return;
                    bpbFollow.setVisibility(View.GONE);
                    bpbFollow.reset();
                    bpbFollow.setEnabled(true);
                }
            }, 300);
        } else {
            bpbFollow.reset();
            bpbFollow.setEnabled(true);
        }
    }

    @Override
    public void shareSuccess(boolean isSuccess) {
        if (isSuccess) {
            // A feed without a counter object gets one, as in the like handlers.
            if (currentFeeds.getFeedsNum() == null) {
                currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
            }
            // For example, a share count of 4 becomes 5 and shows as "5", without the
            // getFeedsActionCount formatting used for likes.
            currentFeeds.getFeedsNum().setShareNum(currentFeeds.getFeedsNum().getShareNum() + 1);
            // The text is made visible as well as set.
            tvShareCount.setVisibility(View.VISIBLE);
            tvShareCount.setText(String.valueOf(currentFeeds.getFeedsNum().getShareNum()));
        }
    }

    /**
     * Event-bus handler given the new comment total; the total replaces the stored count instead
     * of adding to it.
     */
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_COMMENT_ADD)
    public void addComment(int count) {
        tvCommentCount.setText(String.valueOf(count));
        if (currentFeeds.getFeedsNum() == null) {
            currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
        }
        currentFeeds.getFeedsNum().setWordsNum(count);
    }

    /**
     * The presenter is asked only when isShare is true; the count itself changes later, in
     * shareSuccess.
     */
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_SHARE)
    public void share(boolean isShare) {
        if (isShare) {
            mPresenter.reqestShareFire(currentFeeds.getFeedsDetail().getFeedsId());
        }
    }

    /**
     * Any positive value hides the follow button, and zero or less shows it; for example, 1 hides
     * it. The value is also stored on the current feed.
     */
    @Subscriber(tag = EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_FOLLOW)
    public void follow(int isFollow) {
        bpbFollow.setVisibility(isFollow > 0 ? View.GONE : View.VISIBLE);
        currentFeeds.setCurrFollowStatus(isFollow);

    }


    /**
     * Turns gestures on a page into pause or resume on a single tap and a like on a double tap.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector go on to report single and double taps.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            doPauseResume();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap always shows the heart at the touch point but likes only when not yet
            // liked, so it never unlikes.
            likeView.showHeart(e);
            if (!likeButton.isLiked()) {
                likeButton.performClick();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls are reported as handled to the page's touch listener.
            return true;
        }
    }

    /**
     * Switches the current player between playing and paused.
     */
    protected void doPauseResume() {
        if (ijkVideoView == null) return;
        // ignore taps while buffering
        if (ijkVideoView.getCurrentPlayState() == IjkVideoView.STATE_BUFFERING) {
            return;
        }
        // Pauses while playing; in any other state except buffering, it starts playback.
        if (ijkVideoView.isPlaying()) {
            ijkVideoView.pause();

        } else {
            ijkVideoView.start();
        }
    }

    /**
     * Handles clicks on the bound page's controls, chosen by view id.
     */
    View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.bpb_follow:
                // The button is disabled and shows a loader until followSuccess resets it.
                bpbFollow.setEnabled(false);
                bpbFollow.startLoader();
                // The follow target comes from the feed at mCurrentPosition, not from
                // currentFeeds.
                mPresenter.reqestFollow(feedsList.get(mCurrentPosition).getPassport().getPassportId());
                break;
            case R.id.iv_play:
                doPauseResume();
                break;
            case R.id.iv_comment:
                // With no activity there is no fragment manager to show the dialog, so the click
                // is dropped.
                if (getActivity() == null) return;
                CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                if (getContext() instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    // The dialog gets the current feed and a type that marks this suggested-video
                    // screen.
                    bundle.putSerializable("feeds", currentFeeds);
                    bundle.putString("type", EldaTiaConstants.COMMENT_BOTTOM.SUGGESTED_VIDEO);
                    fragment.setArguments(bundle);
                    fragment.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.iv_share:
                // Only shows the share sheet; the share count changes later, through share and
                // shareSuccess.
                new ShareBottomDialog().show(getFragmentManager());
                break;
            case R.id.ll_user:
                // Opens the poster's home page with the passport id of the feed at
                // mCurrentPosition.
                launchActivity(new Intent(getActivity(), PersonalHomePageActivity.class).putExtra(EldaTiaConstants.IntentName.PASSPORTID, feedsList.get(mCurrentPosition).getPassport().getPassportId()));
                break;
        }
    };

    @Override
    public void setData(@Nullable Object data) {

    }
}
