/*
 * Drives the overlay for a short video, with a play icon, a loading spinner, a like heart and
 * button, and a comment icon. setPlayState shows the spinner while preparing or buffering and
 * shows the play icon only when paused. Touches on the whole controller view go to a
 * GestureDetector. A confirmed single tap pauses or resumes, and a double tap draws a heart where
 * the finger touched and marks the like button. The comment icon opens a bottom sheet sized to two
 * thirds of the screen height.
 */
package com.eldatia.student.widget.videoplayer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.widget.CustomHeightBottomSheetDialog;
import com.eldatia.student.widget.LikeView;
import com.eldatia.student.widget.likebutton.LikeButton;
import com.eldatia.student.widget.likebutton.OnLikeListener;
import com.eldatia.student.widget.videoplayer.player.IjkVideoView;

import timber.log.Timber;

public class ShortVideoController extends BaseVideoController implements View.OnClickListener {

    private ImageView ivPlay;
    private ProgressBar loading;
    private LikeView likeView;
    private LikeButton likeButton;
    private ImageView ivComment;

    private GestureDetector mGestureDetector;

    public ShortVideoController(@NonNull Context context) {
        super(context);
    }

    public ShortVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        ivPlay = mControllerView.findViewById(R.id.iv_play);
        // Starts unselected, so the icon does not begin in a selected state.
        ivPlay.setSelected(false);
        loading = mControllerView.findViewById(R.id.loading);
        likeView = mControllerView.findViewById(R.id.like_view);
        likeButton = mControllerView.findViewById(R.id.like_button);
        ivComment = mControllerView.findViewById(R.id.iv_comment);

        // The detector must exist before registerListener, because the touch listener set there
        // calls it on every event.
        mGestureDetector = new GestureDetector(getContext(), new MyGestureListener());
        registerListener();
    }

    private void registerListener() {
        ivPlay.setOnClickListener(this);
        ivComment.setOnClickListener(this);

        // A down event also calls performClick so the view still reports a click. The return value
        // is the detector's, which claims the gesture because onDown returns true.
        mControllerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                performClick();
            }
            return mGestureDetector.onTouchEvent(event);
        });

        // Like and unlike only write a log line; nothing else reacts to them here.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Timber.e("liked");
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Timber.e("unLiked");
            }
        });
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            // On completion both tags are logged, completion and then error, before the spinner is
            // hidden.
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                Timber.e("STATE_PLAYBACK_COMPLETED");
                // falls through: completion also hides the loading indicator
            case IjkVideoView.STATE_ERROR:
                Timber.e("STATE_ERROR");
                loading.setVisibility(GONE);
                break;
            // Idle hides the play icon as well as the spinner.
            case IjkVideoView.STATE_IDLE:
                Timber.e("STATE_IDLE");
                loading.setVisibility(GONE);
                ivPlay.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PREPARING:
                Timber.e("STATE_PREPARING");
                loading.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PREPARED:
                Timber.e("STATE_PREPARED");
                loading.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PLAYING:
                Timber.e("STATE_PLAYING");
                loading.setVisibility(GONE);
                ivPlay.setVisibility(GONE);
                break;
            // Paused is the only state that shows the play icon; playing and idle hide it, and the
            // rest leave it as it was.
            case IjkVideoView.STATE_PAUSED:
                Timber.e("STATE_PAUSED");
                ivPlay.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_BUFFERING:
                Timber.e("STATE_BUFFERING");
                loading.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_BUFFERED:
                Timber.e("STATE_BUFFERED");
                loading.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play) {
            doPauseResume();
        } else if (id == R.id.iv_comment) {
            // Both sizes are two thirds of the screen height, truncated to int; a screen 2001 px
            // tall gives 1334.0, so 1334 for each.
            new CustomHeightBottomSheetDialog(getContext(),
                    (int) (DeviceUtils.getScreenHeight(getContext()) * 2.0f / 3.0f),
                    (int) (DeviceUtils.getScreenHeight(getContext()) * 2.0f / 3.0f)
            ).show();
        }
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true on down lets the detector keep following the gesture, so it can later
         * report taps and double taps.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls are consumed here and have no effect.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap comes only once a double tap is ruled out, so a double tap
            // never also pauses or resumes playback.
            doPauseResume();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            likeView.showHeart(e);
            // The heart appears on every double tap, but the like is only ever set, so a double
            // tap never removes a like.
            if (!likeButton.isLiked()) {
                likeButton.setLiked(true);
            }
            return true;
        }
    }
}
