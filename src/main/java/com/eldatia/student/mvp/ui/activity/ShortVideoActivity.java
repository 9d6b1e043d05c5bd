/*
 * Shows a vertical, page-by-page list of short video feeds for the passport id passed in the
 * intent, and plays the video in the visible page. initData checks the id, sets up the paging
 * layout manager and asks the presenter for feeds. The pager's callbacks then call plaVideo, which
 * binds that page's views and handlers into the activity's fields and starts playback. Taps, like,
 * comment, share and follow actions, presenter callbacks and event-bus messages all act on the
 * shared currentFeeds and these cached views. They therefore rely on plaVideo having bound a page
 * first.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.di.component.DaggerShortVideoComponent;
import com.eldatia.student.di.module.ShortVideoModule;
import com.eldatia.student.mvp.contract.ShortVideoContract;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.ShortVideoPresenter;
import com.eldatia.student.mvp.ui.activity.base.BaseActivity;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.student.mvp.ui.fragment.CommentBottomSheetDialogFragment;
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

/**
 * 短视频播放详情
 */
public class ShortVideoActivity extends BaseActivity<ShortVideoPresenter> implements ShortVideoContract.View {

    /**
     * Bound to the layout's RecyclerView before initData runs; every page is a child of it.
     */
    @BindView(R.id.rv_short_video)
    RecyclerView rvShortVideo;
    /**
     * Injected together with feedsList by the component built in setupActivityComponent; plaVideo
     * reads the feed for a page position from feedsList.
     */
    @Inject
    ShortVideoAdapter shortVideoAdapter;

    @Inject
    List<Feeds> feedsList;


    /**
     * Created again on each plaVideo call, so taps are always handled by the listener of the page
     * bound last.
     */
    private GestureDetector mGestureDetector;
    /**
     * These view fields belong to the page bound most recently by plaVideo. They stay null until
     * the first successful bind, which is why the lifecycle and pause methods check ijkVideoView
     * for null.
     */
    private IjkVideoView ijkVideoView;
    private ImageView iv_cover;
    private ProgressBar videoLoading;
    private ImageView ivPlay;
    private LikeView likeView;
    private LikeButton likeButton;
    private TextView tvLikeCount;
    private ImageView ivComment;
    private TextView tvCommentCount;
    private ImageView ivShare;
    private TextView tvShareCount;
    private LinearLayout ll_user;
    private ButtonProgressBar bpbFollow;

    /**
     * Read once from the intent; initData finishes the screen when it is empty. It is then reused
     * for the first request and for every load-more request.
     */
    private String passportId;
    /**
     * Index of the selected page. It starts at 0, so onInitComplete plays page 0 without changing
     * it.
     */
    private int mCurrentPosition;

    private Feeds currentFeeds;//当前播放的feeds


    /**
     * Builds the screen's Dagger component with a module that wraps this view, then injects the
     * presenter, adapter and feeds list into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShortVideoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .shortVideoModule(new ShortVideoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource that is inflated for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_short_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(getActivity(), null);

        // A missing or empty passport id shows a toast and finishes the screen, and it returns
        // before the list, the pager listener or the request are set up.
        passportId = getIntent().getStringExtra(EldaTiaConstants.IntentName.PASSPORTID);
        if (TextUtils.isEmpty(passportId)) {
            showMessage("暂无视频");
            finish();
            return;
        }

        // A vertical layout manager that reports page release and selection through the listener
        // registered below.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        // The adapter calls loadMoreListener when the list nears its end; it is given the
        // RecyclerView it watches.
        shortVideoAdapter.setOnLoadMoreListener(loadMoreListener, rvShortVideo);
        rvShortVideo.setLayoutManager(layoutManager);
        rvShortVideo.setAdapter(shortVideoAdapter);

        // 分别在初始化完成、当前项释放、页面选中的时候调用
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                //自动播放第一条,保证RecyclerView初始化完成,否则getChildAt()等关于子View定位的操作会报空指针
                plaVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                //释放
                if (ijkVideoView != null && mCurrentPosition == position) {
                    // Only the page being released that is also the current position stops its
                    // player. Releasing any other page leaves the playing video alone.
                    ijkVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the same page again does nothing. Otherwise mCurrentPosition is set
                // after plaVideo, even when plaVideo returned early.
                if (mCurrentPosition == position) return;
                //播放
                plaVideo(position);
                mCurrentPosition = position;
            }
        });

        // Starts the first feed request for this passport id.
        mPresenter.requestFeedsLike(passportId);

    }

    /**
     * Each load-more request uses the same passport id as the first request.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore(passportId);

    /**
     * 播放
     *
     * @param position
     */
    private void plaVideo(int position) {
        // Uses the RecyclerView's first attached child as the page to bind, not a child looked up
        // by position. With no child attached yet, nothing happens.
        View itemView = rvShortVideo.getChildAt(0);
        if (itemView == null) return;

        if (feedsList == null || feedsList.size() == 0) {
            showMessage("暂无视频");
            return;
        }

        // If the feed at this position has no detail or no video URL, the method returns before
        // currentFeeds or any cached view changes. They keep pointing at the previous page.
        if (feedsList.get(position).getFeedsDetail() == null || TextUtils.isEmpty(feedsList.get(position).getFeedsDetail().getShowUrl())) {
            showMessage("暂无视频");
            return;
        }

        currentFeeds = feedsList.get(position);

        ijkVideoView = itemView.findViewById(R.id.video_view);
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

        //播放手势
        mGestureDetector = new GestureDetector(getActivity(), new MyGestureListener());
        // A press also triggers performClick. Every event is then handed to the gesture detector,
        // whose result tells the view whether the event was consumed.
        itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                itemView.performClick();
            }
            return mGestureDetector.onTouchEvent(event);
        });

        //点赞
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Timber.e("liked");
                //点赞
                mPresenter.requestPraiseFire(currentFeeds.getFeedsShow().getIndexId());

                if (currentFeeds.getFeedsNum() == null) {
                    currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                }
                long newCount = currentFeeds.getFeedsNum().getPariseNum() + 1;
                tvLikeCount.setText(UnitUtils.getFeedsActionCount(newCount));
                currentFeeds.getFeedsNum().setPariseNum(newCount);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Timber.e("unLiked");
                //取消点赞
                mPresenter.requestPraiseCancel(currentFeeds.getFeedsShow().getIndexId());

                if (currentFeeds.getFeedsNum() == null) {
                    currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
                }
                long newCount = currentFeeds.getFeedsNum().getPariseNum() - 1;
                // The shown text falls back to "0" when the new count is not positive. The stored
                // count changes only when the result is not negative, so a count of 0 shows "0"
                // and stays 0 instead of becoming -1.
                tvLikeCount.setText(String.valueOf(newCount > 0 ? UnitUtils.getFeedsActionCount(newCount) : 0));
                if (newCount >= 0) {
                    currentFeeds.getFeedsNum().setPariseNum(newCount);
                }

            }
        });

        // One shared listener serves all five controls and tells them apart by view id.
        ivPlay.setOnClickListener(onClickListener);
        ivComment.setOnClickListener(onClickListener);
        ivShare.setOnClickListener(onClickListener);
        ll_user.setOnClickListener(onClickListener);
        bpbFollow.setOnClickListener(onClickListener);

        // 播放状态切换监听（复用的页面只留这一个）
        ijkVideoView.clearOnVideoViewStateChangeListeners();
        ijkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Each state changes only the overlays it names; the others keep their last
                // visibility. For example, PAUSED shows the play icon but leaves the cover as
                // PLAYING set it.
                switch (playState) {
                    case IjkVideoView.STATE_IDLE: {
                        Timber.e("STATE_IDLE");
                        iv_cover.setVisibility(View.VISIBLE);
                        videoLoading.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        break;
                    }
                    case IjkVideoView.STATE_PLAYING: {
                        Timber.e("STATE_PLAYING");
                        iv_cover.setVisibility(View.GONE);
                        videoLoading.setVisibility(View.GONE);
                        ivPlay.setVisibility(View.GONE);
                        break;
                    }
                    case IjkVideoView.STATE_PAUSED: {
                        Timber.e("STATE_PAUSED");

                        ivPlay.setVisibility(View.VISIBLE);
                        break;
                    }
                    case IjkVideoView.STATE_PREPARING: {
                        Timber.e("STATE_PREPARING");
                        videoLoading.setVisibility(View.VISIBLE);
                        break;
                    }
                    case IjkVideoView.STATE_PREPARED: {
                        Timber.e("STATE_PREPARED");
                        videoLoading.setVisibility(View.GONE);
                        break;
                    }
                    // With no break, completion falls through to the error case, so it also logs
                    // the error tag and hides the loading indicator.
                    case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                        Timber.e("STATE_PLAYBACK_COMPLETED");
                    case IjkVideoView.STATE_ERROR: {
                        Timber.e("STATE_ERROR");
                        videoLoading.setVisibility(View.GONE);
                        break;
                    }
                    case IjkVideoView.STATE_BUFFERING: {
                        Timber.e("STATE_BUFFERING");
                        videoLoading.setVisibility(View.VISIBLE);
                        iv_cover.setVisibility(View.GONE);
                        break;
                    }
                    case IjkVideoView.STATE_BUFFERED: {
                        Timber.e("STATE_BUFFERED");
                        videoLoading.setVisibility(View.GONE);
                        iv_cover.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        });

        // The looping config, scale and URL are all set before start, so the new URL plays in a
        // loop on the reused view.
        ijkVideoView.setPlayerConfig(new PlayerConfig.Builder().setLooping().build());
        ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_ADAPTIVE);
        ijkVideoView.setUrl(feedsList.get(position).getFeedsDetail().getShowUrl());
        ijkVideoView.start();
    }


    /**
     * 播放暂停
     */
    protected void doPauseResume() {
        // Called by a single tap and by the play icon. It does nothing before any page is bound or
        // while buffering. Otherwise it toggles between pause and start.
        if (ijkVideoView == null) return;
        //缓冲中不处理
        if (ijkVideoView.getCurrentPlayState() == IjkVideoView.STATE_BUFFERING) {
            return;
        }
        if (ijkVideoView.isPlaying()) {
            ijkVideoView.pause();
        } else {
            ijkVideoView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the page bound last, if any, when the screen returns to the foreground.
        videoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current video when the screen leaves the foreground.
        videoPause();
    }

    /**
     * 单击播放暂停,双击点赞
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            doPauseResume();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap always shows the heart at the touch point. It clicks the like button
            // only when it is not liked yet, so a double tap never unlikes.
            likeView.showHeart(e);
            if (!likeButton.isLiked()) {
                likeButton.performClick();
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the first touch marks the gesture as consumed, so the touch
            // listener goes on getting its later events.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    }

    private void videoPause() {
        if (ijkVideoView != null) {
            ijkVideoView.pause();
            ijkVideoView.setLeave(false);
        }
    }

    private void videoResume() {
        if (ijkVideoView != null) {
            ijkVideoView.resume();
            ijkVideoView.setLeave(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player of the page bound last when the screen is destroyed.
        if (ijkVideoView != null) {
            ijkVideoView.release();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a toast.
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void followSuccess(boolean isCancel) {
        // With isCancel set, the button is hidden and reset only 300 ms later. The delayed code
        // checks bpbFollow again because it runs after this method has returned.
        if (isCancel) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bpbFollow == null) return;
                    bpbFollow.setVisibility(View.GONE);
                    bpbFollow.reset();
                    bpbFollow.setEnabled(true);
                }
            }, 300);
        } else {
            // A failed follow resets the button and enables it again, so the user can retry.
            bpbFollow.reset();
            bpbFollow.setEnabled(true);
        }
    }

    @Override
    public void shareSuccess(boolean isNeedChange) {
        if (isNeedChange) {
            // A feed without a count object gets one first, as in the like handlers. A share count
            // of 4 becomes 5.
            if (currentFeeds.getFeedsNum() == null) {
                currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
            }
            currentFeeds.getFeedsNum().setShareNum(currentFeeds.getFeedsNum().getShareNum() + 1);
            // The count view is made visible before the new total is written, e.g. "5".
            tvShareCount.setVisibility(View.VISIBLE);
            tvShareCount.setText(String.valueOf(currentFeeds.getFeedsNum().getShareNum()));
        }
    }

    @Subscriber(tag = EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_COMMENT_ADD)
    public void addComment(int commentCount) {
        // The event carries the new total, not an increment, so both the text and the stored
        // comment count are replaced by it.
        tvCommentCount.setText(String.valueOf(commentCount));
        if (currentFeeds.getFeedsNum() == null) {
            currentFeeds.setFeedsNum(new Feeds.feedsNumBean());
        }
        currentFeeds.getFeedsNum().setWordsNum(commentCount);
    }

    @Subscriber(tag = EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_SHARE)
    public void share(boolean isNeedChange) {
        if (isNeedChange) {
            // Sends a share request with the current feed's id; nothing here waits for its result.
            mPresenter.reqestShareFire(currentFeeds.getFeedsDetail().getFeedsId());
        }
    }

    @Subscriber(tag = EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_FOLLOW)
    public void follow(int currState) {
        // A positive state hides the follow button, and zero or a negative state shows it. The
        // state is stored on the current feed.
        bpbFollow.setVisibility(currState > 0 ? View.GONE : View.VISIBLE);
        currentFeeds.setCurrFollowStatus(currState);
    }

    View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_play:
                doPauseResume();
                break;
            case R.id.iv_comment:
                if (getActivity() == null) return;
                CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                // The comment sheet receives the current feed and the suggested-video type as
                // arguments.
                bundle.putSerializable("feeds", currentFeeds);
                bundle.putString("type", EldaTiaConstants.COMMENT_BOTTOM.SUGGESTED_VIDEO);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_share:
                new ShareBottomDialog()
                        .show(getSupportFragmentManager());
                break;
            case R.id.bpb_follow:
                // The button is disabled and shows its loader until followSuccess resets it. The
                // followed id is read from the feed at mCurrentPosition, not from currentFeeds.
                bpbFollow.setEnabled(false);
                bpbFollow.startLoader();
                //关注
                mPresenter.reqestFollow(feedsList.get(mCurrentPosition).getPassport().getPassportId());
                break;
            case R.id.ll_user:
                //用户信息
                launchActivity(new Intent(getActivity(), PersonalHomePageActivity.class).putExtra(EldaTiaConstants.IntentName.PASSPORTID, feedsList.get(mCurrentPosition).getPassport().getPassportId()));
                break;
        }
    };
}
