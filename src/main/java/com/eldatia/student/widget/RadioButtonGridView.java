/*
 * Shows a list of minute options as radio-style cells in a RecyclerView and keeps exactly one
 * position marked as checked. setDatas replaces the list, resets the checked position to the first
 * item and installs a fresh adapter. Every bound cell compares its position with mCheckedPosition.
 * A click moves that index, rebinds the old and new cells and reports the new item to the
 * listener, which is not called for the initial selection made by setDatas.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.eldatia.student.mvp.model.entry.ExchangeBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 单选网格：每格是一个兑换时长选项，同一时间只有一个被选中（默认第一个）
 */
public class RadioButtonGridView extends RecyclerView {
    private static final int COLOR_CHECKED = 0xFF3F51B5;
    private static final int COLOR_NORMAL = 0xFFEEEEEE;

    /**
     * Never null: setDatas swaps a null argument for an empty list, so getItemCount and get can
     * use it directly.
     */
    private List<ExchangeBar.ExchangeMinute> mDatas = new ArrayList<>();
    /**
     * Index into mDatas of the checked cell; it is 0 after setDatas even when the list is empty,
     * in which case nothing is drawn checked.
     */
    private int mCheckedPosition;
    private OnCheckedListener mOnCheckedListener;

    public RadioButtonGridView(@NonNull Context context) {
        super(context);
    }

    public RadioButtonGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDatas(List<ExchangeBar.ExchangeMinute> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        mCheckedPosition = 0;
        setAdapter(new GridAdapter());
    }

    public void setOnCheckedListener(OnCheckedListener l) {
        mOnCheckedListener = l;
    }

    public interface OnCheckedListener {
        void onChecked(ExchangeBar.ExchangeMinute data, int position);
    }

    private static String getPriceText(String totalCent) {
        try {
            // Turns a cent amount given as a decimal string into a yuan label, e.g. "1990" becomes
            // ¥19.9 and "2000" becomes ¥20, because trailing zeros are stripped and toPlainString
            // avoids the 2E+1 form; a null or unparsable value makes the BigDecimal constructor
            // throw and yields an empty string.
            return "¥" + new BigDecimal(totalCent).movePointLeft(2).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "";
        }
    }

    private class GridAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RadioButton rb = new RadioButton(parent.getContext());
            // 6dp converted to pixels, reused for the outer margins and as the unit for the
            // padding, which is doubled vertically.
            int margin = (int) (6 * getResources().getDisplayMetrics().density);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            rb.setLayoutParams(new LayoutParams(lp));
            // Removes the round radio indicator so only the state-list background shows the
            // checked state.
            rb.setButtonDrawable(null);
            rb.setGravity(Gravity.CENTER);
            rb.setPadding(margin, margin * 2, margin, margin * 2);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(COLOR_CHECKED));
            // The empty state set matches any state, and StateListDrawable picks the first
            // matching entry, so this must come after the checked entry.
            bg.addState(new int[]{}, new ColorDrawable(COLOR_NORMAL));
            rb.setBackground(bg);
            rb.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{Color.WHITE, 0xFF333333}));
            return new ViewHolder(rb) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RadioButton rb = (RadioButton) holder.itemView;
            ExchangeBar.ExchangeMinute data = mDatas.get(position);
            rb.setText(data.getMinutes() + "分钟\n" + getPriceText(data.getTotalCent()));
            rb.setChecked(position == mCheckedPosition);
            rb.setOnClickListener(v -> {
                // Reads the live position instead of the bound one because the listener is set at
                // bind time and the item may have moved since; NO_POSITION means the holder is
                // being removed.
                int pos = holder.getAdapterPosition();
                if (pos == NO_POSITION) return;
                int old = mCheckedPosition;
                mCheckedPosition = pos;
                // Rebinding the old and new positions lets onBindViewHolder redraw both cells from
                // mCheckedPosition; clicking the already checked cell notifies it twice and still
                // calls the listener.
                notifyItemChanged(old);
                notifyItemChanged(pos);
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.onChecked(mDatas.get(pos), pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
