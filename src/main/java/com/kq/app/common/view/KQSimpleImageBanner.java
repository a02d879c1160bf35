package com.kq.app.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

/**
 * Image banner: one page per BannerItem, its image loaded from the item's URL (the placeholder
 * while loading, or when the item has no URL); pages on by itself and reports taps.
 */
public class KQSimpleImageBanner extends BaseBanner<BannerItem, KQSimpleImageBanner> {

    private Drawable mPlaceHolder;

    public KQSimpleImageBanner(Context context) {
        super(context);
    }

    public KQSimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read when a page is created, so set it before the banner builds its pages.
     */
    public void setPlaceHolderDrawable(Drawable placeHolder) {
        mPlaceHolder = placeHolder;
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = mDatas.get(position).getImgUrl();
        // A null or empty URL shows the placeholder directly without Glide.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(mPlaceHolder);
        } else {
            // The placeholder shows while loading and after a failed load. A null placeholder
            // leaves the page blank.
            Glide.with(imageView).load(url).placeholder(mPlaceHolder).error(mPlaceHolder).into(imageView);
        }
        return imageView;
    }
}
