/*
 * Gives each row holder the image loader from the app component, so adapters can load pictures
 * without looking it up on each bind.
 */
package com.eldatia.student.mvp.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

/**
 * 带图片加载器的ViewHolder
 */
public class ImageLoaderHolder extends BaseViewHolder {
    private final ImageLoader mImageLoader;

    public ImageLoaderHolder(View view) {
        super(view);
        // Fetched once, from the view's context, when the holder is created.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
    }

    public ImageLoader getmImageLoader() {
        return mImageLoader;
    }
}
