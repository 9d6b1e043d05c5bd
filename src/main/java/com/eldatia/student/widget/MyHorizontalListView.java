/*
 * Horizontally scrolling row that builds one child view per adapter item inside a single
 * LinearLayout, because a HorizontalScrollView may hold only one direct child. A DataSetObserver
 * registered on the adapter rebuilds the whole row on each change or invalidation. Views are never
 * recycled, so every rebuild asks the adapter for fresh views.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向列表：按adapter生成一排子View，数据变化时重建
 */
public class MyHorizontalListView extends HorizontalScrollView {
    private final LinearLayout mContainer;
    private BaseAdapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public MyHorizontalListView(Context context) {
        this(context, null);
    }

    public MyHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering from the old adapter stops its changes from rebuilding this row.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillChildren();
    }

    private void fillChildren() {
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter must inflate a new view for every item.
            mContainer.addView(mAdapter.getView(i, null, mContainer));
        }
    }

    /**
     * 滚动到第position项，使其显示出来
     */
    public void setToTheEnd(final int position) {
        // Posted so that the scroll runs after the children have been laid out and have real
        // positions.
        post(() -> {
            if (position >= 0 && position < mContainer.getChildCount()) {
                View child = mContainer.getChildAt(position);
                // Scrolls just far enough to bring the child's right edge to the right side of the
                // view: a child ending at 900 in a 400-wide view scrolls to 500, and children that
                // already fit scroll to 0.
                smoothScrollTo(Math.max(0, child.getRight() - getWidth()), 0);
            }
        });
    }
}
