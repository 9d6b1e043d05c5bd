/*
 * Pages through image URLs in a ViewPager, each page a zoomable PhotoView loaded through the app's
 * ImageLoader. Tapping a page opens PhotoAlbumActivity with the whole list and the tapped index.
 * refresh swaps the list. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
 * makes the pager rebuild every page instead of keeping old ones.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.mvp.ui.activity.PhotoAlbumActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicsAdapter extends PagerAdapter {

    private List<String> mList;
    private Context mContext;
    private ImageLoader mImageLoader;

    public PicsAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        // The loader comes from the app component reached through this context, so the context
        // must belong to an app that provides one.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent and then added to the container. That same view is the key that
        // destroyItem removes and isViewFromObject compares.
        View view = View.inflate(mContext, R.layout.item_pics, null);
        PhotoView photoView = view.findViewById(R.id.pv_pics);
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(mList.get(position))
                .imageView(photoView)
                .isCrossFade(true)
                .build());


        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Intent intent = new Intent(mContext, PhotoAlbumActivity.class);
                // The cast requires the list to be an ArrayList; any other List type throws
                // ClassCastException on tap.
                intent.putStringArrayListExtra("urlList", (ArrayList<String>) mList);
                // This is the position captured when the page was created.
                intent.putExtra("position", position);
                ArmsUtils.startActivity(intent);
            }
        });


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void refresh(List<String> list) {
        // The given list is kept by reference, not copied.
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {

        return POSITION_NONE;

    }
}
