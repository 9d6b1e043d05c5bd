package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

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
        // There is no null check on getFeedsDetail or getFeedsNum, so an item missing either
        // throws while binding.
        holder.getmImageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(feeds.getFeedsDetail().getCoverUrl())
                .imageView((ImageView) holder.getView(R.id.iv_cover))
                .isCrossFade(true)
                .build());
        holder.setText(R.id.tv_like_count,String.valueOf(feeds.getFeedsNum().getPariseNum()));
    }
}
