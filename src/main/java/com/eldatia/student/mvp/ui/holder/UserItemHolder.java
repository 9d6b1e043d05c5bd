/*
 * Binds one user row by writing the user's login into the name view. The view is looked up once in
 * the constructor, and each setData call only resets its text.
 */
package com.eldatia.student.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.User;

/**
 * 用户列表的一行：显示用户名
 */
public class UserItemHolder extends BaseHolder<User> {
    private final TextView mName;

    public UserItemHolder(View itemView) {
        super(itemView);
        mName = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(@NonNull User data, int position) {
        mName.setText(data.getLogin());
    }
}
