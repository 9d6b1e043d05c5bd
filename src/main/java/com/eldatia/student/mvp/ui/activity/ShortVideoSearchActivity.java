/*
 * A search input screen: after a short delay it focuses the text field and opens the keyboard.
 * Either the keyboard's search action or the search button starts ShortVideoSearchFinishActivity
 * with the trimmed text as the keyword and finishes this screen. Blank input only shows a toast.
 * The keyboard is hidden again when the screen stops.
 */
package com.eldatia.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;

public class ShortVideoSearchActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * Left empty because this screen has no injected fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_short_video_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black_16));
        etInput.setHint("请到输入用户名");

        // Focus and the keyboard request are posted to run 100 ms later on the field's own queue
        // instead of running at once.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                etInput.requestFocus();
                DeviceUtils.showSoftKeyboard(ShortVideoSearchActivity.this, etInput);
            }
        }, 100);

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // Empty text and text of only spaces both count as blank. Returning true
                    // consumes the action, so the field and keyboard stay up for another try.
                    if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
                        ArmsUtils.makeText(ShortVideoSearchActivity.this, "请到输入用户名");
                        return true;
                    } else {
                        DeviceUtils.hideSoftKeyboard(ShortVideoSearchActivity.this, etInput);
                        ArmsUtils.startActivity(new Intent(this, ShortVideoSearchFinishActivity.class).putExtra(EldaTiaConstants.IntentName.KEYWORD, etInput.getText().toString().trim()));
                        finish();
                    }
                    break;
            }
            // Other actions, and the search action after it launched the result screen, return
            // false.
            return false;
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // The button path does not hide the keyboard itself; onStop does that when the
                // screen stops.
                if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ArmsUtils.makeText(this, "请到输入用户名");
                } else {
                    ArmsUtils.startActivity(new Intent(this, ShortVideoSearchFinishActivity.class).putExtra(EldaTiaConstants.IntentName.KEYWORD, etInput.getText().toString().trim()));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops, including after finishing into the result
        // screen.
        DeviceUtils.hideSoftKeyboard(this, etInput);
    }
}
