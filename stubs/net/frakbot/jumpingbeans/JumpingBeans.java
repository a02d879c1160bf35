/*
 * Stand-in for JumpingBeans (net.frakbot.jumpingbeans, not served by any registry): makes part
 * of a TextView's text (and/or appended dots) jump, one character after the other ("wave") or
 * all together, until stopJumping().
 */
package net.frakbot.jumpingbeans;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

public final class JumpingBeans {

    public static final class Builder {
        private final TextView mTextView;
        private final CharSequence mText;
        private boolean mAppendDots;
        private int mStart = -1;
        private int mEnd = -1;
        private boolean mWave = true;
        private int mLoopDuration = 1300;
        private float mDutyCycle = 0.65f;

        private Builder(TextView textView) {
            mTextView = textView;
            mText = textView.getText();
        }

        /** Appends three jumping dots to the text (the text's own when it already ends with three). */
        public Builder appendJumpingDots() {
            mAppendDots = true;
            return this;
        }

        /** Makes the characters from start (inclusive) to end (exclusive) of the text jump. */
        public Builder makeTextJump(int start, int end) {
            mStart = start;
            mEnd = end;
            return this;
        }

        public Builder setIsWave(boolean wave) {
            mWave = wave;
            return this;
        }

        /** @param loopDuration milliseconds of one round of jumps */
        public Builder setLoopDuration(int loopDuration) {
            mLoopDuration = loopDuration;
            return this;
        }

        /** @param dutyCycle the part (0..1] of each round during which characters jump */
        public Builder setAnimatedDutyCycle(float dutyCycle) {
            mDutyCycle = dutyCycle;
            return this;
        }

        public JumpingBeans build() {
            String text = mText + (mAppendDots && !mText.toString().endsWith("...") ? "..." : "");
            int start = mStart >= 0 ? mStart : mText.length();
            int end = mAppendDots ? text.length() : mEnd;
            JumpingBeans beans = new JumpingBeans(mTextView, text, start, Math.max(start, end),
                    mWave, mLoopDuration, mDutyCycle);
            beans.mTextView.post(beans.mTickTask);
            return beans;
        }
    }

    private final TextView mTextView;
    private final String mText;
    private final int mStart;
    private final int mEnd;
    private final boolean mWave;
    private final long mTickMillis;
    private final int mTicksPerLoop;
    private int mTick;

    private final Runnable mTickTask = new Runnable() {
        @Override
        public void run() {
            showTick();
            mTextView.postDelayed(this, mTickMillis);
        }
    };

    private JumpingBeans(TextView textView, String text, int start, int end, boolean wave,
                         int loopDuration, float dutyCycle) {
        mTextView = textView;
        mText = text;
        mStart = start;
        mEnd = end;
        mWave = wave;
        int jumping = Math.max(1, end - start);
        int animatedTicks = wave ? jumping : 1;
        mTicksPerLoop = Math.max(animatedTicks, Math.round(animatedTicks / Math.max(0.01f, dutyCycle)));
        mTickMillis = Math.max(16, loopDuration / mTicksPerLoop);
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    /**
     * Raises characters with a SuperscriptSpan and sets the whole text again on every tick, so
     * text set on the view meanwhile is overwritten; JumpingBeans itself animates spans on the
     * existing text.
     */
    private void showTick() {
        SpannableString text = new SpannableString(mText);
        int step = mTick % mTicksPerLoop;
        if (mWave && mStart + step < mEnd) {
            text.setSpan(new SuperscriptSpan(), mStart + step, mStart + step + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!mWave && step == 0 && mStart < mEnd) {
            text.setSpan(new SuperscriptSpan(), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(text);
        mTick++;
    }

    /** Stops the jumps and leaves the text still. */
    public void stopJumping() {
        mTextView.removeCallbacks(mTickTask);
        mTextView.setText(mText);
    }
}
