/*
 * Binds each Feeds item to a full-page row: the cover through the holder's image loader, the like,
 * comment and share counts, the like state and the visibility of the follow button. With no detail
 * no cover request is made, and missing counts read as zero.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.student.R;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.holder.ImageLoaderHolder;
import com.eldatia.student.utils.UnitUtils;
import com.eldatia.student.widget.ButtonProgressBar;
import com.eldatia.student.widget.likebutton.LikeButton;

import java.util.List;

/**
 * 短视频整页列表：每页显示封面、点赞/评论/分享数、点赞状态和关注按钮，
 * 播放和点击由页面在翻到该页时绑定
 */
public class ShortVideoAdapter extends BaseQuickAdapter<Feeds, ImageLoaderHolder> {

    public ShortVideoAdapter(int layoutResId, @Nullable List<Feeds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageLoaderHolder helper, Feeds feeds) {
        if (feeds.getFeedsDetail() != null) {
            helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(feeds.getFeedsDetail().getCoverUrl())
                    .imageView(helper.getView(R.id.iv_cover))
                    .isCenterCrop(true)
                    .build());
        }
        Feeds.feedsNumBean feedsNum = feeds.getFeedsNum();
        // Only the like count passes through UnitUtils.getFeedsActionCount; comment and share
        // counts are shown as plain integers, and a null feedsNum gives 0 for all three.
        helper.setText(R.id.tv_like_count, UnitUtils.getFeedsActionCount(feedsNum == null ? 0 : feedsNum.getPariseNum()))
                .setText(R.id.tv_comment_count, String.valueOf(feedsNum == null ? 0 : feedsNum.getWordsNum()))
                .setText(R.id.tv_share_count, String.valueOf(feedsNum == null ? 0 : feedsNum.getShareNum()));
        LikeButton likeButton = helper.getView(R.id.like_button);
        // The button shows liked when the current user's like value is above 0; null counts mean
        // not liked.
        likeButton.setLiked(feedsNum != null && feedsNum.getPariseNumCurr() > 0);
        // 已关注的作者不显示关注按钮
        ButtonProgressBar bpbFollow = helper.getView(R.id.bpb_follow);
        bpbFollow.setText("关注");
        // setGone keeps the view visible when the flag is true, so a follow status of 0 or less
        // shows the button; the text is reset on every bind because holders are reused.
        helper.setGone(R.id.bpb_follow, feeds.getCurrFollowStatus() <= 0);
    }
}
