/*
 * Binds each Answer in a BaseQuickAdapter list to a row, writing its file name into the tv_paper
 * text view of the layout whose resource id the constructor receives.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.Answer;

import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {
    public AnswerListAdapter(int layoutResId, @Nullable List<Answer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Answer answer) {
        holder.setText(R.id.tv_paper,answer.getFileName());
    }
}
