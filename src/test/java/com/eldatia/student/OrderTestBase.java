package com.eldatia.student;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eldatia.student.app.EldaTiaApplication;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.server.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** The signed-in student 1001 and the teacher's side of an order, through the stand-in server's paths. */
abstract class OrderTestBase extends AppTestBase {

    /** What the screens posted under the tag "orderType" (AskFragment resets its page on them). */
    protected final List<String> orderTypes = new ArrayList<>();

    @Subscriber(tag = "orderType")
    public void onOrderType(String type) {
        orderTypes.add(type);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
        EldaTiaApplication.isAVChatting = false;
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        // 进程随测试结束：应用在 onCreate 登记、从不注销的来电观察者不留给下一个测试
        ((List<?>) ReflectionHelpers.getField(AVChatManager.getInstance(), "incomingCallObservers")).clear();
    }

    /** Picks a row of the latest ListChoiceDialog. */
    protected static void chooseItem(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, position, position);
        passTime(0);
    }

    /** A row of a list, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** POSTs a JSON body to the stand-in backend and returns its whole answer. */
    protected static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("eldatia.api.url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The teacher's side: accept, refuse, solve (info = answer picture urls) or hangup. */
    protected static void teacher(String action, String orderId, String extra) {
        JsonObject r = post("teacher/" + action + "?orderId=" + orderId + extra, "{}");
        assertTrue(r.toString(), r.get("success").getAsBoolean());
    }

    /** An order as oms/order/create answers it (what AskFragment hands to FindTeacherActivity). */
    protected static OrderDetail createOrder() {
        JsonObject r = post("oms/order/create", "{\"studentPassportId\":\"1001\",\"askImgList\":[\"http://obs/q1.jpg\",\"http://obs/q2.jpg\"],"
                + "\"gradeValue\":\"初二\",\"subjectValue\":\"数学\",\"askVoice\":\"\",\"askVoiceTimeSpan\":0}");
        return new Gson().fromJson(r.get("data"), OrderDetail.class);
    }

    /** The order as oms/order/detail answers it now. */
    protected static OrderDetail detail(String orderId) {
        return new Gson().fromJson(post("oms/order/detail", "{\"orderId\":\"" + orderId + "\"}").get("data"), OrderDetail.class);
    }

    /** The stand-in server's stored order. */
    protected static JsonObject order(String orderId) {
        synchronized (StubServer.class) {
            for (com.google.gson.JsonElement e : StubServer.state().getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        throw new AssertionError("no order " + orderId);
    }
}
