/*
 * Draws a rounded track, a centred hint text and a white round thumb shifted right by
 * mThumbOffset. onTouchEvent moves that offset while a drag that began on the thumb lasts. On
 * release it decides whether to unlock, then resets. The thumb radius is half the view height, so
 * the thumb travels from 0 to the width minus the height.
 */
package com.kq.app.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-unlock bar: dragging the round thumb from the left to the right end unlocks and
 * calls the LockListener; a drag released earlier springs back.
 */
public class SlideLockView extends View {

    public interface LockListener {
        void onUnlock();
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LockListener mLockListener;
    /**
     * Pixels the thumb has moved right from rest, clamped to 0..getMaxOffset() while dragging.
     */
    private float mThumbOffset;
    /**
     * Finger x minus the offset at touch down, so the thumb keeps its distance to the finger
     * during the drag.
     */
    private float mDownX;
    private boolean mDragging;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mThumbPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLockListener(LockListener listener) {
        mLockListener = listener;
    }

    private float getThumbRadius() {
        return getHeight() / 2f;
    }

    private float getMaxOffset() {
        // For a 300x60 view the radius is 30 and the thumb may move 240 px.
        return getWidth() - 2 * getThumbRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getThumbRadius();
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mTrackPaint);
        // Baseline is the vertical centre minus half of ascent plus descent (ascent is negative),
        // which centres the glyphs vertically.
        canvas.drawText(">>>", getWidth() / 2f, radius - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        // Drawn at 85% of the radius, leaving a rim of track around the thumb.
        canvas.drawCircle(radius + mThumbOffset, radius, radius * 0.85f, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down counts anywhere left of the thumb's right edge. Returning false then
                // leaves the rest of the gesture to others.
                mDragging = event.getX() <= mThumbOffset + 2 * getThumbRadius();
                mDownX = event.getX() - mThumbOffset;
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mThumbOffset = Math.max(0, Math.min(getMaxOffset(), event.getX() - mDownX));
                    invalidate();
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Needs 90% of the travel: with a 240 px max offset, the thumb must reach 216.
                boolean unlocked = mDragging && mThumbOffset >= getMaxOffset() * 0.9f;
                mDragging = false;
                // Resets on every release, so even an unlocked bar snaps back before the listener
                // runs.
                mThumbOffset = 0;
                invalidate();
                if (unlocked && mLockListener != null) {
                    mLockListener.onUnlock();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
