// Stand-in for MVPArms' BaseHolder (library not served): a RecyclerView holder whose views are bound by
// ButterKnife and which shows one item through setData.
package com.jess.arms.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(@NonNull T data, int position);
}
