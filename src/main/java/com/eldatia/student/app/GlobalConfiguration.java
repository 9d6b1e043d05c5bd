/*
 * Supplies MVPArms with app-wide settings: the API base URL, the Glide image loader strategy, the
 * response error listener and one activity lifecycle callback. That callback styles the shared
 * toolbar of any activity that implements IActivityToolBar. It reads the colors and back-button
 * visibility from the activity each time the activity starts.
 */
package com.eldatia.student.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.eldatia.student.R;
import com.eldatia.student.app.imageloader.GlideImageLoaderStrategy;
import com.eldatia.student.mvp.model.api.Api;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * MVPArms 全局配置（在 AndroidManifest 中以 meta-data 声明）：接口地址、图片加载、错误处理与标题栏样式
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * When the system property is not set, the base URL falls back to Api.APP_DOMAIN. The error
     * listener registered here is what turns request failures into toasts.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // 接口地址可由系统属性 eldatia.api.url 指定（测试时指向本机）
        builder.baseurl(System.getProperty("eldatia.api.url", Api.APP_DOMAIN))
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .responseErrorListener(new ResponseErrorListenerImpl());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // Adding to this list attaches the callback. It then sees every activity and filters by
        // interface itself.
        lifecycles.add(new ToolbarLifecycleCallbacks());
    }

    /**
     * 实现了 {@link IActivityToolBar} 的页面：标题取页面的 label，返回按钮点击即返回，并按接口设置显示与颜色
     */
    private static final class ToolbarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Runs on every start rather than once on create. Views set by setContentView already
         * exist by then, and the styling is applied again whenever the page comes back to the
         * foreground.
         */
        @Override
        public void onActivityStarted(Activity activity) {
            if (!(activity instanceof IActivityToolBar)) {
                return;
            }
            IActivityToolBar toolBar = (IActivityToolBar) activity;
            // Every view lookup is null-checked, so a page that implements the interface but lacks
            // one of these views just skips that step.
            View toolbar = activity.findViewById(R.id.toolbar);
            // A color id of 0 keeps the layout's own background. ContextCompat.getColor turns the
            // resource id into an ARGB value.
            if (toolbar != null && toolBar.getToolbarBackgroudColor() != 0) {
                toolbar.setBackgroundColor(ContextCompat.getColor(activity, toolBar.getToolbarBackgroudColor()));
            }
            TextView title = activity.findViewById(R.id.toolbar_title);
            if (title != null) {
                // activity.getTitle() is the manifest label unless the page called setTitle before
                // starting.
                title.setText(activity.getTitle());
                if (toolBar.getToolbarTitleColor() != 0) {
                    title.setTextColor(ContextCompat.getColor(activity, toolBar.getToolbarTitleColor()));
                }
            }
            View back = activity.findViewById(R.id.toolbar_back);
            if (back != null) {
                back.setVisibility(toolBar.getToolbarBackVisible() ? View.VISIBLE : View.GONE);
                // The click goes through onBackPressed, so any back handling the page overrides
                // still runs.
                back.setOnClickListener(v -> activity.onBackPressed());
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
