/*
 * Browses device pictures folder by folder and returns either one pick or a capped set of picks to
 * the caller. Albums are read once on an IO thread. showBucket then copies a folder's images into
 * imageList, the one list that the grid, the full-size pager and the title counter all read.
 * toggleCheck is the single path that changes the selection, and it keeps selectList, each item's
 * checked flag, the bottom preview strip and the check marks in step.
 */
package com.eldatia.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.ImageBucket;
import com.eldatia.student.mvp.model.entry.ImageItem;
import com.eldatia.student.utils.LocalMediaLoader;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.PicPreView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 相册选图（由 IntentUtils.openSelectPics 打开，参数 "maxCount"、"isSingle"）：
 * 单选时点击图片即以 "pic"（ImageItem）返回；多选时勾选图片（可进入大图预览），点“完成”以 "pics"（ArrayList&lt;ImageItem&gt;）返回。
 * 已加入提问的图片显示为选中，不能重复选择。
 */
public class SelectPicsActivity extends BaseActivity {

    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.vp_pic_preview)
    HackyViewPager vp_pic_preview;
    @BindView(R.id.pic_preview)
    PicPreView pic_preview;
    @BindView(R.id.masking)
    View masking;
    @BindView(R.id.rv_folder)
    RecyclerView rv_folder;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;
    @BindView(R.id.iv_pre_back)
    ImageView iv_pre_back;
    @BindView(R.id.rl_pre_back)
    RelativeLayout rl_pre_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_pre_check)
    ImageView iv_pre_check;
    @BindView(R.id.rl_pre_check)
    RelativeLayout rl_pre_check;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Read from the "maxCount" extra, defaulting to 1, and used both as the selection cap and as
     * the strip's limit.
     */
    private int maxCount;
    private boolean isSingle;
    private List<ImageBucket> bucketList = new ArrayList<>();
    /**
     * Never replaced, only cleared and refilled, because the grid adapter and the pager adapter
     * both hold this exact list.
     */
    private List<ImageItem> imageList = new ArrayList<>();   //当前文件夹的图片
    /**
     * Only picks made on this screen go here, so an item can be checked without being in this list
     * if it was added earlier.
     */
    private ArrayList<ImageItem> selectList = new ArrayList<>();   //本次选中的图片
    /**
     * Index into bucketList, kept so closePreview can put the folder name back.
     */
    private int currentBucket;
    private BaseQuickAdapter<ImageItem, BaseViewHolder> imageAdapter;
    private BaseQuickAdapter<ImageBucket, BaseViewHolder> folderAdapter;
    private PreviewAdapter previewAdapter = new PreviewAdapter();

    /**
     * Nothing is injected; this screen works without a presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_pics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black_0e));
        maxCount = getIntent().getIntExtra("maxCount", 1);
        isSingle = getIntent().getBooleanExtra("isSingle", false);

        imageAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_select_pic, imageList) {
            @Override
            protected void convert(BaseViewHolder helper, ImageItem item) {
                GlideArms.with(mContext).load(new File(item.getPath()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.iv_pic));
                // The check box is visible only in multi-select mode, and its taps go to the
                // child-click listener rather than the item-click one.
                helper.setGone(R.id.iv_check, !isSingle).addOnClickListener(R.id.iv_check);
                ((ImageView) helper.getView(R.id.iv_check)).setImageResource(item.isChecked() ? R.color.turquoise : R.color.gray_a0);
            }
        };
        // In multi mode the tapped index becomes the pager page directly, since both the grid and
        // the pager read imageList.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isSingle) {
                setResult(RESULT_OK, new Intent().putExtra("pic", imageList.get(position)));
                finish();
            } else {
                openPreview(position);
            }
        });
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> toggleCheck(imageList.get(position)));
        rv_image.setLayoutManager(new GridLayoutManager(this, 4));
        rv_image.setAdapter(imageAdapter);

        folderAdapter = new BaseQuickAdapter<ImageBucket, BaseViewHolder>(android.R.layout.simple_list_item_1, bucketList) {
            @Override
            protected void convert(BaseViewHolder helper, ImageBucket item) {
                // Each folder row shows its name followed by the image count in full-width
                // parentheses, so a folder of 12 reads "name（12）".
                helper.setText(android.R.id.text1, item.bucketName + "（" + item.count + "）");
            }
        };
        // Picking a folder swaps the grid's contents, then hides the list and its masking layer.
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            showBucket(position);
            showFolderList(false);
        });
        rv_folder.setLayoutManager(new LinearLayoutManager(this));
        rv_folder.setAdapter(folderAdapter);

        vp_pic_preview.setAdapter(previewAdapter);
        vp_pic_preview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshPreviewTitle();
            }
        });

        pic_preview.setMaxNum(maxCount);
        // The strip's commit and delete callbacks reuse commit and toggleCheck, so removing a
        // picture from the strip also clears its mark in the grid.
        pic_preview.setOnCommitListener(this::commit);
        pic_preview.setOnSmallPreviewPicDelListener(this::toggleCheck);

        toolbar_back.setOnClickListener(v -> finish());
        ll_title.setOnClickListener(v -> showFolderList(rv_folder.getVisibility() != View.VISIBLE));
        masking.setOnClickListener(v -> showFolderList(false));
        rl_pre_back.setOnClickListener(v -> closePreview());
        // Toggles whichever picture the pager is showing; this works because pager pages are
        // indexed by imageList.
        rl_pre_check.setOnClickListener(v -> toggleCheck(imageList.get(vp_pic_preview.getCurrentItem())));

        // 读取相册在子线程进行
        Observable.fromCallable(() -> LocalMediaLoader.getInstance().loadImageBuckets(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(buckets -> {
                    // The lifecycle binding ends the stream along with the screen, so this
                    // callback does not run after the activity is gone. The first folder is then
                    // shown.
                    bucketList.addAll(buckets);
                    folderAdapter.notifyDataSetChanged();
                    showBucket(0);
                });
    }

    /**
     * Refills imageList in place and refreshes only the grid; the pager sees the change when
     * openPreview next notifies it.
     */
    private void showBucket(int position) {
        currentBucket = position;
        ImageBucket bucket = bucketList.get(position);
        tv_title.setText(bucket.bucketName);
        imageList.clear();
        imageList.addAll(bucket.imageList);
        imageAdapter.notifyDataSetChanged();
    }

    private void showFolderList(boolean show) {
        rv_folder.setVisibility(show ? View.VISIBLE : View.GONE);
        masking.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 选中或取消一张图片；已加入提问的图片不能再选，超过最大张数时提示
     */
    private void toggleCheck(ImageItem item) {
        // There are three outcomes, checked in order. An item already picked here is released. An
        // item that is checked but not in selectList is refused. Once maxCount picks exist, for
        // example 9 of 9, any new pick is refused.
        if (selectList.contains(item)) {
            selectList.remove(item);
            item.setChecked(false);
        } else if (item.isChecked()) {
            ArmsUtils.makeText(this, "该图片已添加");
            return;
        } else if (selectList.size() >= maxCount) {
            ArmsUtils.makeText(this, "最多只能选择" + maxCount + "张图片");
            return;
        } else {
            selectList.add(item);
            item.setChecked(true);
        }
        // Reached only when the selection changed, so a refusal leaves the strip and the grid
        // untouched.
        pic_preview.update(selectList);
        imageAdapter.notifyDataSetChanged();
        // The counter is redrawn only while the preview is showing, since it would otherwise
        // overwrite the folder name in the title.
        if (vp_pic_preview.getVisibility() == View.VISIBLE) {
            refreshPreviewTitle();
        }
    }

    private void commit(ArrayList<ImageItem> list) {
        // The list is stored in the LocalMediaLoader singleton as well as being returned under
        // "pics".
        LocalMediaLoader.getInstance().setSelectedImages(list);
        setResult(RESULT_OK, new Intent().putExtra("pics", list));
        finish();
    }

    private void openPreview(int position) {
        // Notifying first lets the pager see imageList's current size before it moves to position;
        // false makes the jump without a scroll animation.
        previewAdapter.notifyDataSetChanged();
        vp_pic_preview.setCurrentItem(position, false);
        vp_pic_preview.setVisibility(View.VISIBLE);
        rl_pre_back.setVisibility(View.VISIBLE);
        rl_pre_check.setVisibility(View.VISIBLE);
        toolbar_back.setVisibility(View.GONE);
        iv_arrow.setVisibility(View.GONE);
        // Making the title unclickable keeps the folder list from opening and changing imageList
        // underneath the pager.
        ll_title.setClickable(false);
        refreshPreviewTitle();
    }

    private void closePreview() {
        vp_pic_preview.setVisibility(View.GONE);
        rl_pre_back.setVisibility(View.GONE);
        rl_pre_check.setVisibility(View.GONE);
        toolbar_back.setVisibility(View.VISIBLE);
        iv_arrow.setVisibility(View.VISIBLE);
        ll_title.setClickable(true);
        tv_title.setText(bucketList.get(currentBucket).bucketName);
    }

    /**
     * 预览时标题显示“当前/总数”，右上角显示当前图片是否选中
     */
    private void refreshPreviewTitle() {
        int position = vp_pic_preview.getCurrentItem();
        // Position is zero-based, so the first of 12 pictures shows "1/12".
        tv_title.setText((position + 1) + "/" + imageList.size());
        iv_pre_check.setImageResource(imageList.get(position).isChecked() ? R.color.turquoise : R.color.gray_a0);
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost open layer first, and the folder list takes priority if it and
        // the preview are both showing.
        if (rv_folder.getVisibility() == View.VISIBLE) {
            showFolderList(false);
        } else if (vp_pic_preview.getVisibility() == View.VISIBLE) {
            closePreview();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 大图预览：当前文件夹的图片逐页显示
     */
    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count comes from imageList, so a folder switch changes it after the next
            // notify.
            return imageList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(SelectPicsActivity.this);
            // A new PhotoView is built for every page and removed in destroyItem; Glide is told
            // not to keep disk-cache copies of these local files.
            GlideArms.with(SelectPicsActivity.this).load(new File(imageList.get(position).getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page object, so identity is the right
            // match.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so
            // pictures from an earlier folder are not left on screen.
            return POSITION_NONE;
        }
    }
}
