/*
 * Stand-in for XUI's BadgeView (com.xuexiang.xui, not served by any registry): draws a round
 * number badge in a corner of its target view (through the target's overlay); number 0 hides it.
 */
package com.xuexiang.xui.widget.textview.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

/**
 * Draws the badge as a drawable in the target's overlay, so bindTarget clears whatever else that
 * overlay held, and a layout listener keeps the drawable sized to the target. Each setter stores
 * its value and invalidates the target. Numbers above 99 show as "99+", and any nonzero number,
 * negative ones included, draws its digits.
 */
public class BadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mPadding;
    private int mNumber;
    private View mTarget;

    private final Drawable mBadge = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (mNumber == 0) {
                return;
            }
            String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
            float radius = Math.max(mTextPaint.getTextSize(), mTextPaint.measureText(text)) / 2 + mPadding;
            int gravity = Gravity.getAbsoluteGravity(mGravity, mTarget.getLayoutDirection());
            boolean left = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
            boolean top = (mGravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.BOTTOM;
            float cx = left ? radius : getBounds().width() - radius;
            float cy = top ? radius : getBounds().height() - radius;
            canvas.drawCircle(cx, cy, radius, mBackgroundPaint);
            canvas.drawText(text, cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public BadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /** Shows this badge over the target (replacing what its overlay held). */
    public Badge bindTarget(View target) {
        mTarget = target;
        target.getOverlay().clear();
        target.getOverlay().add(mBadge);
        mBadge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> mBadge.setBounds(0, 0, r - l, b - t));
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        return refresh();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics()) : padding;
        return refresh();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        return refresh();
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mNumber = number;
        return refresh();
    }

    private Badge refresh() {
        mBadge.invalidateSelf();
        if (mTarget != null) {
            mTarget.invalidate();
        }
        return this;
    }
}
