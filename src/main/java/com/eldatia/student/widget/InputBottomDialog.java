/*
 * Bottom dialog for typing and sending a comment. newInstance stores the hint in the arguments.
 * initData reads the hint back, sets it on the input, opens the soft keyboard after a short delay,
 * and wires the send button to the send listener with the trimmed text or an empty string.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.eldatia.student.R;

/**
 * <pre>
 *     @desc : 评论界面
 * </pre>
 */
public class InputBottomDialog extends BaseBottomDialog {
    @BindView(R.id.et_comment_input)
    EditText etCommentInput;
    @BindView(R.id.btn_comment_send)
    Button btnCommentSend;

    private String editHint;

    private OnSendListener mOnSendListener;


    /**
     * Passing the hint through the arguments Bundle lets it survive when the fragment is
     * recreated, where a plain field would be lost.
     */
    public static InputBottomDialog newInstance(String hint) {
        InputBottomDialog inputBottomDialog = new InputBottomDialog();
        Bundle args = new Bundle();
        args.putString("editHint", hint);
        inputBottomDialog.setArguments(args);
        return inputBottomDialog;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_comment_input, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //弹出键盘
        etCommentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog can be detached during the delay, so it returns here rather than use
                // a null activity.
                if (getActivity() == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    etCommentInput.requestFocus();
                    imm.showSoftInput(etCommentInput, 0);
                }
            }
        }, 100);
        editHint = getArguments().getString("editHint");
        etCommentInput.setHint(editHint);
        // Empty input sends "". Otherwise surrounding whitespace is trimmed, so "  hi " becomes
        // "hi" and text made only of spaces becomes "".
        btnCommentSend.setOnClickListener(view -> mOnSendListener.OnSend(!TextUtils.isEmpty(etCommentInput.getText()) ? etCommentInput.getText().toString().trim() : ""));
    }


    @Override
    public float getDimAmount() {
        return 0.9f;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setOnSendListener(OnSendListener l){
        mOnSendListener = l;
    }

    public interface OnSendListener{
        void OnSend(String comment);
    }

}
