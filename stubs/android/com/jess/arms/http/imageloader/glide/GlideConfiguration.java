// Stand-in for MVPArms' Glide module (library not served): the app's AppGlideModule, from which Glide's
// annotation processor generates GlideArms and GlideRequest in this package. When Glide starts it lets the
// configured image loader strategy apply its options.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.ArmsUtils;

@GlideModule(glideName = "GlideArms")
public class GlideConfiguration extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        BaseImageLoaderStrategy strategy = ArmsUtils.obtainAppComponentFromContext(context)
                .imageLoader().getLoadImgStrategy();
        if (strategy instanceof GlideAppliesOptions) {
            ((GlideAppliesOptions) strategy).applyGlideOptions(context, builder);
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
