/*
 * Bottom dialog with a share button and a cancel button. Share sends the app name as plain text
 * through the system chooser, then posts an event on the default EventBus with the short-video
 * share tag once the chooser has started, and closes the dialog. Cancel just closes it.
 */
package com.eldatia.student.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;

import org.simple.eventbus.EventBus;

/**
 * 分享弹窗：通过系统分享面板分享，发出分享后通过EventBus "10005" 通知页面更新分享数
 */
public class ShareBottomDialog extends BaseBottomDialog {

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_dialog_share, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View view = getView();
        // getView() is the view returned by initView; it is used here without a null check.
        view.findViewById(R.id.widget_btn_share).setOnClickListener(v -> share());
        view.findViewById(R.id.widget_btn_share_cancel).setOnClickListener(v -> dismiss());
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        try {
            startActivity(Intent.createChooser(intent, "分享到"));
            // Reached only if startActivity did not throw, and posted as soon as the chooser
            // opens, whether or not the user then picks a target.
            EventBus.getDefault().post(true, EldaTiaConstants.EvenBusTag.SHORT_VIDEO_FEEDS_SHARE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "没有可用的分享应用", Toast.LENGTH_SHORT).show();
        }
        // Runs after both the success path and the no-app path.
        dismiss();
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }
}
