package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.student.R;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.holder.ImageLoaderHolder;

import java.util.List;

public class PersonalHomeLikeAdapter extends BaseQuickAdapter<Feeds,ImageLoaderHolder> {
    public PersonalHomeLikeAdapter(int layoutResId, @Nullable List<Feeds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageLoaderHolder holder, Feeds feeds) {
        // There is no null check on getFeedsDetail, so an item missing it throws while binding. A
        // feed without a count object gets one, as in the video screens' like handlers.
        holder.getmImageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(feeds.getFeedsDetail().getCoverUrl())
                .imageView(holder.getView(R.id.iv_cover))
                .isCrossFade(true)
                .build());
        if (feeds.getFeedsNum() == null) {
            feeds.setFeedsNum(new Feeds.feedsNumBean());
        }
        holder.setText(R.id.tv_like_count,String.valueOf(feeds.getFeedsNum().getPariseNum()));
    }
}
