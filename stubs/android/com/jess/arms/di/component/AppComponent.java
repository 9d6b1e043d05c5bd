// Stand-in for MVPArms' AppComponent (library not served): the app-wide objects that the screens' Dagger
// components depend on. DaggerAppComponent builds it (hand-written, no Dagger compiler runs).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@Singleton
public interface AppComponent {

    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    /**
     * A store any part of the app may use to share objects.
     */
    Cache<String, Object> extras();
}
