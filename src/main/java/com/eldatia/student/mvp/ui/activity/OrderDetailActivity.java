/*
 * Shows the details of one order. On start it shows a loading dialog, creates an AudioPlayer and
 * asks the presenter for the order whose id came in the intent. refreshView, the contract's view
 * callback, receives the OrderDetail and fills the status, date, grade and subject and
 * lecture-time rows. It also loads the question's voice note into the player and fills two image
 * pagers, one for the question and one for the answer, each with a page counter. Tapping the voice
 * bubble toggles playback, and the player's callbacks start and stop the speaking animation. The
 * bubble's width grows with the note's length along an arctangent curve between two edge widths.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.di.component.DaggerOrderDetailComponent;
import com.eldatia.student.di.module.OrderDetailModule;
import com.eldatia.student.mvp.contract.OrderDetailContract;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.presenter.OrderDetailPresenter;
import com.eldatia.student.mvp.ui.adapter.PicsAdapter;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.TimeUtils;
import com.eldatia.student.widget.HackyViewPager;

import java.util.ArrayList;

import timber.log.Timber;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View,OnPlayListener {
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_time_content)
    TextView tvTimeContent;
    @BindView(R.id.tv_date_content)
    TextView tvDateContent;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_ask_page_num)
    TextView tvAskPageNum;
    @BindView(R.id.vp_ask_pics)
    HackyViewPager vpAskPics;
    @BindView(R.id.cv_topic)
    CardView cvTopic;
    @BindView(R.id.tv_answer_page_num)
    TextView tvAnswerPageNum;
    @BindView(R.id.vp_answer_pics)
    HackyViewPager vpAnswerPics;
    @BindView(R.id.cv_answer)
    CardView cvAnswer;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    /**
     * Created on the first showLoading call and reused afterwards; it stays null until then, so
     * hideLoading does nothing before any loading was shown.
     */
    Dialog loadingDialog;
    @BindView(R.id.iv_audio_playing_animation)
    ImageView ivAudioPlayingAnimation;
    @BindView(R.id.tv_audio_duration)
    TextView tvAudioDuration;
    @BindView(R.id.fl_audio_speak_item)
    FrameLayout flAudioSpeakItem;
    @BindView(R.id.ll_audio_speak)
    LinearLayout llAudioSpeak;

    /**
     * Voice-note path set by refreshView and read again by onClick each time playback starts; it
     * stays null when the order has no voice note.
     */
    private String playAudioPath;
    /**
     * Both lists start empty. refreshView either replaces each one with the list from CommonUtils
     * or appends a single fallback URL to it.
     */
    private ArrayList<String> askUrlList = new ArrayList<>();
    private ArrayList<String> answerUrlList = new ArrayList<>();
    private AudioPlayer audioPlayer;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the order-detail component with this activity as the view and injects it, which
        // fills mPresenter before initData uses it.
        DaggerOrderDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The player is created before the request is sent, because refreshView calls
        // setDataSource on it when the order arrives.
        showLoading();
        audioPlayer = new AudioPlayer(this);
        audioPlayer.setOnPlayListener(this);
        // A missing "orderId" extra gives null, which is passed to the presenter as is.
        String orderId = getIntent().getStringExtra("orderId");
        mPresenter.requestOrderDetail(orderId);
    }


    @Override
    public void refreshView(OrderDetail data) {
        // Nothing is updated unless both the order and its misc block are present, so a null
        // result leaves every view in its layout state.
        if (data!=null&&data.getOrderMisc()!=null){
            if (!TextUtils.isEmpty(data.getGradeValue())&&!TextUtils.isEmpty(data.getSubjectValue())){
                // Grade and subject are joined with no separator and are shown only when both are
                // non-empty; otherwise the row keeps its layout text.
                tvGrade.setText(data.getGradeValue()+data.getSubjectValue());
            }
            if (!TextUtils.isEmpty(data.getOrderStatusValue())) {
                tvOrderState.setText(data.getOrderStatusValue());
            }else {
                tvOrderState.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getOrderTime())) {
                // The order time must be decimal text that Long.parseLong accepts; any other text
                // throws NumberFormatException here.
                tvDateContent.setText(CommonUtils.getDateToString(Long.parseLong(data.getOrderTime()),"yyyy-MM-dd HH:mm:ss"));
            } else {
                tvDateContent.setVisibility(View.GONE);
            }
            // The lecture-time row is shown only when the student account and its minutes are both
            // present, with the minutes followed by a unit suffix.
            if (data.getOrderMisc().getStudentAccount()!=null&&!TextUtils.isEmpty(data.getOrderMisc().getStudentAccount().getLectureSpanMinutes())) {
                tvTimeContent.setText(data.getOrderMisc().getStudentAccount().getLectureSpanMinutes() + "分钟");
                rlTime.setVisibility(View.VISIBLE);
            } else {
                rlTime.setVisibility(View.GONE);
            }
            if (data.getOrderMisc().getAskInfoMisc()!=null&&!TextUtils.isEmpty(data.getOrderMisc().getAskInfoMisc().getAskVoice())) {
                // Any running animation is stopped and its still icon restored before the new
                // note's width, duration label and player source are set.
                stopAudioAnim();
                playAudioPath = data.getOrderMisc().getAskInfoMisc().getAskVoice();
                setAudioBubbleWidth(data.getOrderMisc().getAskInfoMisc().getAskVoiceTimeSpan());
                setAudioTime(data.getOrderMisc().getAskInfoMisc().getAskVoiceTimeSpan());
                llAudioSpeak.setVisibility(View.VISIBLE);
                audioPlayer.setDataSource(playAudioPath);

            }
            // The ask list from CommonUtils takes priority. Only when it returns null is the
            // single askInfo entry used as a one-page list.
            if (CommonUtils.getAskList(data)!=null){
                askUrlList = CommonUtils.getAskList(data);
            }else {
                if (!TextUtils.isEmpty(data.getOrderMisc().getAskInfo())) {
                    askUrlList.add(data.getOrderMisc().getAskInfo());
                }
            }
            if (askUrlList!=null&&askUrlList.size()>0){
                // The counter starts at page one. onPageSelected turns the zero-based position
                // into a one-based label, so the third of four pages reads "3/4".
                tvAskPageNum.setText("1/"+askUrlList.size());
                vpAskPics.setAdapter(new PicsAdapter(OrderDetailActivity.this,askUrlList));
                vpAskPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvAskPageNum.setText((position+1)+"/"+askUrlList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                cvTopic.setVisibility(View.VISIBLE);
            }else {
                cvTopic.setVisibility(View.GONE);
            }
            // Answer images follow the same pattern as the question: the CommonUtils list first,
            // otherwise the info of the first answer-time entry when it is non-empty.
            if (CommonUtils.getAnswerList(data)!=null){
                answerUrlList = CommonUtils.getAnswerList(data);
            }else {
                // An order with no answer yet may have no answer time entry at all.
                if (data.getOrderMisc().getAnswerTimeList() != null && !data.getOrderMisc().getAnswerTimeList().isEmpty()
                        && !TextUtils.isEmpty(data.getOrderMisc().getAnswerTimeList().get(0).getInfo())) {
                    answerUrlList.add(data.getOrderMisc().getAnswerTimeList().get(0).getInfo());
                }
            }

            if (answerUrlList!=null&&answerUrlList.size()>0){
                tvAnswerPageNum.setText("1/"+answerUrlList.size());
                vpAnswerPics.setAdapter(new PicsAdapter(OrderDetailActivity.this,answerUrlList));
                vpAnswerPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        tvAnswerPageNum.setText((position+1)+"/"+answerUrlList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                cvAnswer.setVisibility(View.VISIBLE);
            }else {
                cvAnswer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 播放录音动画
     */
    private void startAudioAnim() {
        // The animation-list drawable is set again on every start because stopAudioAnim swaps it
        // for a still image. start runs only if the background really inflated as an
        // AnimationDrawable.
        ivAudioPlayingAnimation.setBackgroundResource(R.drawable.audio_animation_list_left);
        if (ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).start();
        }
    }

    /**
     * 停止界面动画
     */
    private void stopAudioAnim() {
        // This acts only while the background is an AnimationDrawable, that is after
        // startAudioAnim. It then stops the animation and puts back the still image resource, so
        // calling it again when idle does nothing.
        if (null != ivAudioPlayingAnimation && ivAudioPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivAudioPlayingAnimation.getBackground()).stop();
            ivAudioPlayingAnimation.setBackgroundResource(R.mipmap.ic_audio_animation_list_left_3);
        }
    }

    /**
     * 显示加载中动画
     */
    @Override
    public void showLoading() {
        if (null == loadingDialog) {
            // The first call builds the dialog through CommonUtils.showProcessDialog; later calls
            // re-show the same instance instead of making another.
            loadingDialog = CommonUtils.showProcessDialog(this);
        } else {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载中动画
     */
    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends the voice note's playback.
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @OnClick(R.id.fl_audio_speak_item)
    public void onClick() {
        if (audioPlayer != null) {

            // A tap while playing stops playback. Otherwise the source is set again from
            // playAudioPath and playback starts on the music stream.
            if (audioPlayer.isPlaying()) {
                //正在播放
                audioPlayer.stop();
            } else {
                audioPlayer.setDataSource(playAudioPath);
                audioPlayer.start(AudioManager.STREAM_MUSIC);
            }

        }
    }

    /**
     * 根据播放时间设置Bubble宽度
     */
    private void setAudioBubbleWidth(long audioLength) {
        // The note length goes through TimeUtils.getSecondsByMilliseconds before sizing, and the
        // layout params are written back so the new width takes effect.
        int bubbleWidth = calculateBubbleWidth(TimeUtils.getSecondsByMilliseconds(audioLength), EldaTiaConstants.ASK_AUDIO.MAX_DURATION);
        ViewGroup.LayoutParams lp = flAudioSpeakItem.getLayoutParams();
        lp.width = bubbleWidth;
        flAudioSpeakItem.setLayoutParams(lp);
    }

    /**
     * 计算Bubble宽度
     */
    private int calculateBubbleWidth(long audioLength, int maxAudioDuration) {
        int width;
        int mMaxAudioBubbleWidth = CommonUtils.getAudioMaxEdge(this);
        int mMinAudioBubbleWidth = CommonUtils.getAudioMinEdge(this);
        // A length of zero or less gets the minimum width, and any length past maxAudioDuration
        // gets the maximum.
        if (audioLength <= 0) {
            width = mMinAudioBubbleWidth;
        } else if (0 < audioLength && audioLength <= maxAudioDuration) {
            // In between, 2/π·atan(length/10) rises from 0 toward 1. For example, with edges of
            // 100 and 300 and a length of 10, atan(1)=π/4 gives 100+200·0.5=200. The width only
            // nears the maximum as length grows and never reaches it.
            width = (int) (mMinAudioBubbleWidth + (mMaxAudioBubbleWidth - mMinAudioBubbleWidth) * 2 / Math.PI
                    * Math.atan(audioLength / 10D));
        } else {
            width = mMaxAudioBubbleWidth;
        }
        // The final clamp keeps the result within the two edges whichever branch produced it.
        if (width < mMinAudioBubbleWidth) {
            width = mMinAudioBubbleWidth;
        } else if (width > mMaxAudioBubbleWidth) {
            width = mMaxAudioBubbleWidth;
        }
        return width;
    }

    /**
     * 设置音频时间
     */
    private void setAudioTime(long duration) {
        long seconds = TimeUtils.getSecondsByMilliseconds(duration);
        // A positive length shows as seconds followed by a double quote, for example 5"; zero or
        // less shows an empty label.
        if (seconds > 0) {
            tvAudioDuration.setText(seconds + "\"");
        } else {
            tvAudioDuration.setText("");
        }
    }

    @Override
    public void onPrepared() {
        Timber.e("onPrepared");
        // The animation starts once the player reports it is prepared, not when the tap arrives,
        // so it follows the audio itself.
        startAudioAnim();
    }

    @Override
    public void onCompletion() {
        Timber.e("onCompletion");
        // Completion, interruption and errors all end the same way, by stopping the animation and
        // restoring the still icon.
        stopAudioAnim();
    }

    @Override
    public void onInterrupt() {
        Timber.e("onInterrupt");
        stopAudioAnim();
    }

    @Override
    public void onError(String error) {
        Timber.e("onError = "+error);
        stopAudioAnim();
    }

    @Override
    public void onPlaying(long curPosition) {
        // Progress is only logged; the duration label is not updated during playback.
        Timber.e("onPlaying = "+curPosition);
    }
}
