// Stand-in for MVPArms' AppLifecycles (library not served): work a ConfigModule wants done when the
// application is created.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.support.annotation.NonNull;

public interface AppLifecycles {

    void onCreate(@NonNull Application application);
}
