/*
 * Binds each user from a short-video search result to a row with a round avatar, a name and an ID
 * label. All of these come from the item's follow passport; when it is null the row is cleared.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.student.R;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.ui.holder.ImageLoaderHolder;

import java.util.List;

public class ShortVideoSearchFinishUserAdapter extends BaseQuickAdapter<ShortVideoSearchUser, ImageLoaderHolder> {
    public ShortVideoSearchFinishUserAdapter(int layoutResId, @Nullable List<ShortVideoSearchUser> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(ImageLoaderHolder helper, ShortVideoSearchUser item) {
        // Items without a follow passport clear the row, so a recycled row shows no earlier
        // user's avatar, name or ID.
        if (item.getFollowPassport() == null) {
            helper.getmImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .imageView(helper.getView(R.id.iv_avatar))
                    .fallback(R.mipmap.student_avatar)
                    .isCircle(true)
                    .build());
            helper.setText(R.id.tv_name, "").setText(R.id.tv_id, "");
            return;
        }
        // The avatar comes from the passport's head-image URL. The same default avatar is used
        // both when loading fails and for the fallback case.
        helper.getmImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getFollowPassport().getHeadImagePage())
                .imageView(helper.getView(R.id.iv_avatar))//图片
                .errorPic(R.mipmap.student_avatar)//错误
                .fallback(R.mipmap.student_avatar)//异常
                .isCrossFade(true)
                .isCircle(true)
                .build());
        // The ID is shown after a fixed label prefix. The name is shown as is.
        helper.setText(R.id.tv_name, item.getFollowPassport().getName())
                .setText(R.id.tv_id, "智点ID："+item.getFollowPassport().getZhdId());
    }

}
