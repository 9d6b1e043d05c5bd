// Stand-in for MVPArms' ImageLoader (library not served): loads images through the configured strategy.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.utils.Preconditions;

public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(mStrategy,
                "No image loader strategy: call GlobalConfigModule.Builder#imageLoaderStrategy in ConfigModule#applyOptions")
                .loadImage(context, config);
    }

    /**
     * This stub has no clear(), which the library's ImageLoader offers beside loadImage.
     */
    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return mStrategy;
    }
}
