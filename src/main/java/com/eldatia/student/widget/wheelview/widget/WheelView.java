/*
 * A ListView styled as a picker wheel that shows wheelSize rows, each twice the height of the
 * zoomed text. Blank header and footer views pad above and below so that the first and last items
 * can reach the middle. When scrolling goes idle, the row nearest the centre is scrolled onto it,
 * and after every scroll or layout that row gets the selected colour and zoom. Changing style or
 * size recomputes the row height and pushes it to the adapter. Data and adapter may be set in
 * either order.
 */
package com.eldatia.student.widget.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatia.student.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * 滚轮选择：一次显示wheelSize行，停止滚动时居中对齐一行，居中的行为选中项（放大并高亮）
 */
public class WheelView<T> extends ListView {
    public enum Skin {None, Holo}

    /**
     * 滚轮样式，textSize单位为sp
     */
    public static class WheelViewStyle {
        public int textColor = 0xFF999999;
        public int selectedTextColor = 0xFF000000;
        public float selectedTextZoom = 1f;
        public int textSize = 16;
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    private ArrayWheelAdapter<T> mWheelAdapter;
    private List<T> mWheelData;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private Skin mSkin = Skin.None;
    private int mWheelSize = 3;
    private int mItemHeight;
    /**
     * False by default, so taps on rows do nothing until setWheelClickable(true) is called.
     */
    private boolean mClickable;
    private OnWheelItemClickListener<T> mOnWheelItemClickListener;
    private final View mHeader;
    private final View mFooter;
    private final Paint mLinePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setSelector(android.R.color.transparent);
        mLinePaint.setColor(0xFF33B5E5);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mHeader = new View(context);
        mFooter = new View(context);
        // Blank spacers added as not selectable. Their heights come from updatePadHeight, and they
        // shift every list position by getHeaderViewsCount().
        addHeaderView(mHeader, null, false);
        addFooterView(mFooter, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    View center = findCenterChild();
                    if (center != null) {
                        int offset = childCenter(center) - getHeight() / 2;
                        // Skipping a zero offset ends the cycle, because smoothScrollBy finishes
                        // in another idle state that comes back here. For example, height 288 with
                        // the nearest row centred at 170 gives an offset of 26, so the list
                        // scrolls 26 px and that row's centre moves to 144.
                        if (offset != 0) {
                            smoothScrollBy(offset, 200);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshSelection();
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            int index = position - getHeaderViewsCount();
            if (!mClickable || mWheelData == null || index < 0 || index >= mWheelData.size()) {
                return;
            }
            // The listener is told at once with the data index, before the smooth scroll that
            // centres the tapped row has finished.
            smoothScrollBy(childCenter(view) - getHeight() / 2, 200);
            if (mOnWheelItemClickListener != null) {
                mOnWheelItemClickListener.onItemClick(index, mWheelData.get(index));
            }
        });
        updateItemHeight();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        if (mWheelData != null) {
            // Data stored by an earlier setWheelData reaches the new adapter here, with the
            // current row height and style, before the ListView asks for rows.
            adapter.setData(mWheelData);
        }
        adapter.setItemHeight(mItemHeight, mStyle);
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        mWheelData = data;
        if (mWheelAdapter != null) {
            mWheelAdapter.setData(data);
        }
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        updateItemHeight();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        updateItemHeight();
    }

    public void setWheelClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> l) {
        mOnWheelItemClickListener = l;
    }

    /**
     * 行高取放大后文字高度的两倍
     */
    private void updateItemHeight() {
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mStyle.textSize, getResources().getDisplayMetrics());
        // For example, 16 sp at 2 px per sp is 32 px. With zoom 1.5 that becomes 48, so rows are
        // 96 px and a 3-row wheel measures 288 px.
        mItemHeight = (int) (textPx * mStyle.selectedTextZoom * 2);
        // Before the first layout the height is 0, so the height onMeasure will choose (row height
        // × wheelSize) is used instead. onSizeChanged later applies the real height.
        updatePadHeight(getHeight() > 0 ? getHeight() : mItemHeight * mWheelSize);
        if (mWheelAdapter != null) {
            mWheelAdapter.setItemHeight(mItemHeight, mStyle);
        }
        requestLayout();
    }

    /**
     * 上下各留出空白，首末项也能滚到中间
     */
    private void updatePadHeight(int height) {
        // Each pad is half of what is left after one row: height 288 with 96 px rows gives 96 px
        // above and below. A view shorter than one row gets 0.
        int padHeight = Math.max(0, (height - mItemHeight) / 2);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, padHeight));
        mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, padHeight));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePadHeight(h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exact heights are kept. Any other mode, AT_MOST included, becomes row height ×
        // wheelSize, ignoring the parent's limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Rows bound during layout come back from the adapter in plain style, so the centre row is
        // restyled after each pass.
        refreshSelection();
    }

    private int childCenter(View child) {
        return (child.getTop() + child.getBottom()) / 2;
    }

    private View findCenterChild() {
        View nearest = null;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skips the header and footer spacers, which are plain Views. On a tie the upper row
            // wins, because only a strictly smaller distance replaces it. Returns null when no row
            // is laid out.
            if (!(child instanceof TextView)) {
                continue;
            }
            int distance = Math.abs(childCenter(child) - getHeight() / 2);
            if (distance < min) {
                min = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    /**
     * 居中行用选中样式，其他行用普通样式
     */
    private void refreshSelection() {
        View center = findCenterChild();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                boolean selected = child == center;
                ((TextView) child).setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
                child.setScaleX(selected ? mStyle.selectedTextZoom : 1f);
                child.setScaleY(selected ? mStyle.selectedTextZoom : 1f);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            // 选中行上下两条线
            float top = (getHeight() - mItemHeight) / 2f;
            canvas.drawLine(0, top, getWidth(), top, mLinePaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
        }
    }
}
