// Stand-in for MVPArms' GlobalConfigModule (library not served): the settings a ConfigModule gives in
// applyOptions (base URL, image loader strategy, error listener), read by DaggerAppComponent.
package com.jess.arms.di.module;

import android.support.annotation.NonNull;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class GlobalConfigModule {
    private final String mBaseUrl;
    private final BaseImageLoaderStrategy mLoaderStrategy;
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mLoaderStrategy = builder.loaderStrategy;
        this.mErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public String provideBaseUrl() {
        // This throws when no base URL was set, while MVPArms falls back to a default one.
        return Preconditions.checkNotNull(mBaseUrl, "Base URL required: call GlobalConfigModule.Builder#baseurl in ConfigModule#applyOptions");
    }

    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        return mLoaderStrategy;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        // This is null when no listener was set, while MVPArms hands back
        // ResponseErrorListener.EMPTY.
        return mErrorListener;
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
