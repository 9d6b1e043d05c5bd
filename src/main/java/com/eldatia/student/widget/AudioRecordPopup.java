/*
 * Shows a wrap-sized popup while audio is being recorded, and switches its look between a normal
 * recording state and a cancel-pending state. The constructor inflates the layout, keeps the child
 * views it will change, and builds the popup. show starts the right-hand frame animation, and
 * moveUpCancel and resetView swap the icon, the animation's visibility, the hint background and
 * the hint text.
 */
package com.eldatia.student.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;

public class AudioRecordPopup {
    private EldaTiaPopupWindow popupWindow;
    private Activity mActivity;

    private ImageView ivLeft;
    private ImageView ivRight;

    private LinearLayout llHint;
    private TextView tvHint;

    private TextView tvTime;

    public AudioRecordPopup(Activity activity) {
        mActivity = activity;
        // The views are looked up once here, so the two state methods can change them without
        // searching the layout again.
        View view = EldaTiaPopupWindow.inflateView(mActivity, R.layout.pop_ask_audio_record);
        ivLeft = view.findViewById(R.id.iv_left);
        ivRight = view.findViewById(R.id.iv_right);
        llHint = view.findViewById(R.id.ll_hint);
        tvHint = view.findViewById(R.id.tv_hint);
        tvTime = view.findViewById(R.id.tv_time);


        popupWindow = EldaTiaPopupWindow.builder()
                .contentView(view)
                .customListener(contentView -> {})
                .isWidthWrap(true)
                .isHeightWrap(true)
                .build();
    }

    public void show() {
        if(popupWindow != null){
            popupWindow.show();
            // The cast assumes ivRight's background is an AnimationDrawable. It is started again
            // on each show, so it runs whenever the popup is visible.
            AnimationDrawable animationDrawable = (AnimationDrawable)ivRight.getBackground();
            if(animationDrawable != null){
                animationDrawable.start();
            }
        }
    }

    public void dismiss(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    /**
     * 重置状态
     */
    public void resetView(){
        // Undoes each change that moveUpCancel makes: the speaking icon, the visible animation, a
        // transparent hint background and the default hint text.
        ivLeft.setImageResource(R.mipmap.pop_say);
        ivRight.setVisibility(View.VISIBLE);
        llHint.setBackgroundColor(Color.TRANSPARENT);
        tvHint.setText("手指上滑，取消发送");
    }

    /**
     * 手指向上滑，准备取消整个录音操作
     */
    public void moveUpCancel(){
        ivLeft.setImageResource(R.mipmap.say_cancle);
        // GONE rather than INVISIBLE, so the animation view takes no room while cancel is pending.
        ivRight.setVisibility(View.GONE);
        llHint.setBackgroundColor(ArmsUtils.getColor(mActivity,R.color.red_e7));
        tvHint.setText("松开手指，取消发送");
    }
}
