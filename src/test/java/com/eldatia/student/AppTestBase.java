package com.eldatia.student;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eldatia.student.server.StubServer;
import com.eldatia.student.utils.CommonUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android does (Application and activities from the manifest) against the stand-in
 * server in stubs/server, which each test class starts on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void grantPermissions() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // ButterKnife turns clicks back on through the main looper; a test that ended right after a click
        // would leave them off for the next one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @org.junit.After
    public void destroyActivities() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed
            }
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Starts the activity that was started last (by any screen), with the intent it was sent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> type) {
        // Robolectric hands back the newest start first; older ones are dropped.
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop
        }
        assertNotNull("no activity was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, intent);
    }

    /** Idles the main looper until the condition holds (requests come back through it). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 学生 1001（seed.json 的李明）已登录：本机存着他，替身后台也认他 */
    protected void signIn() {
        serverSignIn("1001");
        storeUser("{\"passportId\":\"1001\",\"zhdId\":\"880001\",\"name\":\"李明\",\"status\":1,\"imAccount\":\"1001\",\"imToken\":\"t\"}");
    }

    /** 替身后台的当前学生（应用不带 token：后台记最后登录的学生） */
    protected static void serverSignIn(String passportId) {
        synchronized (StubServer.class) {
            StubServer.state().addProperty("current", passportId);
        }
    }

    /** 点击后让主线程跑完点击排下的事（对话框按钮、启动的页面、ButterKnife 的防连点复位） */
    protected static void click(View view) {
        view.performClick();
        passTime(0);
    }

    protected static void click(Activity page, int id) {
        click(page.findViewById(id));
    }

    protected void storeUser(String json) {
        CommonUtils.setShareForEntry(app, "userinfo", new com.google.gson.Gson().fromJson(json, com.eldatia.student.mvp.model.entry.UserInfo.class));
    }
}
