package com.eldatia.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** Short videos, comments, search and personal pages: the student 1001 (李明) is signed in on both sides. */
public abstract class FeedsTestBase extends AppTestBase {

    protected void signIn() {
        storeUser("{\"passportId\":\"1001\",\"name\":\"李明\",\"status\":1}");
        synchronized (StubServer.class) {
            StubServer.state().addProperty("current", "1001");
        }
    }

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
