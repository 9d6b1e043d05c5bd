/*
 * Robolectric test of paged loading in the user list. Eight extra users are added to the stub
 * server. The first page must hold 10 rows, and scrolling to the end must bring the total to 13
 * with the last added user at the bottom. lay() gives the list a fixed 320×200 size, so only part
 * of a page is laid out and scrolling is needed.
 */
package com.eldatia.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldatia.student.mvp.ui.activity.UserActivity;
import com.eldatia.student.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserListTest extends AppTestBase {

    /** 列表只有 200 像素高，放不下一页 */
    private static void lay(RecyclerView rv) {
        // EXACTLY specs pin the size, so the list cannot grow to fit all its rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 200);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        synchronized (StubServer.class) {
            for (int i = 1; i <= 8; i++) {
                JsonObject u = new JsonObject();
                u.addProperty("passportId", String.valueOf(3000 + i));
                u.addProperty("zhdId", "77000" + i);
                u.addProperty("name", "学生" + i);
                StubServer.state().getAsJsonArray("users").add(u);
            }
        }
        // 应用里没有页面启动 UserActivity，直接启动
        UserActivity users = start(UserActivity.class, new Intent(app, UserActivity.class));
        RecyclerView rv = users.findViewById(R.id.rv_user);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        lay(rv);
        assertEquals("李明", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // A scroll far beyond the content reaches the end of the list, which is what has to
        // trigger the next page.
        rv.scrollBy(0, 10000);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        // Scrolling to the last position and laying out again brings that row into view as the
        // last child.
        rv.scrollToPosition(12);
        lay(rv);
        TextView last = (TextView) rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.tv_name);
        assertEquals("学生8", last.getText().toString());
    }
}
