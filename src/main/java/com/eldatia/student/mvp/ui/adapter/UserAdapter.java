/*
 * Lists User items using the shared DefaultAdapter base. This class supplies only the row layout
 * and a UserItemHolder for each row, and the same layout and holder serve every view type.
 */
package com.eldatia.student.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.eldatia.student.R;
import com.eldatia.student.mvp.model.entry.User;
import com.eldatia.student.mvp.ui.holder.UserItemHolder;

import java.util.List;

public class UserAdapter extends DefaultAdapter<User> {

    public UserAdapter(List<User> infos) {
        super(infos);
    }

    //返回item对应的ViewHolder,复用ViewHolder的每个View使其滑动更流畅
    @Override
    public BaseHolder<User> getHolder(View view, int viewType) {
        return new UserItemHolder(view);
    }

    //返回itemLayout的layoutId
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_list;
    }
}
