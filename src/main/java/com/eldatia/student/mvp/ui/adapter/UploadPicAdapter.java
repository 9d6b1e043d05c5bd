/*
 * Shows picked photos in a draggable grid with a trailing add cell, takes new photos from the
 * camera or the album, and uploads them one by one in a background AsyncTask. Each cell has a
 * layer view that shows the progress animation, hides on success, or offers a retry button on
 * failure. Photos live in mValues; the worker marks each as loaded and stores its URL, upload time
 * and EXIF coordinates. The inherited isPicUploading flag is raised when a task starts and cleared
 * when it ends or is cancelled; while it is set, choosing, deleting and retrying are refused. New
 * images enter through addPhotoPic, and after a camera shot the target file path can be read from
 * getOutPutPath.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.app.manager.ObsFileManager;
import com.eldatia.student.mvp.model.entry.ImageItem;
import com.eldatia.student.mvp.model.entry.UploadResponse;
import com.eldatia.student.mvp.ui.activity.PhotoAlbumActivity;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.ImageUtils;
import com.eldatia.student.utils.IntentUtils;
import com.eldatia.student.utils.LocalMediaLoader;
import com.eldatia.student.widget.DragGridView;
import com.eldatia.student.widget.ListChoiceDialog;
import com.eldatia.student.widget.EldaTiaLayerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * 描述 上传照片Adapter
 */

public class UploadPicAdapter extends EldaTiaDragBaseAdapter<ImageItem> {
    private Context mContext;
    private Fragment mFragment;
    private LayoutInflater mInflater;
    private ArrayList<ImageItem> mValues;
    /**
     * Add button outside the grid. setView makes it visible only while mValues is empty.
     */
    private ImageView iv_add_img;
    private ImageLoader mImageLoader;
    /**
     * Static, so it is shared by every adapter instance. Each upload run overwrites it, and
     * onProgressUpdate reads it to bound the range of cells it animates.
     */
    private static List<ImageItem> curUploadImgs = new ArrayList<>();
    private UploadPicsTask uploadPicsTask;
    /**
     * Temp path handed to the camera intent, kept so the caller that handles the camera result can
     * find the file.
     */
    private String outPutPath;
    private File tempFile = null;
    /**
     * Replaced by the parent grid on every getView. getLayerView uses it to reach on-screen cells.
     */
    private DragGridView myDragGridView;

    /**
     * Gets one entry per attempted upload in the current run. Already loaded items add nothing.
     */
    private List<Boolean> uploadResults = new ArrayList<>();

    public UploadPicAdapter(Context context, Fragment fragment, ArrayList<ImageItem> img, ImageView iv_add_img, DragGridView myDragGridView) {
        super(context, img, 3);
        mContext = context;
        mFragment = fragment;
        this.mValues = img;
        mInflater = LayoutInflater.from(context);
        this.iv_add_img = iv_add_img;
        this.isZfDrag = true;
        this.myDragGridView = myDragGridView;
        init();
    }

    /**
     * mFragment stays null with this constructor and is passed as null to the camera and album
     * intents.
     */
    public UploadPicAdapter(Context context, ArrayList<ImageItem> img, ImageView iv_add_img, DragGridView myDragGridView) {
        super(context, img, 3);
        mContext = context;
        mValues = img;
        mInflater = LayoutInflater.from(context);
        this.iv_add_img = iv_add_img;
        this.iv_add_img.setOnClickListener(v -> chooseImage());
        this.isZfDrag = true;
        this.myDragGridView = myDragGridView;
        init();
    }

    /**
     * Pictures present at construction are uploaded once right away. Items already marked loaded
     * are skipped by the task.
     */
    private void init() {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        iv_add_img.setOnClickListener(v -> chooseImage());
        setView();
        //默认就上传一次
        if (!mValues.isEmpty()) {
            uploadPicsTask = new UploadPicsTask(false, -1);
            uploadPicsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mValues);
        }
    }

    private void setView() {
        if (mValues.isEmpty()) {
            iv_add_img.setVisibility(View.VISIBLE);
        } else {
            iv_add_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        setView();
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the list reference itself, so later reads, uploads and deletions work on the new
     * list.
     */
    public void notifyDataSetChanged(ArrayList<ImageItem> imgs) {
        this.mValues = imgs;
        setView();
        super.notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getPics() {
        return mValues;
    }

    public File getFile() {
        return tempFile;
    }

    @Override
    public ImageItem getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * lastImmovable is true exactly while a trailing add cell exists, that is while the list is
     * below MAX_COUNT.
     */
    @Override
    public void updateDragState() {
        super.updateDragState();
        if (mValues != null && mValues.size() < EldaTiaConstants.UPLOAD_PIC.MAX_COUNT) {
            lastImmovable = true;
        } else {
            lastImmovable = false;
        }
    }

    @Override
    public int getCount() {
        // One extra cell is counted for the add tile while there is room. For example, with 3
        // pictures and room left the count is 4, and position 3 is the add cell.
        if (mValues.size() < EldaTiaConstants.UPLOAD_PIC.MAX_COUNT) {
            return mValues.size() + 1;
        } else {
            return mValues.size();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent is stored so progress updates from the upload task can find cells by
        // position.
        myDragGridView = (DragGridView) parent;
        ViewHolder holder = null;
        View view = convertView;
        // A view whose id is 0 is inflated afresh instead of reused. Since each new view takes its
        // position as id, a view made for position 0 is never reused.
        if (view == null || view.getId() == 0) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_upload_pic, null);
            holder.rl_item_root = view.findViewById(R.id.rl_item_root);
            holder.iv_rent_delete_photo = view.findViewById(R.id.iv_rent_delete_photo);
            holder.iv_rent_house_photo = view.findViewById(R.id.iv_rent_house_photo);
            holder.iv_rent_layer_view = view.findViewById(R.id.iv_rent_layer_view);
            view.setId(position);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With an empty list the only cell is the add cell, which is hidden because the separate
        // add button is shown instead.
        if (!mValues.isEmpty()) {
            setItemData(holder, position);
        } else if (position == 0) {
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Binds one cell. A position below the list size is a picture with a delete button; position
     * size is the add cell.
     */
    protected void setItemData(final ViewHolder holder, final int position) {

        // Placeholder for the add cell, so the layer view still gets a default type.
        ImageItem itemData = new ImageItem();

        if (mValues != null && position < mValues.size()) {
            itemData = mValues.get(position);
            holder.iv_rent_delete_photo.setVisibility(View.VISIBLE);
            holder.iv_rent_delete_photo.setOnClickListener(v -> deleteImage(position));
        } else {
            holder.iv_rent_delete_photo.setVisibility(View.GONE);
        }
        holder.iv_rent_layer_view.setLayerViewType(itemData.getLayerViewType());
        // The retry listener uploads just this cell's picture. It is refused while any upload
        // runs.
        holder.iv_rent_layer_view.setOnRefreshClickListener(() -> {
            if (isPicUploading) {
                ArmsUtils.makeText(mContext, "正在上传图片，请稍后操作");
                return;
            }
            List<ImageItem> uploadImgs = new ArrayList<>();
            uploadImgs.add(getItem(position));
            // Passing the position makes the task start its progress at this cell instead of at
            // the end of the list. For example, retrying cell 1 of 4 reports on cell 1 only.
            uploadPicsTask = new UploadPicsTask(false, position);
            uploadPicsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uploadImgs);
        });
        //加载图片
        if (mValues != null && position < mValues.size()) {
            holder.iv_rent_house_photo.setClickable(false);
            holder.iv_rent_delete_photo.setFocusable(false);
            //检查图片重复加载相同的图片
            String oldUrl = (String) holder.iv_rent_house_photo.getTag(R.id.upload_pic_tag);
            if (!TextUtils.isEmpty(itemData.getPath())) {
                // The tag holds the last loaded path or URL, so rebinding the same picture skips a
                // reload. URLs are compared trimmed and ignoring case; paths are compared exactly.
                if (oldUrl == null || !itemData.getPath().equals(oldUrl)) {
                    mImageLoader.loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(itemData.getPath())
                            .imageView(holder.iv_rent_house_photo)
                            .isCrossFade(true)
                            .build());
                    holder.iv_rent_house_photo.setTag(R.id.upload_pic_tag, itemData.getPath());
                }
            } else if (!TextUtils.isEmpty(itemData.getUrl())) {
                //onlineUrl不为空，说明是已链接加载过的图片
                if (oldUrl == null || !itemData.getUrl().trim().equalsIgnoreCase(oldUrl)) {
                    mImageLoader.loadImage(mContext, ImageConfigImpl
                            .builder()
                            .url(itemData.getUrl())
                            .imageView(holder.iv_rent_house_photo)
                            .isCrossFade(true)
                            .build());
                    holder.iv_rent_house_photo.setTag(R.id.upload_pic_tag, itemData.getUrl());
                }
            }
        }
        // The add cell is drawn only when the list has pictures and room. Clearing its tag makes a
        // click open the chooser, and it forces a reload if the view is later reused for a
        // picture.
        if (mValues.size() < EldaTiaConstants.UPLOAD_PIC.MAX_COUNT && position == mValues.size() && !mValues.isEmpty()) {
            holder.iv_rent_layer_view.setVisibility(View.GONE);
            holder.iv_rent_house_photo.setImageResource(R.mipmap.ic_add_pic_new);
            holder.iv_rent_house_photo.setTag(R.id.upload_pic_tag, null);
        }
        holder.iv_rent_house_photo.setOnClickListener(v -> {
            // A tagged image means a picture is shown, so the viewer opens at this position with
            // every picture's local path. An untagged one opens the chooser.
            if (v.getTag(R.id.upload_pic_tag) != null){
                if (isHavePic()){
                    Intent intent = new Intent(mContext, PhotoAlbumActivity.class);
                    ArrayList<String> urlList = new ArrayList<>();
                    for (ImageItem item : getPics()){
                        urlList.add(item.getPath());
                    }
                    intent.putStringArrayListExtra("urlList", urlList);
                    intent.putExtra("position", position);
                    ArmsUtils.startActivity(intent);
                }
            }else {
                chooseImage();
            }
        });
        holder.rl_item_root.setVisibility(View.VISIBLE);
    }

    /**
     * 删除图片
     */
    private void deleteImage(final int index) {
        // A running task reports progress by the current mValues positions, so nothing is deleted
        // until it ends.
        if (isPicUploading) {
            ArmsUtils.makeText(mContext, "正在上传图片，请稍后操作");
            return;
        }
        if (!DeviceUtils.hasInternet(mContext)) {
            ArmsUtils.makeText(mContext, "网络连接失败，请稍后重试");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("友情提示")
                .setMessage("确认删除？")
                .setPositiveButton("确定", (dialog, wich) -> {
                    // The bound is checked again because the list can change while the dialog is
                    // open.
                    if (mValues.size() > index) {
                        ImageItem delImg = mValues.get(index);
                        LocalMediaLoader.getInstance().setUploadFaild(delImg);

                        dialog.dismiss();
                        // remove comes from the base adapter. setView then brings back the
                        // standalone add button if this was the last picture.
                        remove(delImg);
                        setView();
                    }
                })
                .setNegativeButton("取消", (dialog, wich) -> dialog.dismiss())
                .create();
        builder.setCancelable(true);
        builder.show();
    }

    private void chooseImage() {
        if (isPicUploading) {
            ArmsUtils.makeText(mContext, "正在上传图片，请稍后操作");
            return;
        }
        if (!DeviceUtils.hasInternet(mContext)) {
            ArmsUtils.makeText(mContext, "网络连接失败，请稍后重试");
            return;
        }
        toTakePhoto();
    }

    /**
     * mContext must be a FragmentActivity for the casts below.
     */
    protected void toTakePhoto() {
        final String[] items = new String[]{"拍照", "从相册选择"};
        new ListChoiceDialog.Builder((mContext))
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    FragmentActivity mActivity = (FragmentActivity) mContext;
                    switch (which) {
                        case 0:
                            outPutPath = ImageUtils.getTempPath();
                            IntentUtils.createCameraIntent(mActivity, mFragment,
                                    outPutPath);
                            break;
                        case 1:
                            // The album is limited to the free slots, MAX_COUNT minus the current
                            // count.
                            IntentUtils.openSelectPics((Activity) mContext, mFragment, EldaTiaConstants.UPLOAD_PIC.MAX_COUNT - mValues.size());
                            break;
                        default:
                            break;
                    }
                })
                .create()
                .show();
    }

    public String getOutPutPath() {
        return outPutPath;
    }

    public void cancelUploadPics() {
        if (uploadPicsTask != null && !uploadPicsTask.isCancelled()) {
            uploadPicsTask.cancel(true);
            // The flag is cleared here because a cancelled task never reaches the reset in
            // onPostExecute.
            isPicUploading = false;
        }
    }

    @Override
    public void hideCoverView() {
        super.hideCoverView();
    }

    /**
     * 相机或者相册获取图片
     *
     * @param items
     * @param isCaptured 是否相机获取
     */
    public void addPhotoPic(ArrayList<ImageItem> items, boolean isCaptured) {
        // Each new item starts with layer type 1 before its upload begins.
        for (ImageItem item : items) {
            item.setLayerViewType(1);
        }
        add(items);
        setView();
        // Any running task is stopped first, so only one task reports cell positions at a time.
        cancelUploadPics();
        // With no retry position, the run starts at size minus new count. For example, 3 old plus
        // 2 new pictures gives start 3.
        uploadPicsTask = new UploadPicsTask(isCaptured, -1);
        uploadPicsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, items);
    }

    /**
     * Caches one grid cell's child views, kept as the view's tag.
     */
    protected class ViewHolder {
        public ImageView iv_rent_house_photo;
        public ImageView iv_rent_delete_photo;
        public EldaTiaLayerView iv_rent_layer_view;
        public RelativeLayout rl_item_root;
    }

    /**
     * Uploads a list of images on the thread pool and reports each result as a grid position
     * through publishProgress.
     */
    private class UploadPicsTask extends AsyncTask<List<ImageItem>, Integer,
            Void> implements DialogInterface.OnDismissListener {
        /**
         * Picks which LocalMediaLoader call runs after a finished run.
         */
        private boolean isCaptured;
        /**
         * -1 means the images were appended at the end of the list; otherwise it is the cell being
         * retried.
         */
        private int reTryPosition;
        /**
         * Grid index of the first image in this run.
         */
        private int startPosition;
        /**
         * Next grid index still waiting for a result. Only onProgressUpdate advances it.
         */
        private int uploadPosition;

        public UploadPicsTask(boolean isCaptured, int reTryPosition) {
            this.isCaptured = isCaptured;
            this.reTryPosition = reTryPosition;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isPicUploading = true;
        }

        @Override
        protected Void doInBackground(List<ImageItem>... params) {
            // mValues is read from this worker thread to work out the start index.
            curUploadImgs = params[0];
            // 计算开始上传图片的位置
            uploadPosition = mValues.size() - curUploadImgs.size();
            if (reTryPosition != -1) {
                uploadPosition = reTryPosition;
            }
            startPosition = uploadPosition;
            // Cleared at the start of each run, so it only holds this run's outcomes.
            uploadResults.clear();

            try { //UI 会在 interval 时间之后看到动画
                Thread.sleep(120L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //先传递从哪位置开始上传
            publishProgress(-1, curUploadImgs.size());
            //记录每张图片上传结果
            ImageItem item;
            // Success publishes start+i+1 and failure publishes start+i. Trace with start 3 and
            // two items, the first succeeding and the second failing: -1 animates cell 3; 4 hides
            // cell 3 and animates cell 4; the second 4 marks cell 4 failed and animates nothing.
            for (int i = 0; i < curUploadImgs.size(); i++) {
                int progressPosition = startPosition + i + 1;
                item = curUploadImgs.get(i);
                // Items already uploaded are not sent again and report success.
                if (!item.isLoaded()) {
                    UploadResponse uploadImage = new ObsFileManager(mContext).uploadImage(item.getPath(), EldaTiaConstants.Obs.ASK_BUCKET_NAME, EldaTiaConstants.Obs.ASK_OBJECT_KEY);
                    // The status is compared as a string. On success the response message is
                    // stored as the image URL.
                    if ("200".equals(uploadImage.getStatus())) {
                        setPicInfo(item, uploadImage.getMsg());//保存上传图片信息
                        publishProgress(progressPosition, curUploadImgs.size());
                        uploadResults.add(true);
                    } else {
                        try {
                            // Publishing one less lets onProgressUpdate tell a failure apart,
                            // since it then equals uploadPosition.
                            publishProgress(progressPosition - 1, curUploadImgs.size());
                            item.setLoaded(false);
                            uploadResults.add(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    publishProgress(progressPosition, curUploadImgs.size());
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // 上传失败：显示重试视图；上传成功：隐藏遮罩
            if (uploadPosition == values[0]) {
                // An equal value means the picture at uploadPosition failed. It gets type 3 with
                // the retry button, and values[0] is bumped so the next cell animates.
                getLayerView(uploadPosition).showRefreshView(3);
                mValues.get(uploadPosition).setLayerViewType(3);
                ArmsUtils.makeText(mContext, "该图片上传失败");
                uploadPosition++;
                values[0] += 1;
            } else if (uploadPosition == values[0] - 1) {
                // A value one past uploadPosition means success, so the overlay is hidden and the
                // type is reset to 0.
                getLayerView(uploadPosition).hide();
                mValues.get(uploadPosition).setLayerViewType(0);
                uploadPosition++;
            }
            // 然后对uploadPosition位置的做valuse[0]位置的上传动画效果
            if (values[0] < curUploadImgs.size() + startPosition) {
                // -1 only arrives in the first message, so the animation starts at the run's first
                // cell. Values at or beyond start plus count animate nothing.
                if (values[0] == -1) {
                    values[0] = uploadPosition;
                }
                getLayerView(values[0]).startAnimation();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isCancelled()) {
                return;
            }
            if (!isCaptured) {
                LocalMediaLoader.getInstance().setCheckedStateChange();
            } else {
                LocalMediaLoader.getInstance().resetCheckedStateChange();
            }

            // The flag is cleared only at the end of a run that was not cancelled.
            isPicUploading = false;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Cancels with interruption when a dialog this task listens to is dismissed.
            cancel(true);
        }
    }

    /**
     * 转换照片属性经纬度，子线程中执行，注意
     *
     * @param imageItem
     */
    private void setPicInfo(ImageItem imageItem, String picMsg) {
        // Runs on the worker thread. An empty response message leaves the item untouched, so it
        // stays not loaded.
        if (imageItem != null && !TextUtils.isEmpty(picMsg)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            imageItem.setUrl(picMsg);
            imageItem.setLoaded(true);

            if (imageItem.getDateAdded() != null) {
                Timber.e(imageItem.getDateAdded() + "==========项目中相册添加图片的dateAdded时间");
                // dateAdded is taken as seconds and scaled to milliseconds for Date, then
                // formatted in local time.
                String formattime = sdf.format(new Date(imageItem.getDateAdded() * 1000L)); // 字符串转换完整的时间
                if (TextUtils.isEmpty(formattime)) {
                    formattime = "";
                }
                imageItem.setUpTime(formattime);
                Timber.e(formattime + "==========项目中相册添加图片的转换格式的dateAdded时间");
            }

            try {
                String filePath = imageItem.getPath();
                ExifInterface exifInterface = new ExifInterface(filePath);
                String latValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                String lonValue = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                String latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                String lonRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                // 因为经纬度返回的是一种特殊的格式，要经过转换得到真正的经纬度
                String mLatitude = "";
                String mLongitude = "";
                if (!TextUtils.isEmpty(latValue) && !TextUtils.isEmpty(latRef)) {
                    mLatitude = convertRationalLatLonToString(latValue, latRef);
                }
                // Only positive coordinates are kept. A value made negative by an S or W
                // reference, or one that does not parse, ends up empty.
                if (!CommonUtils.canParseDouble(mLatitude) || Double.parseDouble(mLatitude) <= 0) {
                    mLatitude = "";
                }
                if (!TextUtils.isEmpty(lonValue) && !TextUtils.isEmpty(lonRef)) {
                    mLongitude = convertRationalLatLonToString(lonValue, lonRef);
                }
                if (!CommonUtils.canParseDouble(mLongitude) || Double.parseDouble(mLongitude) <= 0) {
                    mLongitude = "";
                }
                // X holds the longitude and Y the latitude.
                imageItem.setX(mLongitude);
                imageItem.setY(mLatitude);

                Timber.e(latValue + "=====ExifInterface图片的纬度");
                Timber.e(lonValue + "=====ExifInterface图片的经度");
                Timber.e(latRef + "=====ExifInterface图片的纬度参考");
                Timber.e(lonRef + "=====ExifInterface图片的经度参考");
                Timber.e(mLatitude + "=====ExifInterface图片的纬度转换");
                Timber.e(mLongitude + "=====ExifInterface图片的经度转换");
            } catch (IOException e) {
                e.printStackTrace();
                imageItem.setX("");
                imageItem.setY("");
            }
        }
    }

    /**
     * 将特殊形式的经纬度转换为平常我们用到的正常的经纬度
     *
     * @param rationalString
     * @param ref
     * @return
     */
    private static String convertRationalLatLonToString(String rationalString, String ref) {
        // Expects three comma-separated rationals for degrees, minutes and seconds. For example,
        // "31/1,12/1,3600/100" gives 31 + 12/60 + 36/3600 = 31.21.
        String[] parts = rationalString.split(",");

        String[] pair1 = parts[0].split("/");
        double degrees = Double.parseDouble(pair1[0].trim()) / Double.parseDouble(pair1[1].trim());

        String[] pair2 = parts[1].split("/");
        double minutes = Double.parseDouble(pair2[0].trim()) / Double.parseDouble(pair2[1].trim());

        String[] pair3 = parts[2].split("/");
        double seconds = Double.parseDouble(pair3[0].trim()) / Double.parseDouble(pair3[1].trim());
        //计算经纬度
        double result = degrees + (minutes / 60) + seconds / 3600;
        // South and west references negate the result. The value is cast to float before being
        // turned into a string.
        if ((ref.equals("S") || ref.equals("W"))) {
            return "" + (float) -result;
        }
        return "" + (float) result;
    }

    /**
     * 获得当前Item
     *
     * @param position
     * @return
     */
    private EldaTiaLayerView getLayerView(int position) {
        // Turns an adapter position into a child index. For example, position 7 with first visible
        // 4 is child 3, so the position must be on screen.
        int finalPosition = position - myDragGridView.getFirstVisiblePosition();
        final View view = myDragGridView.getChildAt(finalPosition);
        return view.findViewById(R.id.iv_rent_layer_view);
    }

    public boolean isHavePic() {
        return mValues != null && mValues.size() > 0;
    }

    /**
     * 获取当前屏幕显示条目宽度，高度为对应宽度即可
     *
     * @return
     */
    private int getItemWidth() {
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        int screenWidth = defaultDisplay.getWidth();
        // Screen width in dp, minus 60, split into four columns. For example, 360 dp gives (360 -
        // 60) / 4 = 75.
        return (ArmsUtils.pix2dip(mContext, screenWidth) - 30 - 30) / 4;
    }
}
