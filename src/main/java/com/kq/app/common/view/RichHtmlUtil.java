/*
 * Parses the HTML into the TextView in the constructor, with loadImage as the image getter for
 * each img tag. Each image starts as an empty LevelListDrawable that a Glide target fills when the
 * picture arrives. The text is then set again so the span is laid out at the new size.
 * LinkMovementMethod makes the links tappable.
 */
package com.kq.app.common.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Renders HTML (e.g. a news article) into a TextView: text, links, and the {@code <img>} images,
 * which are loaded in the background and shown as they arrive.
 */
public class RichHtmlUtil {

    /** Images are scaled to the TextView's width; any other width type keeps their own size. */
    public static final int WIDTH_FIT_VIEW = 0;

    private final TextView mTextView;
    private final int mWidthType;

    public RichHtmlUtil(TextView textView, String html, int widthType) {
        mTextView = textView;
        mWidthType = widthType;
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, this::loadImage, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Drawable loadImage(String source) {
        // Returned at once with empty bounds, so the text first shows with no room for the image.
        LevelListDrawable holder = new LevelListDrawable();
        Glide.with(mTextView).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable image, @Nullable Transition<? super Drawable> transition) {
                int width = image.getIntrinsicWidth();
                int height = image.getIntrinsicHeight();
                // Width inside the padding. It is zero or less before layout, and then the image
                // keeps its intrinsic size.
                int maxWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                if (mWidthType == WIDTH_FIT_VIEW && maxWidth > 0 && width > 0) {
                    // Scales height by the same ratio, multiplying first so integer division loses
                    // less: an 800x600 image in a 400 px content width becomes 400x300.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                image.setBounds(0, 0, width, height);
                // Level 1 selects the loaded image. The holder's own bounds must match too,
                // because the span measures the holder.
                holder.addLevel(1, 1, image);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                // Setting the same text again makes the TextView measure its spans again with the
                // holder's new bounds.
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
