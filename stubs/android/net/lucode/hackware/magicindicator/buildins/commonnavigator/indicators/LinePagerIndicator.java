// Stand-in for MagicIndicator's LinePagerIndicator (library not served): a line along the bottom under the current
// title that follows the pager's scrolling; MODE_WRAP_CONTENT spans the title's text, the other modes the title's
// width, each inset by the x offset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * Mode 2 draws like MODE_NORMAL here, unlike the library's third mode, MODE_EXACTLY, which
     * draws a set-width line centred on the title.
     */
    public static final int MODE_MATCH_EDGE = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> mPositions = new ArrayList<>();
    private List<Integer> mColors;
    private int mMode = MODE_NORMAL;
    private float mXOffset;
    private final float mLineHeight;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mPositions.clear();
        for (View title : titleViews) {
            float left = title.getLeft();
            float right = title.getRight();
            if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
                TextView tv = (TextView) title;
                float textWidth = tv.getPaint().measureText(String.valueOf(tv.getText()));
                float center = (left + right) / 2;
                left = center - textWidth / 2;
                right = center + textWidth / 2;
            }
            mPositions.add(new float[]{left + mXOffset, right - mXOffset});
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty() || mPosition < 0 || mPosition >= mPositions.size()) {
            return;
        }
        float[] current = mPositions.get(mPosition);
        float[] next = mPositions.get(Math.min(mPosition + 1, mPositions.size() - 1));
        // Edges move linearly here; the library runs them through start and end interpolators.
        float left = current[0] + (next[0] - current[0]) * mOffset;
        float right = current[1] + (next[1] - current[1]) * mOffset;
        if (mColors != null && !mColors.isEmpty()) {
            // One colour per page here; the library blends the current and next colours by the
            // offset.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
