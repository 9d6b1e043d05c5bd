package com.eldatia.student;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Short videos, comments, search and personal pages: the student 1001 (李明) is signed in on both sides. */
public abstract class FeedsTestBase extends AppTestBase {

    /** The signed-in app's main screen on the short-video tab, tapped as the user does; returns the suggested feed. */
    protected RecyclerView openVideoTab() {
        signIn();
        MainTabActivity main = start(MainTabActivity.class, null);
        // 底部标签在 vp_main 之后（vp_main 里的页面也有 magic_indicator）
        View pager = main.findViewById(R.id.vp_main);
        ViewGroup bar = (ViewGroup) pager.getParent();
        tab(bar.getChildAt(bar.indexOfChild(pager) + 1), 2);
        RecyclerView rv = main.findViewById(R.id.rv_suggested_video);
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at an adapter position, scrolled into view as the user scrolls to it. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        passTime(0);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The item at a data position of a list's adapter, as the app received it from the server. */
    @SuppressWarnings("unchecked")
    static <T> T item(RecyclerView rv, int position) {
        return ((List<T>) ReflectionHelpers.getField(rv.getAdapter(), "mData")).get(position);
    }

    /** Taps a video page's share icon, then the share button of the dialog that opens. */
    static void share(View page) {
        page.findViewById(R.id.iv_share).performClick();
        passTime(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_btn_share).performClick();
    }

    /** Types into the InputBottomDialog that opened last and sends; returns its hint. */
    static String send(String text) {
        passTime(200);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText et = input.findViewById(R.id.et_comment_input);
        et.setText(text);
        input.findViewById(R.id.btn_comment_send).performClick();
        return et.getHint().toString();
    }

    /** How many comments or replies the stand-in server holds with these fields. */
    static int comments(String medium, int type, String from, String to, String text) {
        int n = 0;
        synchronized (StubServer.class) {
            for (JsonElement e : StubServer.state().getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                n += medium.equals(c.get("mediumId").getAsString()) && c.get("type").getAsInt() == type && from.equals(c.get("from").getAsString())
                        && to.equals(c.get("to").getAsString()) && text.equals(c.get("text").getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    /** Taps title index of a MagicIndicator. */
    protected static void tab(View indicator, int index) {
        ((CommonNavigator) ((MagicIndicator) indicator).getChildAt(0)).getTitleContainer().getChildAt(index).performClick();
        passTime(0);
    }

    /** Flings a vertical video pager up by one page and lets it settle. */
    protected static void swipeUp(RecyclerView pager) {
        pager.fling(0, 4000);
        passTime(1000);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** An object of the stand-in server's state (feeds, comments, users) whose field equals value. */
    protected static JsonObject stored(String key, String field, String value) {
        synchronized (StubServer.class) {
            for (JsonElement e : StubServer.state().getAsJsonArray(key)) {
                if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    protected static boolean storedHas(JsonArray set, String value) {
        synchronized (StubServer.class) {
            return set.toString().contains("\"" + value + "\"");
        }
    }

    protected static boolean follows(String from, String to) {
        synchronized (StubServer.class) {
            return storedHas(StubServer.state().getAsJsonArray("follows"), from + ">" + to);
        }
    }
}
