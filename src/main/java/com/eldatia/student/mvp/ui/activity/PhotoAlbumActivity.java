/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching Intent, with a
 * one-based page counter, and when the caller allows it lets the user replace the image by taking
 * a photo or picking one. initData reads the extras and builds the pager through setViews. The
 * toolbar menu starts the camera or the picker, onActivityResult receives the chosen file, and
 * uploadImage sends it to object storage on an IO thread. On a "200" status the returned URL is
 * posted on the EventBus and replaces the whole urlList, then the adapter and counter are
 * refreshed. The camera output path survives recreation through the saved instance state.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.app.manager.ObsFileManager;
import com.eldatia.student.mvp.model.entry.ImageItem;
import com.eldatia.student.mvp.model.entry.UploadResponse;
import com.eldatia.student.utils.ImageUtils;
import com.eldatia.student.utils.IntentUtils;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.ListChoiceDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoView;

public class PhotoAlbumActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_photo_album)
    HackyViewPager vp_photo_album;

    @BindView(R.id.header_title)
    TextView header_title;
    @BindView(R.id.toolbar_more)
    RelativeLayout toolbar_more;

    @BindView(R.id.tv_page_num)
    TextView tvPageNum;

    private String title;
    /**
     * Image URLs backing the pager. The Intent extra replaces this initial list in initData, and
     * the same list instance is handed to MyPagerAdapter in setViews and again in refresh.
     */
    List<String> urlList = new ArrayList<>();
    /**
     * When true the toolbar "more" button is visible, which is the only way into the camera or
     * picker flow.
     */
    boolean isMore;
    MyPagerAdapter pagerAdapter;
    /**
     * Zero-based index of the page shown first; the counter displays it plus one.
     */
    int currentPosition = 0;
    /**
     * Set just before the camera starts and restored in initData from saved state, so
     * onActivityResult can still find the captured file if the activity was recreated meanwhile.
     */
    String outPutFilePath;//相机返回路径
    String from;//来自哪里

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_album;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.black));
        // Missing extras fall back to null, false or 0, so an Intent without "position" opens the
        // first page.
        title = getIntent().getStringExtra("title");
        isMore = getIntent().getBooleanExtra("isMore",false);
        urlList = getIntent().getStringArrayListExtra("urlList");
        currentPosition = getIntent().getIntExtra("position",0);
        from = getIntent().getStringExtra("from");
        // Restores the pending camera path so a result that arrives after recreation still knows
        // which file to upload.
        if (savedInstanceState != null) {
            outPutFilePath = savedInstanceState.getString("outPutFilePath");
        }
        // Without a list there is nothing to page through, so the screen closes before setViews
        // would dereference urlList.
        if (urlList == null){
            finish();
            return;
        }
        setViews();

    }

    private void setViews() {
        header_title.setText(title);
        // currentPosition + 1 is evaluated as integer addition before string concatenation, so
        // position 2 with five URLs shows "3/5".
        tvPageNum.setText(currentPosition + 1 + "/" + urlList.size());
        if (isMore){
            toolbar_more.setVisibility(View.VISIBLE);
        }else {
            toolbar_more.setVisibility(View.GONE);
        }

        // The initial jump is made before the page-change listener is attached, so onPageSelected
        // does not fire for it; that is why the counter was set directly above.
        pagerAdapter = new MyPagerAdapter(this,urlList);
        vp_photo_album.setAdapter(pagerAdapter);
        vp_photo_album.setCurrentItem(currentPosition);
        vp_photo_album.addOnPageChangeListener(this);
    }

    /**
     * Back closes the screen; "more" opens a two-item chooser where position 0 launches the camera
     * into a fresh temp path and position 1 opens picture selection, each dismissing the dialog
     * first.
     */
    @OnClick({R.id.toolbar_back,R.id.toolbar_more})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.toolbar_back:
                finish();
                break;
                case R.id.toolbar_more:
                    String[] items = {"拍照","从相册选择"};
                    ListChoiceDialog.Builder builder = new ListChoiceDialog.Builder(this);
                    builder.setItems(items, (dialog,position)->{
                                dialog.dismiss();
                                switch (position){
                                    case 0:
                                        // The path is stored before the camera intent is sent,
                                        // because onActivityResult only gets it from this field.
                                        outPutFilePath = ImageUtils.getTempPath();
                                        IntentUtils.createCameraIntent(this,outPutFilePath);
                                        break;
                                    case 1:
                                        IntentUtils.openSelectPics(this,1,true);
                                        break;
                                }
                            })
                            .create()
                            .show();break;
                default:
                    break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera path so initData can read it back after recreation.
        outState.putString("outPutFilePath", outPutFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result uploads the stored path. A picker result uploads the path of the
        // ImageItem in the "pic" extra and is skipped when data, the item or its path is missing
        // or empty. A result other than RESULT_OK does nothing.
        switch (requestCode){
            case EldaTiaConstants.IMAGE_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    uploadImage(outPutFilePath);
                }
                break;
            case EldaTiaConstants.IMAGE_SELECT:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ImageItem imageItem = (ImageItem) data.getSerializableExtra("pic");
                        if (imageItem!=null && !TextUtils.isEmpty(imageItem.getPath())){
                            uploadImage(imageItem.getPath());

                        }
                    }
                }
                break;
        }
    }

    /**
     * Uploads the file on an IO scheduler into the user bucket under the identity object key, then
     * handles the response on the main thread. bindToLifecycle ends the stream with the activity
     * lifecycle, so the callbacks below do not touch a destroyed screen.
     */
    public void uploadImage(String filePath){

        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
                @Override
                public void subscribe(ObservableEmitter<UploadResponse> e) throws Exception {
                    UploadResponse response = new ObsFileManager(PhotoAlbumActivity.this)
                            .uploadFile(filePath,EldaTiaConstants.Obs.USER_BUCKET_NAME,EldaTiaConstants.Obs.IDENTITY_OBJECT_KEY);
                    // Only onNext is emitted; an exception thrown by uploadFile inside
                    // Observable.create is routed to onError, which shows the failure toast.
                    e.onNext(response);
                }
            }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<UploadResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadResponse response) {
                        // Success is the status string "200"; any other status only shows the
                        // failure toast and leaves the gallery unchanged.
                        if ("200".equals(response.getStatus())) {
                            // The new URL (carried in getMsg) is posted on the default EventBus
                            // without a tag, for any subscriber of String events.
                            EventBus.getDefault().post(response.getMsg());
                            // Clearing and adding to the same list the adapter holds collapses the
                            // gallery to one page, so after refresh the pager clamps to index 0
                            // and the counter reads "1/1".
                            urlList.clear();
                            urlList.add(response.getMsg());
                            pagerAdapter.refresh(urlList);
                            tvPageNum.setText(vp_photo_album.getCurrentItem() + 1 + "/" + urlList.size());
                            ArmsUtils.makeText(PhotoAlbumActivity.this,"图片上传成功");
                        }else{
                            ArmsUtils.makeText(PhotoAlbumActivity.this,"图片上传失败");
                        }
                        Timber.i("accept = " + response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ArmsUtils.makeText(PhotoAlbumActivity.this,"图片上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so one is added for display.
        tvPageNum.setText(position+1 + "/" + urlList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages one PhotoView per URL. Each inflated page view doubles as the key object returned by
     * instantiateItem, which is why isViewFromObject compares by identity.
     */
    class MyPagerAdapter extends PagerAdapter{

        public Context mContext;
        public List<String> mData;

        public MyPagerAdapter(Context context, List<String> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates the page layout, loads mData at this position into its PhotoView through
            // the app component's image loader, then adds the page to the container before
            // returning it.
            View view = View.inflate(mContext, R.layout.item_photo_album,null);
            PhotoView photoView = view.findViewById(R.id.iv_photo_album);
            ArmsUtils.obtainAppComponentFromContext(mContext).
                    imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .url(mData.get(position))
                            .imageView(photoView)
                            .build());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
        }

        /**
         * Swaps the list and notifies the pager. Because getItemPosition returns POSITION_NONE,
         * every existing page is destroyed and rebuilt, so a page at an unchanged index still
         * shows its new URL.
         */
        public void refresh(List<String> list){
            this.mData = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
