// Stand-in for MVPArms' generated DaggerAppComponent (library not served): builds the AppComponent's
// singletons from the application and the GlobalConfigModule. Retrofit (on the configured base URL, over
// OkHttp, with the RxJava2 call adapter and the Gson converter) is built on first use.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.utils.Preconditions;

import dagger.internal.DoubleCheck;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    private static final int EXTRAS_MAX_SIZE = 150;

    private final Application mApplication;
    private final AppManager mAppManager;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final Cache<String, Object> mExtras;

    private DaggerAppComponent(Builder builder) {
        final GlobalConfigModule module = builder.globalConfigModule;
        mApplication = builder.application;
        mAppManager = AppManager.getAppManager().init(mApplication);
        // This is a default Gson, while MVPArms builds it from a GsonBuilder that the app's
        // configuration may adjust first.
        mGson = new Gson();
        // This stub uses a bare OkHttpClient with no timeouts or interceptors set, while MVPArms
        // builds its client with its own timeouts, a logging interceptor and any interceptors the
        // GlobalConfigModule adds.
        mRepositoryManager = new RepositoryManager(DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(module.provideBaseUrl())
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build()));
        mRxErrorHandler = RxErrorHandler.builder()
                .with(mApplication)
                .responseErrorListener(module.provideResponseErrorListener())
                .build();
        mImageLoader = new ImageLoader(module.provideImageLoaderStrategy());
        mExtras = new LruCache<>(EXTRAS_MAX_SIZE);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
