// Stand-in for MVPArms' BaseImageLoaderStrategy (library not served): the way images are loaded; the app
// installs its GlideImageLoaderStrategy through GlobalConfigModule.Builder#imageLoaderStrategy.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.support.annotation.Nullable;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(@Nullable Context ctx, @Nullable T config);

    void clear(@Nullable Context ctx, @Nullable T config);
}
