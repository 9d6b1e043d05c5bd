/*
 * Binds each Feeds item to a row holding a video player, author, text, time and counts. convert
 * sizes the video container from the feed's misc width and height, and loads the avatar and cover
 * through the holder's image loader. It then sets up the IjkVideoView with the holder's player
 * config and controller. Like taps do not change data here: they post a Like event carrying the
 * state and row position on the EventBus under a fixed tag. A feed with no count object gets an
 * empty one written back into the item.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.model.entry.Like;
import com.eldatia.student.mvp.ui.holder.PersonalHomeDynamicallyHolder;
import com.eldatia.student.utils.TimeUtils;
import com.eldatia.student.widget.likebutton.LikeButton;
import com.eldatia.student.widget.likebutton.OnLikeListener;
import com.eldatia.student.widget.videoplayer.player.IjkVideoView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class PersonalHomeDynamicallyAdapter extends BaseQuickAdapter<Feeds,PersonalHomeDynamicallyHolder> {
    public PersonalHomeDynamicallyAdapter(int layoutResId, @Nullable List<Feeds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final PersonalHomeDynamicallyHolder helper, Feeds feeds) {
        // When the context or the feed detail is missing, the whole bind is skipped, so a recycled
        // row keeps showing the previous feed's views.
        if (mContext != null&&feeds.getFeedsDetail()!= null) {


            // The container's current layout params are edited in place and later reused for the
            // cover size, even when no misc data changes them.
            ViewGroup.LayoutParams params = helper.getView(R.id.rl_video).getLayoutParams();
                if (feeds.getFeedsDetail() != null && feeds.getFeedsDetail().getFeedsMisc() != null) {
                    // fit the video into the available width; portrait videos are capped at 4/7 of the screen height
                    int mul = 4, div = 7;
                    // The cast applies to the screen height before the multiply. A 1920-pixel
                    // screen gives 1920*4/7 = 1097 with integer division.
                    int maxHeight = (int) DeviceUtils.getScreenHeight(mContext) * mul / div;
                    int maxWidth = (int) DeviceUtils.getScreenWidth(mContext) - AutoUtils.getPercentWidthSize(56);
                    // A landscape or square video fills the width and keeps its ratio. With
                    // maxWidth 1000, a 1280x720 video gets height 1000*720/1280 = 562.
                    if (feeds.getFeedsDetail().getFeedsMisc().getWidth() >= feeds.getFeedsDetail().getFeedsMisc().getHeight()) {
                        params.width = maxWidth;
                        params.height = maxWidth * feeds.getFeedsDetail().getFeedsMisc().getHeight() / feeds.getFeedsDetail().getFeedsMisc().getWidth();
                    } else {
                        // A portrait video first tries the height cap. A 720x1280 video with
                        // maxHeight 1097 gives w = 720*1097/1280 = 617, so it becomes 617 wide and
                        // 1097 high.
                        int w = feeds.getFeedsDetail().getFeedsMisc().getWidth() * maxHeight / feeds.getFeedsDetail().getFeedsMisc().getHeight();
                        // Only when that width would overflow the width budget does it fall back
                        // to fitting the width, as in the landscape case.
                        if (w > maxWidth) {
                            params.width = maxWidth;
                            params.height = maxWidth * feeds.getFeedsDetail().getFeedsMisc().getHeight() / feeds.getFeedsDetail().getFeedsMisc().getWidth();
                        } else {
                            params.width = w;
                            params.height = maxHeight;
                        }
                    }

                    helper.getView(R.id.rl_video).setLayoutParams(params);
                    // The controller receives the source size, while the container keeps the
                    // fitted size computed above.
                    helper.getVideoController().setVideoSize(feeds.getFeedsDetail().getFeedsMisc().getWidth(), feeds.getFeedsDetail().getFeedsMisc().getHeight());

                }

                // Avatar and name are only set when a passport exists; without one the name is
                // cleared, and the content is set either way.
                if (feeds.getPassport() != null) {
                    helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(feeds.getPassport().getHeadImagePage())
                            .errorPic(R.mipmap.student_avatar)
                            .fallback(R.mipmap.student_avatar)
                            .imageView(helper.getView(R.id.iv_avatar))
                            .isCircle(true)
                            .isCrossFade(true)
                            .build());

                    helper.setText(R.id.tv_name,feeds.getPassport().getName())
                            .setText(R.id.tv_content,feeds.getFeedsDetail().getContent());
                } else {
                    helper.setText(R.id.tv_name, "")
                            .setText(R.id.tv_content,feeds.getFeedsDetail().getContent());
                }

                // A feed without a count object gets one, as in the video screens' like handlers.
                // new Date(long) reads the create time as milliseconds since the epoch.
                if (feeds.getFeedsNum() == null) {
                    feeds.setFeedsNum(new Feeds.feedsNumBean());
                }
                helper.setText(R.id.tv_create_time, TimeUtils.getDateString(new Date(feeds.getFeedsDetail().getCreateTime())))
                        .setText(R.id.tv_like_count,String.valueOf(feeds.getFeedsNum().getPariseNum()))
                        .setText(R.id.tv_comment_count,String.valueOf(feeds.getFeedsNum().getWordsNum()))
                        .addOnClickListener(R.id.iv_comment);

                LikeButton likeButton = helper.getView(R.id.like_button);
                // The liked state is redrawn on every bind from getPariseNumCurr being positive.
                // The listener is replaced each time, so a recycled button reports for the current
                // feed.
                likeButton.setLiked(feeds.getFeedsNum().getPariseNumCurr() > 0);
                likeButton.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        Like like = new Like();
                        like.setState(true);
                        // The position is read when tapped, not captured at bind, so it follows
                        // later list changes. Only EventBus subscribers for this tag receive the
                        // event.
                        like.setPosition(helper.getAdapterPosition());
                        EventBus.getDefault().post(like,EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_DYNAMICALLY_LIKE);
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        Like like = new Like();
                        like.setState(false);
                        like.setPosition(helper.getAdapterPosition());
                        EventBus.getDefault().post(like,EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_DYNAMICALLY_LIKE);
                    }
                });



            // The cover is sized to params, which hold the fitted size only when misc data was
            // present.
            helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(feeds.getFeedsDetail().getCoverUrl())
                    .imageView( helper.getVideoController().getThumb())
                    .isCrossFade(true)
                    .isCenterCrop(true)
                    .override(params.width,params.height)
                    .build());
            Timber.e(" = "+feeds.getFeedsDetail().getCoverUrl());
            // The controller is tagged with the layout position. The URL, config and controller
            // are reset on each bind, so a recycled player takes the new feed.
            helper.getVideoController().setCurrentController(helper.getLayoutPosition());
            IjkVideoView ijkVideoView = helper.getView(R.id.video_view);
            ijkVideoView.setPlayerConfig(helper.getPlayerConfig());
            ijkVideoView.setUrl(feeds.getFeedsDetail().getShowUrl());
            ijkVideoView.setVideoController(helper.getVideoController());
            ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_ADAPTIVE);
            ijkVideoView.setLock(true);

        }
    }


}
