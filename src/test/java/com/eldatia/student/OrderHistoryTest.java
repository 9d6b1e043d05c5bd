/*
 * Drives the order history screens under Robolectric against the backend that OrderTestBase.post
 * reaches over HTTP. Each test first builds orders through the same endpoints, playing the
 * teacher's accept, solve and hangup steps with teacher(), and only then opens the screens and
 * checks their text. The first test seeds three plain orders and one answered order with a voice
 * question, opens the order list from the MyFragment tab, opens the newest row and plays its
 * voice. The second test closes an order before any teacher accepts it and opens its detail
 * directly by orderId.
 */
package com.eldatia.student;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.activity.OrderDetailActivity;
import com.eldatia.student.mvp.ui.activity.OrderListActivity;
import com.eldatia.student.mvp.ui.fragment.MyFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryTest extends OrderTestBase {

    /** An order with a voice question that the teacher answered with two pictures in a two-minute call. */
    private static String answeredOrder(String voice) {
        // Subject 物理 tells this order apart from the 数学 rows that createOrder makes, and
        // askVoiceTimeSpan is in milliseconds: 3000 is expected to show as 3" on the detail
        // screen.
        JsonObject r = post("oms/order/create", "{\"studentPassportId\":\"1001\",\"askImgList\":[\"http://obs/q1.jpg\",\"http://obs/q2.jpg\"],"
                + "\"gradeValue\":\"初二\",\"subjectValue\":\"物理\",\"askVoice\":\"" + voice + "\",\"askVoiceTimeSpan\":3000}");
        String id = r.getAsJsonObject("data").get("orderId").getAsString();
        // The steps must run in this order: accept, status, solve with two answer pictures (which
        // gives the answer pager's "1/2"), an im/record call, then hangup.
        teacher("accept", id, "");
        post("oms/order/status", "{\"orderId\":\"" + id + "\"}");
        teacher("solve", id, "&info=http://obs/a1.jpg,http://obs/a2.jpg");
        // The call record is dated 110000 ms (110 s) before now, and the detail screen is expected
        // to show that duration as "2分钟".
        post("im/record", "{\"orderId\":\"" + id + "\",\"imType\":1,\"currTime\":" + (System.currentTimeMillis() - 110000) + "}");
        teacher("hangup", id, "");
        return id;
    }

    @Test
    public void myOrdersPageThroughAndOpenAnAnsweredOrderWithItsVoice() throws Exception {
        signIn();
        // The sleep spaces the three plain orders apart, so the answered order, created after
        // them, is the newest and should land in row 0.
        for (int i = 0; i < 3; i++) {
            createOrder();
            Thread.sleep(5);
        }
        // The same URL is registered with ShadowMediaPlayer before playback, so both places must
        // build it identically.
        String voice = System.getProperty("eldatia.obs.endpoint") + "/oms/oms/ask/voice/1001q.aac";
        String answered = answeredOrder(voice);
        MainTabActivity main = start(MainTabActivity.class, null);
        MyFragment my = null;
        // The loop keeps the MyFragment among the tab fragments; if there is none, my stays null
        // and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = (MyFragment) f;
            }
        }
        click(my.getView().findViewById(R.id.rl_order));
        OrderListActivity list = next(OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_order_list);
        // 第一页 3 条，滑到底加载第二页
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("初二物理", ((TextView) row(rows, 0).findViewById(R.id.tv_grade)).getText().toString());
        click(row(rows, 0));
        // peekNextStartedActivity leaves the intent queued, so next() can still take the detail
        // activity after the orderId check.
        Intent open = shadowOf(app).peekNextStartedActivity();
        assertEquals(answered, open.getStringExtra("orderId"));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The detail loads asynchronously, so the test waits for the answer pager, which reads
        // "1/2" because of the two answer pictures.
        waitFor(() -> "1/2".equals(((TextView) detail.findViewById(R.id.tv_answer_page_num)).getText().toString()));
        assertEquals("1/2", ((TextView) detail.findViewById(R.id.tv_ask_page_num)).getText().toString());
        assertEquals("已完成", ((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("2分钟", ((TextView) detail.findViewById(R.id.tv_time_content)).getText().toString());
        // 标签不再带单位：值已写着“分钟”
        assertEquals("讲解时长", ((TextView) ((ViewGroup) detail.findViewById(R.id.rl_time)).getChildAt(0)).getText().toString());
        assertEquals("3\"", ((TextView) detail.findViewById(R.id.tv_audio_duration)).getText().toString());
        // Gives the shadow player a 3000 ms track for this exact data source before the click
        // starts playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(detail.findViewById(R.id.fl_audio_speak_item));
        passTime(10);
        assertTrue(((ImageView) detail.findViewById(R.id.iv_audio_playing_animation)).getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void anOrderCancelledBeforeATeacherTookItOpensItsDetail() {
        signIn();
        String id = createOrder().getOrderId();
        // The close is sent while the order is still unaccepted.
        post("oms/order/close", "{\"orderId\":\"" + id + "\",\"closedReason\":101}");
        // 我的订单的一行打开详情时带的 orderId
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", id));
        waitFor(() -> "已取消".equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        assertEquals("1/2", ((TextView) detail.findViewById(R.id.tv_ask_page_num)).getText().toString());
        // With no teacher answer, both the answer card and the duration row are expected to be
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.cv_answer).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_time).getVisibility());
    }
}
