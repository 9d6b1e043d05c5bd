/*
 * Binds a comment row and the nested list of its replies. Each bind also writes to the
 * FeedsAction: a missing count bean or reply list is created and stored back, and like taps change
 * the counts in place, so the changes remain after rows are recycled. Like taps and reply taps
 * leave the adapter only as EventBus posts, which carry the prior like state or the comment and
 * reply indexes. Taps on the row body and on the more-replies bar reach the host through the
 * adapter's child-click listener.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.mvp.model.entry.FeedsAction;
import com.eldatia.student.mvp.model.entry.ReplyPosition;
import com.eldatia.student.mvp.ui.holder.ShortViewCommentHolder;
import com.eldatia.student.utils.TimeUtils;
import com.eldatia.student.widget.likebutton.LikeButton;
import com.eldatia.student.widget.likebutton.OnLikeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 短视频评论列表：评论者头像、昵称、内容、时间、点赞，以及该评论下的回复。
 * 点赞通过EventBus "10003"、点击某条回复通过 "10002" 通知评论弹窗
 */
public class ShortVideoCommentAdapter extends BaseQuickAdapter<FeedsAction, ShortViewCommentHolder> {

    public ShortVideoCommentAdapter(int layoutResId, @Nullable List<FeedsAction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ShortViewCommentHolder helper, FeedsAction item) {
        if (item.getFromPassportInfo() != null) {
            // The avatar falls back to the default student image both on a load error and when the
            // url is null.
            helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getFromPassportInfo().getHeadImagePage())
                    .errorPic(R.mipmap.student_avatar)
                    .fallback(R.mipmap.student_avatar)
                    .imageView(helper.getView(R.id.iv_avatar))
                    .isCircle(true)
                    .build());
            helper.setText(R.id.tv_name, item.getFromPassportInfo().getName());
        }
        if (item.getActionText() != null) {
            // createTime is read as epoch milliseconds by the Date constructor.
            helper.setText(R.id.tv_content, item.getActionText().getText())
                    .setText(R.id.tv_create_time, TimeUtils.getDateString(new Date(item.getActionText().getCreateTime())));
        }
        if (item.getActionNum() == null) {
            // Storing a fresh bean in the item lets the count changes made by the listener persist
            // across rebinds.
            item.setActionNum(new FeedsAction.actionNumBean());
        }
        FeedsAction.actionNumBean actionNum = item.getActionNum();
        helper.setText(R.id.tv_like_count, String.valueOf(actionNum.getPariseNum()));
        LikeButton likeButton = helper.getView(R.id.like_button);
        likeButton.setLiked(actionNum.getPariseNumCurr() > 0);
        // Each bind replaces the previous listener with one that captures this item's actionNum
        // and this holder.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // postLike runs before the state changes, so the event carries the state from
                // before the tap; e.g. count 3, not liked: the event carries 0, then the state
                // becomes 1 and the text shows 4.
                postLike(item);
                actionNum.setPariseNumCurr(1);
                actionNum.setPariseNum(actionNum.getPariseNum() + 1);
                ((TextView) helper.getView(R.id.tv_like_count)).setText(String.valueOf(actionNum.getPariseNum()));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                postLike(item);
                actionNum.setPariseNumCurr(0);
                // Floored at 0, so unliking at a count of 0 keeps 0 rather than -1.
                actionNum.setPariseNum(Math.max(0, actionNum.getPariseNum() - 1));
                ((TextView) helper.getView(R.id.tv_like_count)).setText(String.valueOf(actionNum.getPariseNum()));
            }
        });

        // 回复列表直接使用评论里的列表，新加载的回复也会留在评论数据中
        if (item.getWordsReplyWithin() == null) {
            item.setWordsReplyWithin(new ArrayList<>());
        }
        List<FeedsAction> replies = item.getWordsReplyWithin();
        ReplyAdapter replyAdapter = helper.getReplyAdapter();
        replyAdapter.setNewData(replies);
        replyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReplyPosition replyPosition = new ReplyPosition();
            // Header rows are subtracted so the index matches the data list; e.g. with one header,
            // the row at adapter position 3 is comment 2.
            replyPosition.setCommentPostion(helper.getAdapterPosition() - getHeaderLayoutCount());
            replyPosition.setReplyPosition(position);
            EventBus.getDefault().post(replyPosition, EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_REPLY_REPLY);
        });
        // Every reply-area view is reset on each bind, because a recycled row may still show
        // another comment's state; e.g. 5 replies on the server with 2 loaded shows the more bar
        // with its arrow and no spinner.
        helper.setGone(R.id.rv_comment_reply, !replies.isEmpty())
                // 服务端还有未加载的回复时显示“展开更多回复”
                .setGone(R.id.ll_comment_reply_more, !replies.isEmpty() && actionNum.getWordsReplyNum() > replies.size())
                .setGone(R.id.iv_comment_reply_more_down, true)
                .setGone(R.id.pb_comment_reply_more_loading, false)
                .addOnClickListener(R.id.rl_detaile)
                .addOnClickListener(R.id.ll_comment_reply_more);
    }

    /**
     * 发出点赞事件，带上点击前的点赞状态，由评论弹窗决定点赞还是取消
     */
    private void postLike(FeedsAction item) {
        // The event is a new object carrying only the text and the like flag from before the tap,
        // not the item itself.
        FeedsAction event = new FeedsAction();
        event.setActionText(item.getActionText());
        FeedsAction.actionNumBean num = new FeedsAction.actionNumBean();
        num.setPariseNumCurr(item.getActionNum().getPariseNumCurr());
        event.setActionNum(num);
        EventBus.getDefault().post(event, EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_COMMENT_LIKE);
    }

    /**
     * 一条评论下的回复列表：“回复者 回复 被回复者：内容”
     */
    public static class ReplyAdapter extends BaseQuickAdapter<FeedsAction, BaseViewHolder> {

        public ReplyAdapter() {
            super(R.layout.widget_item_comment_reply, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedsAction item) {
            // A part is skipped when its passport or text is missing, but the full-width colon is
            // always appended, so an empty reply renders as just that colon.
            StringBuilder sb = new StringBuilder();
            if (item.getFromPassportInfo() != null) {
                sb.append(item.getFromPassportInfo().getName());
            }
            if (item.getToPassportInfo() != null) {
                sb.append(" 回复 ").append(item.getToPassportInfo().getName());
            }
            sb.append("：");
            if (item.getActionText() != null) {
                sb.append(item.getActionText().getText());
            }
            helper.setText(R.id.tv_reply_content, sb.toString());
        }
    }
}
