/*
 * Stand-in for XUI's com.xuexiang.xui.widget.actionbar.TitleBar (XUI is not served): a bar built in
 * code with a back action on the left, the title in the middle and actions on the right.
 */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Built in code only: with no constructor taking an AttributeSet it cannot be declared in a layout
 * file, unlike XUI's TitleBar. Its blue background, white text and left text are fixed here rather
 * than taken from theme or XML attributes.
 */
public class TitleBar extends LinearLayout {
    private final TextView leftText;
    private final TextView centerText;
    private final LinearLayout rightLayout;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF1E6FD9);
        setMinimumHeight(dp(48));
        leftText = actionText("返回");
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        centerText = actionText(null);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerText.setSingleLine(true);
        addView(centerText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(CharSequence title) {
        centerText.setText(title);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    /** Adds an action on the right and returns its view (a TextView for a text, an ImageView for a drawable). */
    public View addAction(Action action) {
        View view;
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setPadding(dp(12), 0, dp(12), 0);
            view = image;
        } else {
            view = actionText(action.getText());
        }
        view.setOnClickListener(action::performAction);
        rightLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private TextView actionText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private int dp(int value) {
        // Truncates rather than rounds, so 48 dp at a density of 1.5 gives 72 px, but 15 dp at 1.5
        // gives 22 px, not 23.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public abstract static class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }
    }

    public abstract static class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }
}
