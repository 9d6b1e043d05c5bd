/*
 * Draws a circular progress ring: a full grey hint circle underneath, with an arc over it filled
 * by a two-colour sweep gradient whose length is proportional to a 0–100 progress value. onMeasure
 * asks for a default diameter plus padding, and onSizeChanged centres a square ring box within the
 * smaller side and builds the gradient around that centre. The ring is then inset by half the
 * stroke width so the thick stroke stays inside the view. setProgress and setTextProgress only
 * store a value and invalidate, and onDraw paints the hint ring first and the progress arc on top.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.eldatia.student.R;
import com.eldatia.student.utils.UnitUtils;

import timber.log.Timber;

public class ProgressView extends View {
    private static final float MAX_DEGREE = 360f;
    private float mProgress;
    /**
     * Field initialisers run after the View constructor and before init, so the paints built in
     * init take these colours and sizes.
     */
    private int mProgressStartColor = getResources().getColor(R.color.darkSlateBlue);
    private int mProgressEndColor = getResources().getColor(R.color.red);
    private int mProgressTextColor = getResources().getColor(R.color.turquoise);
    private int mProgressHintColor = getResources().getColor(R.color.gray_c9);
    private float mProgressStrokeWidth = UnitUtils.getRealPX(getContext(), 60);
    private float mProgressTextSize = UnitUtils.getRealPX(getContext(), 100);
    private Paint mProgressTextPaint;
    private Paint mProgressTextUnitPaint;
    private Paint mProgressPaint;
    private Paint mProgressHintPaint;
    private float mCenterX;
    private float mCenterY;
    private final RectF mProgressRectF = new RectF();
    private final Rect mProgressTextRect = new Rect();
    private final Rect mProgressTextUnitRect = new Rect();
    private final RectF mProgressHintRectF = new RectF();
    private int mProgressDiameter;
    private float mRadius;
    private ProgressFormatter mProgressFormatter = new DefaultProgressFormatter();
    private int mTextProgress;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // text
        mProgressTextPaint = new Paint();
        mProgressTextPaint.setTextAlign(Paint.Align.CENTER);
        mProgressTextPaint.setTextSize(mProgressTextSize);
        mProgressTextPaint.setColor(mProgressTextColor);
        mProgressTextPaint.setAntiAlias(true);

        mProgressTextUnitPaint = new Paint();
        mProgressTextUnitPaint.setTextAlign(Paint.Align.CENTER);
        // Unit text is drawn at half the size of the main progress text.
        mProgressTextUnitPaint.setTextSize(mProgressTextSize/2);
        mProgressTextUnitPaint.setColor(mProgressTextColor);
        mProgressTextUnitPaint.setAntiAlias(true);

        // progress.
        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressStrokeWidth);
        mProgressPaint.setColor(mProgressStartColor);
        mProgressPaint.setAntiAlias(true);

        mProgressHintPaint = new Paint();
        mProgressHintPaint.setStyle(Paint.Style.STROKE);
        mProgressHintPaint.setStrokeWidth(mProgressStrokeWidth);
        mProgressHintPaint.setColor(mProgressHintColor);
        mProgressHintPaint.setAntiAlias(true);
        // Default ring diameter that onMeasure requests when the parent does not set an exact
        // size.
        mProgressDiameter = UnitUtils.getRealPX(getContext(), 440);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the hint circle goes down first so the progress arc covers it.
        drawHintSolidLineProgress(canvas);
        drawSolidLineProgress(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: with w=500 and h=400 the radius is 200 and the centre is (250,200), so
        // the box spans 50..450 across and 0..400 down.
        mRadius = Math.min(w, h) / 2;
        mCenterX = w / 2;
        mCenterY = h / 2;

        mProgressRectF.top = mCenterY - mRadius;
        mProgressRectF.bottom = mCenterY + mRadius;
        mProgressRectF.left = mCenterX - mRadius;
        mProgressRectF.right = mCenterX + mRadius;

        // The gradient depends only on the centre just computed, so it is built before the inset.
        updateProgressShader();

        // Insets by half the stroke so the stroke, which is centred on the arc path, is not
        // clipped; with a 60 px stroke the example box shrinks to 80..420 by 30..370.
        mProgressRectF.inset(mProgressStrokeWidth / 2, mProgressStrokeWidth / 2);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*
         * Measure our width: the circle diameter plus padding.
         */
        int width = measureWidth(widthMeasureSpec, mProgressDiameter);

        /*
         * Measure our height: the circle diameter plus padding.
         */
        int height = measureHeight(heightMeasureSpec,
                mProgressDiameter);
        setMeasuredDimension(width, height);
    }


    private void drawSolidLineProgress(Canvas canvas) {
        // Sweeps clockwise from the 3 o'clock position; progress 25 gives 25*360/100 = 90 degrees,
        // and values are not clamped.
        canvas.drawArc(mProgressRectF, 0, mProgress * MAX_DEGREE / 100, false, mProgressPaint);
    }

    private void drawHintSolidLineProgress(Canvas canvas) {
        canvas.drawArc(mProgressRectF, 0, MAX_DEGREE, false, mProgressHintPaint);
    }


    private void drawProgressText(Canvas canvas) {
        if (mProgressFormatter == null) {
            return;
        }

        // The formatter always gets 100 as the maximum, so the text value is read as a percentage.
        CharSequence progressText = mProgressFormatter.format(mTextProgress, 100);
        if (TextUtils.isEmpty(progressText)) {
            return;
        }
        Timber.i("progressText="+progressText+"  mTextProgress="+mTextProgress);
        mProgressTextPaint.getTextBounds(String.valueOf(progressText), 0, String.valueOf(mTextProgress).length(),
                mProgressTextRect);
        // The baseline is moved down by half the measured text height so the digits sit centred on
        // the ring's centre.
        canvas.drawText(progressText, 0, progressText.length(),
                mCenterX, mCenterY + mProgressTextRect.height() / 2, mProgressTextPaint);

    }


    private void updateProgressShader() {
        Shader sweepGradient = new SweepGradient(mCenterX, mCenterY, new int[]{mProgressStartColor, mProgressEndColor}, new float[]{0, 1});
        Matrix gradientMatrix = new Matrix();
        // A zero rotation keeps the gradient seam at 3 o'clock, where the arc starts, so the
        // colour runs from the start colour to the end colour along the arc.
        gradientMatrix.setRotate(0, mCenterX, mCenterY);
        sweepGradient.setLocalMatrix(gradientMatrix);
        mProgressPaint.setShader(sweepGradient);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setTextProgress(int progress) {
        mTextProgress = progress;
        invalidate();
    }

    /**
     * Returns a box of the text's measured width and a height of bottom plus 0.93 of the glyph
     * height, centred inside the given area.
     */
    private RectF calcTextBounds(String text, Paint paint, RectF area) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);

        float w = rect.left + rect.width();
        float h = rect.bottom + rect.height() * 0.93f;
        RectF r = new RectF();

        r.left = area.left + (area.width() - w) / 2.f;
        r.top = area.top + (area.height() - h) / 2.f;
        r.right = r.left + w;
        r.bottom = r.top + h;

        return r;
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @param diameter    The circle diameter in pixels
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec, int diameter) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Diameter plus padding
            result = diameter + getPaddingLeft() + getPaddingRight();
            // Example: no padding and AT_MOST 300 gives min(440, 300) = 300, when the default
            // diameter is 440 px.
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        // The view's minimum width, taken from its minWidth or background, wins over any smaller
        // result.
        return Math.max(result, getSuggestedMinimumWidth());
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @param diameter    The circle diameter in pixels
     * @return The height of the view
     */
    private int measureHeight(int measureSpec, int diameter) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Same rule as the width, using the top and bottom padding.
            result = diameter + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return Math.max(result, getSuggestedMinimumHeight());
    }

    public interface ProgressFormatter {
        CharSequence format(int progress, int maxProgress);
    }

    private static final class DefaultProgressFormatter implements ProgressFormatter {
        private static final String DEFAULT_PATTERN = "%d%%";

        @Override
        public CharSequence format(int progress, int max) {
            // Float division avoids truncating to zero: progress 45 and max 100 give 45.0/100*100
            // = 45, formatted as "45%", where "%%" prints a literal percent sign.
            return String.format(DEFAULT_PATTERN, (int) ((float) progress / (float) max * 100));
        }
    }
}
