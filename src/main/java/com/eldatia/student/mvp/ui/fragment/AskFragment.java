/*
 * Runs the question-asking screen: the student picks a grade and a subject from popup lists, adds
 * question pictures through the upload grid adapter, and may hold a button to record a voice note,
 * which is uploaded and then shown as a playable bubble. Touch events on the record button and the
 * recorder's callbacks share the started, cancelled and touched flags to decide whether the
 * recording popup shows and whether a release cancels. The presenter is asked for user info at
 * start, and for an unfinished order whenever refreshView runs. The send button passes the chosen
 * texts, pictures, audio URL and length to the presenter's order request. Event-bus subscriptions
 * refresh the profile header, and they reset pictures and audio after an order finishes or closes.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.imageloader.ImageConfigImpl;
import com.eldatia.student.di.component.DaggerAskComponent;
import com.eldatia.student.di.module.AskModule;
import com.eldatia.student.mvp.contract.AskContract;
import com.eldatia.student.mvp.model.entry.ImageItem;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.presenter.AskPresenter;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;
import com.eldatia.student.mvp.ui.adapter.UploadPicAdapter;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.IntentUtils;
import com.eldatia.student.utils.LocalMediaLoader;
import com.eldatia.student.utils.TimeUtils;
import com.eldatia.student.widget.AudioRecordPopup;
import com.eldatia.student.widget.DragGridView;
import com.eldatia.student.widget.SelectListPopup;
import com.eldatia.student.widget.EldaTiaPopupWindow;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 提问界面
 */
public class AskFragment extends BaseFragment<AskPresenter> implements AskContract.View, View.OnClickListener, OnPlayListener {
    @BindView(R.id.iv_student_avatar)
    ImageView iv_student_avatar;
    @BindView(R.id.tv_student_name)
    TextView tv_student_name;
    @BindView(R.id.tv_student_id)
    TextView tv_student_id;
    @BindView(R.id.gv_pic)
    DragGridView gvPic;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;

    /**
     * 年级选择
     */
    @BindView(R.id.tv_grade_content)
    TextView tv_grade_content;
    /**
     * 科目选择
     */
    @BindView(R.id.tv_subject_content)
    TextView tv_subject_content;

    @BindView(R.id.iv_send)
    ImageView iv_send;
    @Inject
    RxErrorHandler mErrorHandler;
    private UploadPicAdapter uploadPicAdapter;
    /**
     * Option lists for the grade and subject popups, loaded from string array resources in
     * initData.
     */
    private String[] ARRAY_GRADE_NAME;
    private String[] ARRAY_SUBJECT_NAME;
    private Dialog processDialog;

    private UserInfo userInfo;
    private ImageLoader mImageLoader;// 图片加载器

    /**
     * 删除音频弹窗
     */
    private PopupWindow deletePopupWindow;
    /**
     * Created on the first touch-down and then reused for every later recording, with AAC output
     * and the shared maximum duration.
     */
    private AudioRecorder audioMessageHelper;
    /**
     * 自定义的语音提示弹窗
     */
    private AudioRecordPopup audioRecordPopup;
    /**
     * True from the recorder's start callback until the touch ends; cancelAudioRecord ignores
     * moves while it is false.
     */
    private boolean started = false;
    /**
     * The cancel state the popup last showed, so cancelAudioRecord redraws only when the finger
     * crosses the boundary.
     */
    private boolean cancelled = false;
    /**
     * Cleared on up or cancel. Both the permission result and the record-start callback check it,
     * so a recording that starts after release neither begins from the permission path nor shows
     * the popup.
     */
    private boolean touched = false;   // 是否真的处于touch状态
    private AudioPlayer audioPlayer;    // 语音播放器

    /**
     * 上传语音成功之后,地址
     */
    private String audioUrl;

    /**
     * 本地播放音频路径
     */
    private String playAudioPath;

    /**
     * 录音文件本地地址
     */
    private String audioPath;

    /**
     * 录音时间
     */
    private long audioTime = 0;

    @BindView(R.id.rl_audio_record)
    RelativeLayout rlAudioRecord;

    @BindView(R.id.iv_audio_playing_animation)
    ImageView ivAudioPlayingAnimation;

    @BindView(R.id.tv_audio_duration)
    TextView tvAudioDuration;

    @BindView(R.id.fl_audio_speak_item)
    FrameLayout flAudioSpeakItem;

    @BindView(R.id.ll_audio_speak)
    LinearLayout llAudioSpeak;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter and the error handler into this fragment; the image loader is
        // taken straight from the app component instead.
        DaggerAskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .askModule(new AskModule(this))
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ask, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The saved user is read first; refreshView and the myInfoUpdate event replace it later.
        userInfo = CommonUtils.getUserInfo(getActivity());

        // The fragment is its own play listener, so onPrepared and the finish callbacks start and
        // stop the bubble animation.
        audioPlayer = new AudioPlayer(getActivity());
        //设置播放监听器
        audioPlayer.setOnPlayListener(this);
        mPresenter.requestUserInfo();
        ARRAY_GRADE_NAME = getResources().getStringArray(R.array.student_grade_name);
        ARRAY_SUBJECT_NAME = getResources().getStringArray(R.array.subject_name);
        // The adapter starts with an empty list and is handed the add-image view and the grid.
        uploadPicAdapter = new UploadPicAdapter(getActivity(), this, new ArrayList<ImageItem>(), ivAddImage, gvPic);
        gvPic.setAdapter(uploadPicAdapter);
        // gridView 间距改成根据有无图片动态变化
        uploadPicAdapter.setOnItemCountChange(new UploadPicAdapter.onItemCountChange() {
            @Override
            public void changeCount(int itemCount) {
                resetGridViewPadding();
            }
        });

        // Recording is driven by this touch listener rather than by clicks. It returns false, so
        // the view's own touch handling still runs.
        rlAudioRecord.setOnTouchListener(onTouchListener);
        audioRecordPopup = new AudioRecordPopup(getActivity());

        // Long-pressing the voice bubble opens a delete popup. Deleting clears the three audio
        // strings and hides the bubble, but leaves audioTime as it is.
        flAudioSpeakItem.setOnLongClickListener(view -> {
            deletePopupWindow = EldaTiaPopupWindow.builder().contentView(EldaTiaPopupWindow.
                    inflateView(getActivity(), R.layout.pop_delete_audio)).customListener(view1 -> {
                TextView tv_delete_audio = view1.findViewById(R.id.tv_delete_audio);
                tv_delete_audio.setOnClickListener(view2 -> {
                    audioUrl = "";
                    audioPath = "";
                    playAudioPath = "";

                    llAudioSpeak.setVisibility(View.INVISIBLE);
                    if (deletePopupWindow != null) {
                        deletePopupWindow.dismiss();
                    }
                });
            }).isHeightWrap(true).isWidthWrap(true).build();

            // The negative vertical offset, scaled to screen width, lifts the popup up over the
            // bubble instead of placing it below.
            deletePopupWindow.showAsDropDown(flAudioSpeakItem, 0, -AutoUtils.getPercentWidthSize(160));
            return true;
        });
    }

    /**
     * Bound by the annotation to the bubble, the send button, and both the grade and subject rows
     * and texts; it also serves as this fragment's View.OnClickListener.
     */
    @OnClick({R.id.fl_audio_speak_item, R.id.iv_send, R.id.rl_grade, R.id.tv_grade_content,
            R.id.rl_subject, R.id.tv_subject_content})
    @Override
    public void onClick(View view) {
        SelectListPopup slectPopup;
        switch (view.getId()) {
            case R.id.rl_grade:
            case R.id.tv_grade_content:
                // A new popup is built on each click. Picking an item writes its text into the
                // field, and send later checks that field for emptiness.
                slectPopup = new SelectListPopup(getContext(), Arrays.asList(ARRAY_GRADE_NAME));
                slectPopup.setOnSlectListener((position, text) -> tv_grade_content.setText(text));
                slectPopup.showPopupWindow(tv_grade_content);
                break;
            case R.id.rl_subject:
            case R.id.tv_subject_content:
                slectPopup = new SelectListPopup(getContext(), Arrays.asList(ARRAY_SUBJECT_NAME));
                slectPopup.setOnSlectListener((position, text) -> tv_subject_content.setText(text));
                slectPopup.showPopupWindow(tv_subject_content);
                break;
            case R.id.fl_audio_speak_item:
                // A tap toggles playback of playAudioPath, the local path set in getUploadAudio,
                // on the music stream.
                if (!audioPlayer.isPlaying()) {
                    audioPlayer.setDataSource(playAudioPath);
                    audioPlayer.start(AudioManager.STREAM_MUSIC);
                } else {
                    audioPlayer.stop();
                }
                break;
            case R.id.iv_send:
                // Checks run in the order grade, subject, pictures, and the first that fails shows
                // a message and stops. The voice note is optional, so audioUrl may be empty here.
                if (TextUtils.isEmpty(tv_grade_content.getText().toString())) {
                    showMessage("请先选择年级！");
                    return;
                }
                if (TextUtils.isEmpty(tv_subject_content.getText().toString())) {
                    showMessage("请先选择科目！");
                    return;
                }
                // Only the first picture's URL is checked, so send goes ahead once that picture
                // has a URL, whatever the state of the others.
                if (!uploadPicAdapter.isHavePic()
                        || TextUtils.isEmpty(uploadPicAdapter.getPics().get(0).getUrl())) {
                    showMessage("请先上传题目！");
                    return;
                }
                // audioTime is in milliseconds: either the recorded length or the maximum duration
                // times 1000.
                mPresenter.requesCreateOrder(userInfo.getPassportId(), tv_grade_content.getText().toString(),
                        tv_subject_content.getText().toString(), uploadPicAdapter.getPics(), audioUrl, audioTime);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result carries no data, so the photo path comes from the adapter's own output
        // path. An album result brings a serialized list under "pics".
        switch (requestCode) {
            case EldaTiaConstants.IMAGE_CAPTURE: // 拍照返回
                if (resultCode == Activity.RESULT_OK) {
                    ImageItem picItem = new ImageItem();
                    picItem.setPath(uploadPicAdapter.getOutPutPath());
                    ArrayList<ImageItem> picList = new ArrayList<>();
                    picList.add(picItem);
                    uploadPicAdapter.addPhotoPic(picList, true);
                }
                break;
            case EldaTiaConstants.IMAGE_SELECT: // 相册选图返回
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ArrayList<ImageItem> picList = (ArrayList<ImageItem>) data
                                .getSerializableExtra("pics");
                        // A missing or empty selection is ignored.
                        if (picList != null && picList.size() > 0) {
                            uploadPicAdapter
                                    .addPhotoPic(picList, false);

                        }
                    }
                }
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and reused after that; hideLoading only
        // dismisses it and never drops it.
        if (processDialog != null) {
            processDialog.show();
        } else {
            processDialog = CommonUtils.showProcessDialog(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    @Override
    public void refreshView() {
        // Runs on each refresh: it reloads the saved user, fills the header and ID, and asks the
        // presenter for any unfinished order for that passport ID.
        userInfo = CommonUtils.getUserInfo(getActivity());
        if (userInfo != null) {
            refreshUserInfo(userInfo);
            tv_student_id.setText(userInfo.getZhdId());
            mPresenter.requestUnfinishedOrderInfo(userInfo.getPassportId());
        }
    }

    @Override
    public void showUnfinishedOrderDialog(OrderDetail orderDetail) {
        // Status "10" offers to resume, by opening the teacher-search screen with the order
        // attached. Any other status only shows a notice.
        if ("10".equals(orderDetail.getOrderStatus())) {
            new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("你有未完成订单，请点击恢复！")
                    .setPositiveButton("确定", (dialog, which) -> {
                        Intent intent = new Intent(getActivity(), FindTeacherActivity.class);
                        intent.putExtra("orderDetail", orderDetail);
                        launchActivity(intent);
                    }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show();
        } else {
            new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("你有未完成订单，老师随时可能呼叫您，请留意。")
                    .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss()).create().show();
        }
    }

    /**
     * 有无图片的时候,重新设置padding
     */
    private void resetGridViewPadding() {
        // With a picture the grid gets 15dp padding; without one it goes back to the layout's none.
        if (uploadPicAdapter.isHavePic()) {
            int padding = ArmsUtils.dip2px(mContext, 15);
            gvPic.setPadding(padding, padding, padding, padding);
        } else {
            gvPic.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Down prepares the recorder and requests permission. Move updates the cancel hint. Up or
     * cancel ends the recording, and cancels it if the finger has left the button.
     */
    View.OnTouchListener onTouchListener = (view, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touched is set before the permission request, because the result callback starts
                // recording only while the finger is still down.
                touched = true;
                initAudioRecord();
                onStartAudioRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                touched = true;
                boolean moveCancel = isCancelled(view, event);
                cancelAudioRecord(moveCancel);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                boolean endCancel = isCancelled(view, event);
                onEndAudioRecord(endCancel);
                break;
        }
        return false;
    };

    /**
     * 手指是否已移出语音录制按钮
     *
     * @param view  语音录制按钮
     * @param event 手势事件以及坐标
     */
    private boolean isCancelled(View view, MotionEvent event) {
        // Outside means left or right of the button, or more than 40 pixels above its top; sliding
        // below the button does not count. Example: for a button whose top is at screen y 800, a
        // rawY under 760 cancels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }

    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            audioMessageHelper = new AudioRecorder(getActivity(), RecordType.AAC, EldaTiaConstants.ASK_AUDIO.MAX_DURATION, iAudioRecordCallback);
        }
    }

    private void onStartAudioRecord() {

        // Permission is requested on every touch-down. A denial, an error, or a grant that arrives
        // after release all show the settings dialog instead of recording.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        Timber.e("aBoolean = " + aBoolean + "  touched = " + touched);
                        if (aBoolean && touched) {
                            audioMessageHelper.startRecord();
                            // Reset for each new recording, so the first boundary check compares
                            // against the not-cancelled state.
                            cancelled = false;
                        } else {
                            IntentUtils.showSettingDialog(getActivity(), "当前状态无法进行语音，请点击\"权限设置\"到权限中心开启麦克风权限");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        IntentUtils.showSettingDialog(getActivity(), "当前状态无法进行语音，请点击\"权限设置\"到权限中心开启麦克风权限");
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void cancelAudioRecord(boolean cancel) {
        // Moves before the recorder reports its start are ignored.
        if (!started) {
            return;
        }
        // No redraw when the state is unchanged, so the popup is not reset on every move event.
        if (this.cancelled == cancel) {
            return;
        }

        this.cancelled = cancel;
        updateTimerTip(cancel);
    }

    private void onEndAudioRecord(boolean cancel) {
        // started is cleared first so that late move events are ignored. The popup is dismissed
        // whatever the outcome.
        started = false;
        audioMessageHelper.completeRecord(cancel);
        audioRecordPopup.dismiss();
    }

    /**
     * 拖动改变布局
     */
    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            audioRecordPopup.moveUpCancel();
        } else {
            audioRecordPopup.resetView();
        }
    }

    /**
     * Recorder callbacks store the file path, show the popup only if the finger is still down, and
     * on success or at the time limit upload the file and size the bubble.
     */
    IAudioRecordCallback iAudioRecordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() {
            Timber.e("onRecordReady");
            // 停止语音播放
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
        }

        @Override
        public void onRecordStart(File audioFile, RecordType recordType) {
            Timber.e("onRecordStart");
            started = true;
            audioPath = audioFile.getPath();
            // The recorder may start after the finger was lifted. `started` and audioPath are still
            // set, but the popup is not shown.
            if (!touched) {
                return;
            }
            updateTimerTip(false);
            audioRecordPopup.show();

        }

        @Override
        public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
            Timber.e("onRecordSuccess  audioLength = " + audioLength);

            // audioLength is in milliseconds. A note of 1000 or less, for example 900, is rejected
            // with a message and nothing is uploaded, so any earlier note's fields stay as they
            // were.
            if (audioLength > 1000) {
                audioTime = audioLength;
                // The upload result arrives through getUploadAudio, which stores the URL and play
                // path and only then shows the bubble.
                mPresenter.uploadAudio(audioPath);

                setAudioBubbleWidth(audioLength);
                updateTime(audioLength);

                // Puts the bubble icon back to its still frame.
                stopAudioAnim();
            } else {
                showMessage("录音时间太短，请重试！");
            }
        }

        @Override
        public void onRecordFail() {
            Timber.e("onRecordFail");
            // A failed or cancelled recording clears only the local path, so an earlier uploaded
            // note keeps its URL and bubble.
            audioPath = "";
        }

        @Override
        public void onRecordCancel() {
            Timber.e("onRecordCancel");
            audioPath = "";
        }

        @Override
        public void onRecordReachedMaxTime(int maxTime) {
            Timber.e("onRecordReachedMaxTime");
            // maxTime is the limit in seconds; as milliseconds it is stored and displayed through the
            // same paths as a successful recording's length.
            audioTime = maxTime * 1000L;
            mPresenter.uploadAudio(audioPath);

            setAudioBubbleWidth(audioTime);
            updateTime(audioTime);

            // Dismissed here because the finger may still be down when the limit is reached.
            audioRecordPopup.dismiss();
        }
    };

    /**
     * 气泡宽度
     */
    private void setAudioBubbleWidth(long duration) {
        // The width is computed from the duration in seconds.
        int bubbleWidth = calculateBubbleWidth(TimeUtils.getSecondsByMilliseconds(duration), EldaTiaConstants.ASK_AUDIO.MAX_DURATION);

        ViewGroup.LayoutParams bubbleParams = flAudioSpeakItem.getLayoutParams();
        bubbleParams.width = bubbleWidth;
        flAudioSpeakItem.setLayoutParams(bubbleParams);
    }

    /**
     * Maps seconds to a width between the minimum and maximum audio edges along an arctangent
     * curve, so short notes widen quickly and long ones level off.
     */
    private int calculateBubbleWidth(long duration, int maxDuration) {
        int maxBubbleWidth = CommonUtils.getAudioMaxEdge(getActivity());
        int minBubbleWidth = CommonUtils.getAudioMinEdge(getActivity());
        int resultWidth;
        int curBubbleWidth;

        if (duration <= 0) {
            curBubbleWidth = minBubbleWidth;

        } else if (duration > 0 && duration <= maxDuration) {
            // atan stays under π/2, so 0.6366197723675814 times it stays below 1. Example: 10 s
            // gives atan(1) ≈ 0.785 and a factor of 0.5, a width halfway between min and max; 30 s
            // gives atan(3) ≈ 1.249 and a factor of about 0.795.
            double calculateValue = (maxBubbleWidth - minBubbleWidth) * 0.6366197723675814 * (Math.atan((double) duration / 10));
            curBubbleWidth = (int) (calculateValue + minBubbleWidth);

        } else {
            curBubbleWidth = maxBubbleWidth;
        }

        // The final clamp keeps the result within the two edges.
        if (curBubbleWidth < minBubbleWidth) {
            resultWidth = minBubbleWidth;
        } else if (curBubbleWidth > maxBubbleWidth) {
            resultWidth = maxBubbleWidth;
        } else {
            resultWidth = curBubbleWidth;
        }

        return resultWidth;
    }

    private void startAudioAnim() {
        // Swaps the still icon set by stopAudioAnim for the animation list, and starts it only if
        // it inflated as an AnimationDrawable.
        ivAudioPlayingAnimation.setBackgroundResource(R.drawable.audio_animation_list_left);

        if (ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).start();
        }
    }

    private void stopAudioAnim() {
        // Only a running animation is stopped and replaced with the still icon; a background that
        // is already still is left alone.
        if (ivAudioPlayingAnimation != null) {

            if (ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).stop();
                ivAudioPlayingAnimation.setBackgroundResource(R.mipmap.ic_audio_animation_list_left_3);
            }
        }
    }

    private void updateTime(long duration) {
        long seconds = TimeUtils.getSecondsByMilliseconds(duration);
        // Negative seconds blank the label; zero still shows as 0 followed by a double quote.
        if (seconds >= 0) {
            tvAudioDuration.setText(seconds + "\"");
        } else {
            tvAudioDuration.setText("");
        }
    }

    @Override
    public void getUploadAudio(String audioUrl, String playAudioPath) {
        // The URL is what send submits; the local path is what a tap on the bubble plays.
        this.audioUrl = audioUrl;
        this.playAudioPath = playAudioPath;
        llAudioSpeak.setVisibility(View.VISIBLE);
    }


    /**
     * 刷新用户信息
     */
    @Subscriber(tag = "myInfoUpdate")
    public void refreshUserInfo(UserInfo userInfo) {
        // Also called directly from refreshView. The avatar loads as a circle with a cross-fade.
        this.userInfo = userInfo;
        tv_student_name.setText(userInfo.getName());
        mImageLoader.loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(userInfo.getHeadImagePage())
                .imageView(iv_student_avatar)
                .isCrossFade(true)
                .isCircle(true)
                .build());

    }

    /**
     * 根据订单类型重置页面
     */
    @Subscriber(tag = "orderType")
    public void refreshViewByOrderType(String orderType) {
        // Only finished or closed orders reset the screen; any other type is ignored.
        if (orderType.equals(EldaTiaConstants.OrderType.FINISHED) || orderType.equals(EldaTiaConstants.OrderType.CLOSE)) {
            // The shared media loader is cleared along with the pictures.
            LocalMediaLoader.getInstance().clear();
            // A new adapter replaces the old one instead of clearing it, after the old one's uploads
            // are cancelled. audioTime and the grade and subject texts are kept.
            uploadPicAdapter.cancelUploadPics();
            uploadPicAdapter = new UploadPicAdapter(getActivity(), this, new ArrayList<ImageItem>(), ivAddImage, gvPic);
            gvPic.setAdapter(uploadPicAdapter);
            uploadPicAdapter.setOnItemCountChange(itemCount -> resetGridViewPadding());
            // Called directly because the new, empty adapter has not yet reported a count change.
            resetGridViewPadding();

            audioUrl = "";
            audioPath = "";
            playAudioPath = "";

            llAudioSpeak.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared media loader, dismisses the loading dialog, cancels in-flight
        // picture uploads and stops the voice player and a recording in progress.
        LocalMediaLoader.getInstance().clear();
        hideLoading();
        if (uploadPicAdapter != null) {
            uploadPicAdapter.cancelUploadPics();
            uploadPicAdapter = null;
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
        if (audioMessageHelper != null) {
            // Passing true ends any recording in progress as cancelled rather than completed.
            audioMessageHelper.completeRecord(true);
        }
    }

    @Override
    public void onPrepared() {
        Timber.e("onPrepared");
        // The bubble animates from prepare until completion, interruption or error.
        startAudioAnim();
    }

    @Override
    public void onCompletion() {
        Timber.e("onCompletion");
        stopAudioAnim();
    }

    @Override
    public void onInterrupt() {
        Timber.e("onInterrupt");
        stopAudioAnim();
    }

    @Override
    public void onError(String s) {
        Timber.e("onError = " + s);
        stopAudioAnim();
    }

    @Override
    public void onPlaying(long l) {
        Timber.e("onPlaying = " + l);
    }
}
