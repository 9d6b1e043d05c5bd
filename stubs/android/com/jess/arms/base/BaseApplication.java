// Stand-in for MVPArms' BaseApplication (library not served): reads the ConfigModules named in the manifest
// (<meta-data android:name="<class>" android:value="ConfigModule"/>), lets them fill the GlobalConfigModule,
// builds the AppComponent from it, and registers the AppManager, the RxLifecycle feed for
// FragmentLifecycleable fragments and the activity lifecycle callbacks the modules inject.
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.integration.lifecycle.FragmentLifecycleForRxLifecycle;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        List<ConfigModule> modules = new ManifestParser(this).parse();

        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        List<ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
        for (ConfigModule module : modules) {
            module.applyOptions(this, builder);
            // Only the modules' options and activity lifecycles are collected here, while MVPArms
            // also gathers their application and fragment lifecycles.
            module.injectActivityLifecycle(this, activityLifecycles);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(this)
                .globalConfigModule(builder.build())
                .build();

        // Here the AppManager is registered as the callbacks itself, while MVPArms registers an
        // ActivityLifecycle that holds the AppManager and also sets up each activity and fragment;
        // in this stub, BaseActivity and BaseFragment set up their own components instead.
        registerActivityLifecycleCallbacks(mAppComponent.appManager());
        registerActivityLifecycleCallbacks(new FragmentCallbacksInstaller(new FragmentLifecycleForRxLifecycle()));
        for (ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent, "AppComponent is built in BaseApplication#onCreate");
        return mAppComponent;
    }

    /**
     * Hangs the fragment lifecycle callbacks on every FragmentActivity as it is created, child fragments
     * included.
     */
    private static final class FragmentCallbacksInstaller implements ActivityLifecycleCallbacks {
        private final FragmentManager.FragmentLifecycleCallbacks mCallbacks;

        FragmentCallbacksInstaller(FragmentManager.FragmentLifecycleCallbacks callbacks) {
            this.mCallbacks = callbacks;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(mCallbacks, true);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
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
