// Stand-in for MVPArms' ConfigModule (library not served): the app's configuration hook. An implementation
// is named in the manifest as <meta-data android:name="<its class name>" android:value="ConfigModule"/>
// inside <application>; BaseApplication creates it with its no-argument constructor.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {

    /**
     * Sets the base URL, the image loader strategy and the error listener.
     */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    default void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
