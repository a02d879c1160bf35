/*
 * Builds each guide page in code: a cropped full-size image from the banner data, under a
 * bottom-aligned column of white shadowed text and, on the last page only, a button. The base
 * banner's data holds the drawable ids and mTexts the captions, matched by position; automatic
 * scrolling is switched off in the constructor.
 */
package com.kq.app.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * First-launch guide: one page per image (a drawable resource id), each with the title and
 * subtitle of the matching setList() entry ("title,subtitle"). The user pages by hand; the last
 * page has a button that calls the OnJumpClickListener.
 */
public class KQSimpleGuideBanner extends BaseBanner<Object, KQSimpleGuideBanner> {

    public interface OnJumpClickListener {
        void onJumpClick();
    }

    /**
     * Starts empty, so pages show no caption until setList() is called; setList() keeps the given
     * list itself.
     */
    private List<String> mTexts = new ArrayList<>();
    private OnJumpClickListener mOnJumpClickListener;

    public KQSimpleGuideBanner(Context context) {
        this(context, null);
    }

    public KQSimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoScrollEnable(false);
    }

    /** @param texts per page "title,subtitle" */
    public void setList(List<String> texts) {
        mTexts = texts;
    }

    public void setOnJumpClickListener(OnJumpClickListener listener) {
        mOnJumpClickListener = listener;
    }

    @Override
    public View onCreateItemView(int position) {
        FrameLayout page = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The base banner's data must hold Integer resource ids; any other type fails this cast.
        image.setImageResource((Integer) mDatas.get(position));
        page.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        // 48 dp of bottom padding lifts the text above the page's lower edge; at density 2.0 that
        // is 96 px.
        int padding = Math.round(48 * getResources().getDisplayMetrics().density);
        texts.setPadding(0, 0, 0, padding);
        // Pages beyond the end of the text list get no caption, but still their image and, if
        // last, the button.
        if (position < mTexts.size()) {
            // The limit of 2 splits at the first comma only, so "Run,fast, far" gives the title
            // "Run" and the subtitle "fast, far"; with no comma the whole entry is the title.
            String[] parts = mTexts.get(position).split(",", 2);
            texts.addView(newText(parts[0], 24));
            if (parts.length > 1) {
                texts.addView(newText(parts[1], 14));
            }
        }
        // The button goes on the page at the last index of the image data, not of the text list.
        if (position == mDatas.size() - 1) {
            Button jump = new Button(getContext());
            jump.setText("立即体验");
            jump.setOnClickListener(v -> {
                // With no listener set, the tap does nothing.
                if (mOnJumpClickListener != null) {
                    mOnJumpClickListener.onJumpClick();
                }
            });
            texts.addView(jump);
        }
        page.addView(texts, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return page;
    }

    private TextView newText(String text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // A black shadow with blur radius 4, shifted 2 px down, sets the white text off from the
        // image behind it.
        view.setShadowLayer(4, 0, 2, Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }
}
