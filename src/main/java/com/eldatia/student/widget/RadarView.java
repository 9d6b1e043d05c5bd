/*
 * Custom view that draws three rings and a sweep line, turns the line while scanning, and marks a
 * point on it once locked. The rotation uses no animator: while scanning, each onDraw advances the
 * angle and requests the next frame. stop() freezes the line where it is, draws the point, and
 * posts mLockRunnable, which calls the listener after LOCK_DELAY. start() and detaching cancel
 * that pending callback.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达扫描：start()开始转动扫描线；stop()停止扫描并锁定一个目标点，
 * 锁定动画结束后回调OnLockPointListener
 */
public class RadarView extends View {
    private static final long LOCK_DELAY = 1000;
    /**
     * Degrees added per frame: at about 60 frames per second a full turn takes about 1.5s (360 / 4
     * = 90 frames).
     */
    private static final float SWEEP_STEP = 4f;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDegree;
    private boolean mScanning;
    private boolean mLocked;
    private OnLockPointListener mOnLockPointListener;

    private final Runnable mLockRunnable = () -> {
        if (mOnLockPointListener != null) {
            mOnLockPointListener.onLockPoint();
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(density);
        mCirclePaint.setColor(0x8800BCD4);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(0xFF00BCD4);
        mPointPaint.setColor(0xFFFF5252);
    }

    /**
     * 开始扫描，扫描中重复调用不受影响
     */
    public void start() {
        if (mScanning) {
            return;
        }
        // Cancels a lock callback still pending from an earlier stop, so a restarted scan does not
        // report a lock.
        removeCallbacks(mLockRunnable);
        mScanning = true;
        mLocked = false;
        invalidate();
    }

    /**
     * 停止扫描并锁定目标
     */
    public void stop() {
        if (mLocked) {
            // A second stop while locked does not post the callback again.
            return;
        }
        mScanning = false;
        mLocked = true;
        invalidate();
        // The listener is called 1000ms later unless start() or detaching cancels it first.
        postDelayed(mLockRunnable, LOCK_DELAY);
    }

    public void setLockPointListener(OnLockPointListener l) {
        mOnLockPointListener = l;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLockRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps the outer ring's stroke inside the view; the rings sit at 1/3, 2/3 and the full
        // radius.
        float radius = Math.min(cx, cy) - mCirclePaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3f, mCirclePaint);
        }
        // Angle 0 points right and grows clockwise, because the canvas y axis points down.
        double rad = Math.toRadians(mDegree);
        float ex = (float) (cx + radius * Math.cos(rad));
        float ey = (float) (cy + radius * Math.sin(rad));
        canvas.drawLine(cx, cy, ex, ey, mLinePaint);
        if (mLocked) {
            // 锁定的目标点画在扫描线停下处的2/3半径上
            float px = (float) (cx + radius * 2 / 3f * Math.cos(rad));
            float py = (float) (cy + radius * 2 / 3f * Math.sin(rad));
            canvas.drawCircle(px, py, mLinePaint.getStrokeWidth() * 4, mPointPaint);
        }
        if (mScanning) {
            // Advancing inside onDraw ties the sweep speed to the frame rate, and the modulo keeps
            // mDegree in 0..360. Once scanning stops, no new frame is requested, so the line stays
            // at its last angle.
            mDegree = (mDegree + SWEEP_STEP) % 360;
            postInvalidateOnAnimation();
        }
    }

    public interface OnLockPointListener {
        void onLockPoint();
    }
}
