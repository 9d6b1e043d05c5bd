/*
 * Options object for a single Glide image request. It is built with the fluent Builder and read by
 * GlideImageLoaderStrategy through getters. url, imageView and errorPic are fields of the
 * ImageConfig base class; the constructor copies them and the other Builder values into the
 * instance. Some options are read as derived booleans, such as isBlurImage, which is true when
 * blurValue is above 0.
 */
package com.eldatia.student.app.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.jess.arms.http.imageloader.ImageConfig;

/**
 * {@link GlideImageLoaderStrategy} 的图片加载配置，通过 {@link #builder()} 创建
 */
public class ImageConfigImpl extends ImageConfig {
    /**
     * 缓存策略 0-4，见 GlideImageLoaderStrategy，默认 0（缓存所有版本）
     */
    private int cacheStrategy;
    /**
     * Resource id copied from the Builder. It is 0 when fallback was never called.
     */
    private int fallback;
    private int imageRadius;
    private int blurValue;
    private int overrideWidth;
    private int overrideHeight;
    private Transformation<Bitmap> transformation;
    private ImageView[] imageViews;
    private boolean isCrossFade;
    private boolean isCenterCrop;
    private boolean isCircle;
    private boolean isClearMemory;
    private boolean isClearDiskCache;

    /**
     * Private, so instances come only from Builder.build(). The assignments to url, imageView and
     * errorPic write fields inherited from ImageConfig.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
        this.isCrossFade = builder.isCrossFade;
        this.isCenterCrop = builder.isCenterCrop;
        this.isCircle = builder.isCircle;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
    }

    /**
     * Each call returns a fresh Builder with every value at its default: null url and view, 0 for
     * ids and sizes, and false for flags.
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public int getFallback() {
        return fallback;
    }

    /**
     * A radius of 0 or less means no rounded corners, so callers can test this before reading
     * getImageRadius.
     */
    public boolean isImageRadius() {
        return imageRadius > 0;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * Blur is on only for a positive value, which getBlurValue then returns.
     */
    public boolean isBlurImage() {
        return blurValue > 0;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    /**
     * Returns the array field itself, so the caller shares it with this config.
     */
    public ImageView[] getImageViews() {
        return imageViews;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public boolean isClearDiskCache() {
        return isClearDiskCache;
    }

    /**
     * Holds values until build(). Every setter returns this for chaining, and setting a value
     * twice keeps the last one.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int errorPic;
        private int fallback;
        private boolean isCrossFade;
        private boolean isCenterCrop;
        private boolean isCircle;
        private int overrideWidth;
        private int overrideHeight;

        /**
         * Private, so only builder() can create one.
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /**
         * 加载出错时显示的图片
         */
        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        /**
         * url 为空时显示的图片
         */
        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        /**
         * 指定加载尺寸（像素），宽高都不为 0 时生效
         */
        public Builder override(int width, int height) {
            // Both values are stored as given. Negative numbers are not rejected here.
            this.overrideWidth = width;
            this.overrideHeight = height;
            return this;
        }

        /**
         * Each call makes a new ImageConfigImpl, so one Builder can produce several configs that
         * differ only in setter calls made between builds.
         */
        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
