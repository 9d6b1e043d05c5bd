package com.eldatia.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.student.mvp.ui.activity.ShortVideoActivity;
import com.eldatia.student.mvp.ui.fragment.CommentBottomSheetDialogFragment;
import com.eldatia.student.widget.ButtonProgressBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomePageTest extends FeedsTestBase {

    /** 王芳（1002）的主页，李明已关注她 */
    private PersonalHomePageActivity openHome() {
        signIn();
        PersonalHomePageActivity home = start(PersonalHomePageActivity.class,
                new Intent(app, PersonalHomePageActivity.class).putExtra("passportId", "1002"));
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
        follow.performClick();
        waitFor(() -> "关注".equals(follow.getText()));
        assertEquals(false, follows("1001", "1002"));
        follow.performClick();
        waitFor(() -> "取消关注".equals(follow.getText()));
        assertEquals(true, follows("1001", "1002"));

        // 动态：最新的 502，点赞并评论
        RecyclerView rv = home.findViewById(R.id.rv_dynamically);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        View first = row(rv, 0);
        assertEquals("英语音标小技巧", text(first, R.id.tv_content));
        first.findViewById(R.id.like_button).performClick();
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

    @Test
    public void likesTabOpensTheLikedVideos() {
        PersonalHomePageActivity home = openHome();
        tab(home.findViewById(R.id.magic_indicator), 1);
        RecyclerView rv = home.findViewById(R.id.rv_like);
        // 王芳赞过赵雷的 504 和 503
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        row(rv, 0).performClick();
        ShortVideoActivity videos = next(ShortVideoActivity.class);
        RecyclerView pager = videos.findViewById(R.id.rv_short_video);
        waitFor(() -> pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        assertEquals("1", text(page, R.id.tv_like_count));
        page.findViewById(R.id.like_button).performClick();
        assertEquals("2", text(page, R.id.tv_like_count));
        waitFor(() -> storedHas(stored("feeds", "feedsId", "504").getAsJsonArray("likedBy"), "1001"));

        page.findViewById(R.id.bpb_follow).performClick();
        waitFor(() -> follows("1001", "1003"));

        page.findViewById(R.id.iv_share).performClick();
        passTime(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_btn_share).performClick();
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
}
