/*
 * Robolectric tests of the short-video tab, built on FeedsTestBase helpers. Each test opens the
 * tab as user 1001 and acts on the first video page: like and unlike, follow, or share. It then
 * polls the stub server's stored feed or follow record until it matches. Other cases cover a
 * follow the server already holds, a share on a video whose count object was cleared, paging past
 * the third video, and switching to the followed title's page.
 */
package com.eldatia.student;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.student.mvp.ui.fragment.FollowedVideoFragment;
import com.eldatia.student.server.StubServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends FeedsTestBase {

    /** 推荐：点赞/取消、关注、分享、翻到底加载下一页、作者行打开个人主页 */
    @Test
    public void suggestedFeed() {
        RecyclerView rv = openVideoTab();
        // 第一页最新的 504：赵雷（1003）的视频，1 个赞，未关注
        View page = rv.getChildAt(0);
        assertEquals("1", text(page, R.id.tv_like_count));
        page.findViewById(R.id.like_button).performClick();
        // The count on screen changes at once on click, while the stored likedBy list is only
        // polled afterwards.
        assertEquals("2", text(page, R.id.tv_like_count));
        waitFor(() -> storedHas(stored("feeds", "feedsId", "504").getAsJsonArray("likedBy"), "1001"));
        page.findViewById(R.id.like_button).performClick();
        assertEquals("1", text(page, R.id.tv_like_count));
        waitFor(() -> !storedHas(stored("feeds", "feedsId", "504").getAsJsonArray("likedBy"), "1001"));

        View follow = page.findViewById(R.id.bpb_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        waitFor(() -> follows("1001", "1003"));
        // 关注成功 300 ms 后按钮收起
        waitFor(() -> {
            passTime(300);
            return follow.getVisibility() == View.GONE;
        });

        share(page);
        // Sharing starts a system chooser; the share count is then polled until the view and the
        // stored feed both show 1.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        waitFor(() -> "1".equals(text(page, R.id.tv_share_count)));
        assertEquals(1, stored("feeds", "feedsId", "504").get("shareNum").getAsInt());

        // 每页 3 条：翻到第三页时取下一页，第四页是王芳（1002）的 501
        assertEquals(3 + 1, rv.getAdapter().getItemCount());
        swipeUp(rv);
        swipeUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 4 + 1);
        swipeUp(rv);
        // After the third swipe the fourth video is child 0, and its author row should open that
        // author's home page with the author's passportId.
        rv.getChildAt(0).findViewById(R.id.ll_user).performClick();
        PersonalHomePageActivity home = next(PersonalHomePageActivity.class);
        assertEquals("1002", home.getIntent().getStringExtra("passportId"));
    }

    /** 关注失败（后台已记着这次关注）：按钮复原，还能再点 */
    @Test
    public void failedFollowLeavesTheButtonUsable() {
        RecyclerView rv = openVideoTab();
        View follow = rv.getChildAt(0).findViewById(R.id.bpb_follow);
        synchronized (StubServer.class) {
            // The follow is stored on the server before the click, so the request fails and the
            // button must return to enabled and visible.
            StubServer.state().getAsJsonArray("follows").add("1001>1003");
        }
        follow.performClick();
        // The button stays disabled while the follow request is outstanding.
        assertFalse(follow.isEnabled());
        waitFor(follow::isEnabled);
        assertEquals(View.VISIBLE, follow.getVisibility());
    }

    /** 后台发来的视频没带计数对象：分享成功后分享数从 0 记到 1 */
    @Test
    public void shareOfAVideoWithoutCountsIsCounted() {
        RecyclerView rv = openVideoTab();
        // The counts are removed from the already bound item, so the share is counted from a
        // missing object rather than from a stored number.
        FeedsTestBase.<Feeds>item(rv, 0).setFeedsNum(null);
        View page = rv.getChildAt(0);
        share(page);
        waitFor(() -> "1".equals(text(page, R.id.tv_share_count)));
        assertEquals(1, stored("feeds", "feedsId", "504").get("shareNum").getAsInt());
    }

    /** “关注”标题有自己的页面 */
    @Test
    public void followedTitleShowsItsPage() {
        RecyclerView rv = openVideoTab();
        ViewPager pager = (ViewPager) rv.getRootView().findViewById(R.id.vp_short_video);
        // tab() selects index 1 of the indicator beside the pager, and the pager is expected to
        // follow it.
        tab(((ViewGroup) pager.getParent()).findViewById(R.id.magic_indicator), 1);
        assertEquals(1, pager.getCurrentItem());
        FollowedVideoFragment followed = (FollowedVideoFragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(followed.getView().isShown());
    }
}
