/*
 * Tests of the personal home page of user 1002, opened by the signed-in student 1001. They cover
 * following, the dynamics list, the likes tab that plays videos in ShortVideoActivity, and the
 * header's scrolling after the activity is recreated. Each action is checked on screen first, then
 * in the server's state through follows(), stored() and comments(). openHome and openLikedVideo
 * build the starting screens that several tests share.
 */
package com.eldatia.student;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.student.mvp.ui.activity.ShortVideoActivity;
import com.eldatia.student.mvp.ui.fragment.CommentBottomSheetDialogFragment;
import com.eldatia.student.server.StubServer;
import com.eldatia.student.widget.ButtonProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageTest extends FeedsTestBase {

    /** 王芳（1002）的主页，李明已关注她 */
    private PersonalHomePageActivity openHome() {
        signIn();
        PersonalHomePageActivity home = start(PersonalHomePageActivity.class,
                new Intent(app, PersonalHomePageActivity.class).putExtra("passportId", "1002"));
        // Returns only after the header shows the loaded name, so counts and the follow state come
        // from the server.
        waitFor(() -> "王芳".equals(text(home.findViewById(R.id.header_vp), R.id.tv_name)));
        return home;
    }

    @Test
    public void headerFollowAndDynamics() {
        PersonalHomePageActivity home = openHome();
        View header = home.findViewById(R.id.header_vp);
        assertEquals("智点ID：880002", text(header, R.id.tv_id));
        assertEquals("1", text(header, R.id.tv_fans_count));
        assertEquals("1", text(header, R.id.tv_like_count));
        ButtonProgressBar follow = home.findViewById(R.id.bpb_follow);
        assertEquals("取消关注", follow.getText());
        // Each tap toggles the button text. follows() then confirms the follow is removed or added
        // in storage.
        follow.performClick();
        waitFor(() -> "关注".equals(follow.getText()));
        assertEquals(false, follows("1001", "1002"));
        follow.performClick();
        waitFor(() -> "取消关注".equals(follow.getText()));
        assertEquals(true, follows("1001", "1002"));

        // 动态：最新的 502，点赞并评论
        RecyclerView rv = home.findViewById(R.id.rv_dynamically);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        // Row 0 is the newest dynamic, feed 502.
        View first = row(rv, 0);
        assertEquals("英语音标小技巧", text(first, R.id.tv_content));
        first.findViewById(R.id.like_button).performClick();
        // The like count goes from 0 to 1 at once; storage is checked afterwards.
        assertEquals("1", text(first, R.id.tv_like_count));
        waitFor(() -> storedHas(stored("feeds", "feedsId", "502").getAsJsonArray("likedBy"), "1001"));
        first.findViewById(R.id.iv_comment).performClick();
        passTime(0);
        View sheet = fragment(home, CommentBottomSheetDialogFragment.class).getView();
        sheet.findViewById(R.id.ll_comment_input).performClick();
        send("好方法");
        waitFor(() -> "1条评论".equals(text(sheet, R.id.tv_comment_total)));
        assertEquals("1", text(row(rv, 0), R.id.tv_comment_count));
        assertEquals(1, comments("502", 40, "1001", "", "好方法"));
    }

    /** 点赞页第一条（赵雷的 504）在 ShortVideoActivity 里播放 */
    private RecyclerView openLikedVideo() {
        PersonalHomePageActivity home = openHome();
        tab(home.findViewById(R.id.magic_indicator), 1);
        RecyclerView rv = home.findViewById(R.id.rv_like);
        // 王芳赞过赵雷的 504 和 503
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        // Tapping the first liked item opens ShortVideoActivity, started here through next().
        row(rv, 0).performClick();
        ShortVideoActivity videos = next(ShortVideoActivity.class);
        RecyclerView pager = videos.findViewById(R.id.rv_short_video);
        waitFor(() -> pager.getChildCount() > 0);
        return pager;
    }

    @Test
    public void likesTabOpensTheLikedVideos() {
        RecyclerView pager = openLikedVideo();
        ShortVideoActivity videos = (ShortVideoActivity) pager.getContext();
        View page = pager.getChildAt(0);
        assertEquals("1", text(page, R.id.tv_like_count));
        page.findViewById(R.id.like_button).performClick();
        assertEquals("2", text(page, R.id.tv_like_count));
        waitFor(() -> storedHas(stored("feeds", "feedsId", "504").getAsJsonArray("likedBy"), "1001"));

        // Following from the video page targets its author, 1003.
        page.findViewById(R.id.bpb_follow).performClick();
        waitFor(() -> follows("1001", "1003"));

        share(page);
        // Takes the activity that sharing started off the queue; the share count then updates on
        // the page.
        shadowOf(app).getNextStartedActivity();
        waitFor(() -> "1".equals(text(page, R.id.tv_share_count)));

        page.findViewById(R.id.iv_comment).performClick();
        passTime(0);
        View sheet = fragment(videos, CommentBottomSheetDialogFragment.class).getView();
        sheet.findViewById(R.id.ll_comment_input).performClick();
        send("好题");
        waitFor(() -> "1".equals(text(page, R.id.tv_comment_count)));
        assertEquals(1, comments("504", 40, "1001", "", "好题"));
    }

    /** 后台发来的视频没带计数对象：分享数和评论数都从 0 记起 */
    @Test
    public void likedVideoWithoutCountsCountsShareAndComment() {
        RecyclerView pager = openLikedVideo();
        // With the counts object cleared, both the share count and the comment count must start
        // from 0.
        FeedsTestBase.<Feeds>item(pager, 0).setFeedsNum(null);
        View page = pager.getChildAt(0);
        share(page);
        waitFor(() -> "1".equals(text(page, R.id.tv_share_count)));

        page.findViewById(R.id.iv_comment).performClick();
        passTime(0);
        View sheet = fragment((ShortVideoActivity) pager.getContext(), CommentBottomSheetDialogFragment.class).getView();
        sheet.findViewById(R.id.ll_comment_input).performClick();
        send("沙发");
        waitFor(() -> "1".equals(text(page, R.id.tv_comment_count)));
        assertEquals(1, comments("504", 40, "1001", "", "沙发"));
    }

    /** 关注失败（后台已记着这次关注）：按钮复原，还能再点 */
    @Test
    public void failedFollowOnALikedVideoLeavesTheButtonUsable() {
        View follow = openLikedVideo().getChildAt(0).findViewById(R.id.bpb_follow);
        synchronized (StubServer.class) {
            // Adding the follow beforehand makes the follow request fail. The button is disabled
            // during the request and must become enabled again and stay visible.
            StubServer.state().getAsJsonArray("follows").add("1001>1003");
        }
        follow.performClick();
        assertFalse(follow.isEnabled());
        waitFor(follow::isEnabled);
        assertEquals(View.VISIBLE, follow.getVisibility());
    }

    /** 手指在 view 上从 fromY 竖直拖到 toY，每步 10 像素 */
    private static void drag(View view, int fromY, int toY) {
        // Every event uses t as both its down time and event time. Each move is 10 px, and the
        // loop stops only when y equals toY, so the distance must be a multiple of 10; for
        // example, 400 to 300 gives ten moves.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int y = fromY; y != toY; ) {
            y += toY > y ? 10 : -10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** 转屏重建后表头跟着显示着的动态列表：列表没回到顶时下拉，表头不展开 */
    @Test
    public void headerFollowsTheShownListAfterRecreate() {
        signIn();
        ActivityController<PersonalHomePageActivity> c = Robolectric.buildActivity(PersonalHomePageActivity.class,
                new Intent(app, PersonalHomePageActivity.class).putExtra("passportId", "1002")).setup();
        controllers.add(c);
        // recreate replaces the activity, so c.get() returns the new instance.
        c.recreate();
        PersonalHomePageActivity home = c.get();
        RecyclerView rv = home.findViewById(R.id.rv_dynamically);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        View header = home.findViewById(R.id.header_vp);
        // 上滑收起一部分表头，再把列表往下滚
        drag(header, 400, 300);
        int collapsed = header.getScrollY();
        assertTrue(collapsed > 0);
        // With the list scrolled down by 200, a 50 px downward drag must leave the header's
        // scrollY unchanged, because the list is not at its top.
        rv.scrollBy(0, 200);
        drag(header, 300, 350);
        assertEquals(collapsed, header.getScrollY());
    }
}
