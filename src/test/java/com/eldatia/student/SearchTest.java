/*
 * Tests the short-video user search: users added to StubServer's state are searched from the video
 * tab, the results are paged by laying out the last row, and one result is opened. The search
 * helper waits until the list has stopped growing before it sends a new keyword. Row counts
 * include one adapter item beyond the results, hence the "+ 1" in the counts. The last step blanks
 * a result's user data and checks that its rebound row shows empty text.
 */
package com.eldatia.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;
import com.eldatia.student.mvp.ui.activity.ShortVideoSearchActivity;
import com.eldatia.student.mvp.ui.activity.ShortVideoSearchFinishActivity;
import com.eldatia.student.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchTest extends FeedsTestBase {

    /**
     * Wraps InterruptedException in a RuntimeException so callers need no throws clause.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    private static void search(ShortVideoSearchFinishActivity found, String keyword) {
        // 先等自动加载的下一页回来（列表不再变化），新搜索的结果才不会被它接上
        RecyclerView rv = found.findViewById(R.id.rv_search_finish_user);
        // Reads the count every 50 ms or more and returns only after five reads in a row match;
        // count starts at -1, so the first read never counts as a match.
        for (int same = 0, count = -1; same < 5; ) {
            int before = count;
            waitFor(() -> true);
            sleep(50);
            count = rv.getAdapter().getItemCount();
            same = count == before ? same + 1 : 0;
        }
        ((EditText) found.findViewById(R.id.et_input)).setText(keyword);
        found.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void searchUsersAndOpenOne() {
        // 20 个“同学”：一屏放不下，要翻页
        synchronized (StubServer.class) {
            for (int i = 10; i < 30; i++) {
                JsonObject u = new JsonObject();
                // Row i holds user "30"+i with zhdId "7700"+i, so row 1 shows 770011 and row 5
                // opens 3015.
                u.addProperty("passportId", "30" + i);
                u.addProperty("zhdId", "7700" + i);
                u.addProperty("name", "同学" + i);
                StubServer.state().getAsJsonArray("users").add(u);
            }
        }
        RecyclerView video = openVideoTab();
        video.getRootView().findViewById(R.id.rl_video_search).performClick();
        ShortVideoSearchActivity search = next(ShortVideoSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_input)).setText(" 同学 ");
        search.findViewById(R.id.tv_search).performClick();
        ShortVideoSearchFinishActivity found = next(ShortVideoSearchFinishActivity.class);
        RecyclerView rv = found.findViewById(R.id.rv_search_finish_user);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 3);
        assertEquals("同学10", text(row(rv, 0), R.id.tv_name));
        assertEquals("智点ID：770011", text(row(rv, 1), R.id.tv_id));

        // 新的搜索从第一页开始
        search(found, "赵");
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 1);
        assertEquals("赵雷", text(row(rv, 0), R.id.tv_name));
        search(found, "同学");
        waitFor(() -> rv.getAdapter().getItemCount() > 3);
        // 滚到最后一行取下一页，直到 20 个
        while (rv.getAdapter().getItemCount() < 20 + 1) {
            int count = rv.getAdapter().getItemCount();
            // Laying out the last row binds it, and binding that row is what makes the list load
            // the next page.
            row(rv, count - 1);
            waitFor(() -> rv.getAdapter().getItemCount() > count);
        }
        assertEquals("同学29", text(row(rv, 19), R.id.tv_name));

        row(rv, 5).performClick();
        assertEquals("3015", next(PersonalHomePageActivity.class).getIntent().getStringExtra("passportId"));

        // 后台这一条没带用户信息：复用的行清空，不留别人的名字和 ID
        FeedsTestBase.<ShortVideoSearchUser>item(rv, 19).setFollowPassport(null);
        row(rv, 0);
        View last = row(rv, 19);
        assertEquals("", text(last, R.id.tv_name));
        assertEquals("", text(last, R.id.tv_id));
    }
}
