// Stand-in for MVPArms' GlideAppliesOptions (library not served): an image loader strategy that also sets
// Glide's options when Glide starts.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public interface GlideAppliesOptions {

    void applyGlideOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
