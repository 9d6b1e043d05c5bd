/*
 * Loads images with Glide. loadImage builds one request from the ImageConfigImpl options and puts
 * it into the config's ImageView. clear cancels requests on one view, several views, or both, and
 * can also empty Glide's caches. applyGlideOptions only logs. Options are applied in a fixed
 * order: disk cache, transition, crops, transformations, placeholder, error and fallback images,
 * then size, with into starting the load last.
 */
package com.eldatia.student.app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.utils.Preconditions;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 使用 {@link Glide} 请求图片
 */

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl>, GlideAppliesOptions {


    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        // A null context, config or ImageView throws here, before any request is built.
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        // url 为空且没设 fallback 时不交给 Glide（它会清掉图片），留着布局给的默认图
        if (TextUtils.isEmpty(config.getUrl()) && config.getFallback() == 0)
            return;
        GlideRequest<Drawable> request = null;
        // Because of the early return above, an empty url only reaches this point when a fallback
        // image is set, and that fallback is applied below.
        request = GlideArms.with(ctx)
                .load(config.getUrl());


        // Codes 0 to 4 map to Glide disk strategies. Any other value, such as 7, behaves like 0
        // and caches everything.
        switch (config.getCacheStrategy()) {
            case 0:
                request.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本图片
                break;
            case 1:
                request.diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存
                break;
            case 2:
                request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存最终图片，略
                break;
            case 3:
                request.diskCacheStrategy(DiskCacheStrategy.DATA);//缓存原图，略
                break;
            case 4:
                request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);//智能缓存策略：local:缓存最终图片 remote:缓存所有版本图片
                break;
            default:
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        if (config.isCrossFade())
            request.transition(DrawableTransitionOptions.withCrossFade());//开启动画

        if (config.isCenterCrop())
            request.centerCrop();//中心点缩放

        if (config.isCircle())
            request.circleCrop();//圆形显示

        if (config.isImageRadius())
            request.transform(new RoundedCorners(config.getImageRadius()));


        if (config.isBlurImage())
            request.transform(new BlurTransformation(config.getBlurValue()));

        if (config.getTransformation() != null)
            request.transform(config.getTransformation());

        // A value of 0 means "not set" for placeholder, error and fallback, and in those cases
        // Glide receives no call.
        if (config.getPlaceholder() != 0) {
            request.placeholder(config.getPlaceholder());//数据加载完成前，显示的占位图
        }

        if (config.getErrorPic() != 0)
            request.error(config.getErrorPic());//url为空,或加载出现异常显示的图片

        if (config.getFallback() != 0)
            request.fallback(config.getFallback());//设置url为空时要显示的图片

        // The size override applies only when both sides are nonzero. A width of 200 with height 0
        // keeps the view's own size.
        if (config.getOverrideWidth() != 0 && config.getOverrideHeight() != 0) {
            request.override(config.getOverrideWidth(), config.getOverrideHeight());
        }
        // into starts the request, so every option must be set before this call.
        request.into(config.getImageView());

    }

    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");

        // A null single view skips this step, and an empty array skips the loop.
        if (config.getImageView() != null)
            GlideArms.get(ctx).getRequestManagerRetriever().get(ctx).clear(config.getImageView());

        if (config.getImageViews() != null && config.getImageViews().length > 0)
            for (ImageView imageView : config.getImageViews()) {
                GlideArms.get(ctx).getRequestManagerRetriever().get(ctx).clear(imageView);
            }

        // Glide requires clearDiskCache to run off the main thread, so this clear is scheduled on
        // the IO scheduler.
        if (config.isClearDiskCache())
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    Glide.get(ctx).clearDiskCache();
                }
            }).subscribeOn(Schedulers.io()).subscribe();

        // Glide requires clearMemory to run on the main thread, so this clear is scheduled on the
        // Android main scheduler.
        if (config.isClearMemory())
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    Glide.get(ctx).clearMemory();
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    @Override
    public void applyGlideOptions(Context context, GlideBuilder builder) {
        // The builder is left unchanged, so Glide keeps its default settings.
        Timber.w("applyGlideOptions");
    }

}
