/*
 * Tests of the comment sheet opened from a video on the short-video tab. Each test opens the tab,
 * taps a video's comment icon, reads the CommentBottomSheetDialogFragment's list and sends text
 * through the input dialog. It then checks the on-screen counts and the comments the server
 * stored, using comments() and stored(). The list adapter always has one row more than the
 * comments loaded, so 3 + 1 means three comments shown.
 */
package com.eldatia.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.model.entry.FeedsAction;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.fragment.CommentBottomSheetDialogFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommentsTest extends FeedsTestBase {

    @Test
    public void commentsOfAVideo() {
        RecyclerView pager = openVideoTab();
        // swipeUp moves the pager to the next video, the one whose comments are checked as medium
        // 503.
        swipeUp(pager);
        // 503：4 条评论（7、6、5 和带 3 条回复的 1）
        View page = pager.getChildAt(0);
        assertEquals("4", text(page, R.id.tv_comment_count));
        page.findViewById(R.id.iv_comment).performClick();
        passTime(0);
        MainTabActivity main = (MainTabActivity) page.getContext();
        View sheet = fragment(main, CommentBottomSheetDialogFragment.class).getView();
        RecyclerView rv = sheet.findViewById(R.id.rv_comment);
        // The first page holds three of the four comments.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 + 1);
        assertEquals("4条评论", text(sheet, R.id.tv_comment_total));
        assertEquals("收藏了", text(row(rv, 0), R.id.tv_content));

        // 发表评论：插在最前面，视频上的评论数跟着变
        sheet.findViewById(R.id.ll_comment_input).performClick();
        // send returns the input's hint. A top-level comment is stored as type 40 with an empty
        // reply target.
        assertEquals("留下你的精彩评论吧", send("学到了"));
        waitFor(() -> rv.getAdapter().getItemCount() == 4 + 1);
        assertEquals("学到了", text(row(rv, 0), R.id.tv_content));
        assertEquals("5条评论", text(sheet, R.id.tv_comment_total));
        assertEquals("5", text(page, R.id.tv_comment_count));
        assertEquals(1, comments("503", 40, "1001", "", "学到了"));

        // 发表评论后仍能翻到底取第二页：评论 1
        row(rv, 4);
        waitFor(() -> rv.getAdapter().getItemCount() == 5 + 1);
        View first = row(rv, 4);
        assertEquals("颜色好漂亮", text(first, R.id.tv_content));
        RecyclerView replies = first.findViewById(R.id.rv_comment_reply);
        // Only two of the comment's three replies are shown until more is tapped.
        assertEquals(2, replies.getAdapter().getItemCount());
        first.findViewById(R.id.ll_comment_reply_more).performClick();
        waitFor(() -> replies.getAdapter().getItemCount() == 3);

        // 回复评论 1（王芳），再回复它的最后一条回复（赵雷）
        first.findViewById(R.id.rl_detaile).performClick();
        assertEquals("回复 @王芳 :", send("我也觉得"));
        waitFor(() -> replies.getAdapter().getItemCount() == 4);
        assertEquals(1, comments("w1", 41, "1001", "1002", "我也觉得"));
        passTime(0);
        row(replies, 3).performClick();
        assertEquals("回复 @赵雷 :", send("谢谢分享"));
        waitFor(() -> replies.getAdapter().getItemCount() == 5);
        assertEquals(1, comments("w1", 42, "1001", "1003", "谢谢分享"));

        // 给评论 5 点赞再取消
        View five = row(rv, 3);
        // The like count changes on screen at once; waitFor then follows praisedBy on comment 5 in
        // storage.
        assertEquals("1", text(five, R.id.tv_like_count));
        five.findViewById(R.id.like_button).performClick();
        assertEquals("2", text(five, R.id.tv_like_count));
        waitFor(() -> storedHas(stored("comments", "id", "5").getAsJsonArray("praisedBy"), "1001"));
        five.findViewById(R.id.like_button).performClick();
        assertEquals("1", text(five, R.id.tv_like_count));
        waitFor(() -> !storedHas(stored("comments", "id", "5").getAsJsonArray("praisedBy"), "1001"));
    }

    /** 后台发来的视频没带计数对象：抢沙发后评论数记为 1 */
    @Test
    public void firstCommentOnAVideoWithoutCounts() {
        RecyclerView pager = openVideoTab();
        // Clears the counts object on the first video's data, so commenting has to start the count
        // from nothing.
        FeedsTestBase.<Feeds>item(pager, 0).setFeedsNum(null);
        View page = pager.getChildAt(0);
        page.findViewById(R.id.iv_comment).performClick();
        passTime(0);
        View sheet = fragment((MainTabActivity) page.getContext(), CommentBottomSheetDialogFragment.class).getView();
        sheet.findViewById(R.id.ll_comment_input).performClick();
        send("沙发");
        waitFor(() -> "1条评论".equals(text(sheet, R.id.tv_comment_total)));
        assertEquals("1", text(page, R.id.tv_comment_count));
        assertEquals(1, comments("504", 40, "1001", "", "沙发"));
    }

    /** 展开回复时把这条评论滑出屏幕：回复照样接上，滑回来能看到 */
    @Test
    public void repliesArriveForACommentScrolledAway() {
        RecyclerView pager = openVideoTab();
        swipeUp(pager);
        View page = pager.getChildAt(0);
        page.findViewById(R.id.iv_comment).performClick();
        passTime(0);
        View sheet = fragment((MainTabActivity) page.getContext(), CommentBottomSheetDialogFragment.class).getView();
        RecyclerView rv = sheet.findViewById(R.id.rv_comment);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 + 1);
        row(rv, 3);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 + 1);
        row(rv, 3).findViewById(R.id.ll_comment_reply_more).performClick();
        // Scrolling far up recycles row 3 while its replies load. item() reads the data the
        // adapter holds, so the replies must attach there and show once row 3 is bound again.
        rv.scrollBy(0, -10000);
        assertEquals(null, rv.findViewHolderForAdapterPosition(3));
        FeedsAction first = item(rv, 3);
        waitFor(() -> first.getWordsReplyWithin().size() == 3);
        RecyclerView replies = row(rv, 3).findViewById(R.id.rv_comment_reply);
        assertEquals(3, replies.getAdapter().getItemCount());
    }
}
