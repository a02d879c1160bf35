/*
 * Stand-in for XUI's BaseBanner (com.xuexiang.xui, not served by any registry): a ViewPager that
 * pages through its items (one view each, from onCreateItemView), with a row of indicator dots,
 * optional automatic paging, and tap reports through OnItemClickListener.
 */
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the items in order and wraps from the last back to the first, once every five
 * seconds, but only when auto-scrolling and holding more than one item. The scroll task is dropped
 * on detach and posted again on attach. startScroll() rebuilds the adapter and the indicator dots
 * from the current items.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    /**
     * Fixed here, whereas XUI's banner lets the paging period be set.
     */
    private static final long SCROLL_PERIOD_MS = 5000;

    protected final ViewPager mViewPager;
    private final LinearLayout mIndicatorBar;
    protected List<E> mDatas = new ArrayList<>();
    private OnItemClickListener<E> mOnItemClickListener;
    private boolean mAutoScroll = true;
    private boolean mScrolling;
    private float mIndicatorWidth = 6;
    private float mIndicatorHeight = 6;
    private float mIndicatorGap = 8;
    private float mIndicatorCornerRadius = 3;
    private ZoomInEnter mSelectAnim;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
            }
            postDelayed(this, SCROLL_PERIOD_MS);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    /**
     * attrs is passed on to RelativeLayout only. None of the banner's own XML attributes are read,
     * unlike XUI, where they configure settings such as auto-scrolling and the indicator's look.
     */
    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorBar = new LinearLayout(context);
        mIndicatorBar.setGravity(Gravity.CENTER);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        int padding = dp(8);
        mIndicatorBar.setPadding(padding, padding, padding, padding);
        addView(mIndicatorBar, barParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /** The view of the item at this position. */
    public abstract View onCreateItemView(int position);

    /** The items to page through; shown by the next startScroll(). */
    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = new ArrayList<>(list);
        return (T) this;
    }

    /** Shows the items from the first one and, for an auto-scrolling banner, pages on by itself. */
    public void startScroll() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = onCreateItemView(position);
                view.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mDatas.get(position), position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        createIndicators();
        removeCallbacks(mScrollTask);
        mScrolling = mAutoScroll && mDatas.size() > 1;
        if (mScrolling) {
            postDelayed(mScrollTask, SCROLL_PERIOD_MS);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        mOnItemClickListener = listener;
    }

    /** false: the user pages by hand only. */
    protected void setAutoScrollEnable(boolean autoScroll) {
        mAutoScroll = autoScroll;
    }

    /** @param width in dp */
    @SuppressWarnings("unchecked")
    public T setIndicatorWidth(float width) {
        mIndicatorWidth = width;
        return (T) this;
    }

    /** @param height in dp */
    @SuppressWarnings("unchecked")
    public T setIndicatorHeight(float height) {
        mIndicatorHeight = height;
        return (T) this;
    }

    /** @param gap in dp */
    @SuppressWarnings("unchecked")
    public T setIndicatorGap(float gap) {
        mIndicatorGap = gap;
        return (T) this;
    }

    /** @param radius in dp */
    @SuppressWarnings("unchecked")
    public T setIndicatorCornerRadius(float radius) {
        mIndicatorCornerRadius = radius;
        return (T) this;
    }

    /** The animation played on the indicator of each newly selected page. */
    @SuppressWarnings("unchecked")
    public T setSelectAnimClass(Class<? extends ZoomInEnter> animClass) {
        mSelectAnim = newInstance(animClass);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        mViewPager.setPageTransformer(true, newInstance(transformerClass));
        return (T) this;
    }

    /** Padding (dp) around the indicator row. */
    @SuppressWarnings("unchecked")
    public T barPadding(float left, float top, float right, float bottom) {
        mIndicatorBar.setPadding(dp(left), dp(top), dp(right), dp(bottom));
        return (T) this;
    }

    private void createIndicators() {
        mIndicatorBar.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(mIndicatorWidth), dp(mIndicatorHeight));
            params.leftMargin = i == 0 ? 0 : dp(mIndicatorGap);
            mIndicatorBar.addView(new View(getContext()), params);
        }
        mIndicatorBar.setVisibility(mDatas.size() > 1 ? VISIBLE : GONE);
        updateIndicators(mViewPager.getCurrentItem());
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < mIndicatorBar.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(dp(mIndicatorCornerRadius));
            dot.setColor(i == selected ? Color.WHITE : Color.argb(0x88, 0x99, 0x99, 0x99));
            View indicator = mIndicatorBar.getChildAt(i);
            indicator.setBackground(dot);
            if (i == selected && mSelectAnim != null) {
                mSelectAnim.play(indicator);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mScrollTask);
        if (mScrolling) {
            postDelayed(mScrollTask, SCROLL_PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static <C> C newInstance(Class<? extends C> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
