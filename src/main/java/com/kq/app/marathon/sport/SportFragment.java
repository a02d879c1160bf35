/*
 * Shows two pages, FreeRunFragment and OnlineEventFragment, in a ViewPager, with a KQTabSegment
 * tab bar above them. The page list is filled in onInitData, and the tab bar's own title bar is
 * hidden. onShow and onRefresh pass on only to the page currently selected in the pager.
 */
package com.kq.app.marathon.sport;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The Sport tab: a free run and the online events to run, as two pages under a tab bar.
 */
public class SportFragment extends CommonFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabSegment)
    KQTabSegment tabSegment;
    private final List<CommonFragment> listFragment = new ArrayList<>();

    public static SportFragment newInstance() {
        return new SportFragment();
    }

    @Override
    protected void onInitData() {
        // The tabs are added in the same order as the pages below, so tab i stands for page i.
        addTab("自由跑");
        addTab("线上赛");
        listFragment.add(FreeRunFragment.newInstance());
        listFragment.add(OnlineEventFragment.newInstance());
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), listFragment));
        // A limit of 2 covers both pages, so switching tabs keeps the other page's view instead of
        // recreating it.
        mViewPager.setOffscreenPageLimit(2);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(1);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setupWithViewPager(mViewPager, false);
        tabSegment.setDefaultSelectedColor(Color.parseColor("#f00037"));
    }

    private void addTab(String title) {
        KQTabSegment.Tab tab = new KQTabSegment.Tab(title);
        tab.setTextSize(45);
        tab.setTextColor(Color.parseColor("#69707d"), Color.parseColor("#ffffff"));
        tab.setIndicatorColor(Color.parseColor("#ffffff"), Color.parseColor("#ff0000"));
        tabSegment.addTab(tab);
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    public void onShow() {
        // The list is empty until onInitData runs. The guard keeps an early call from indexing an
        // empty list.
        if (!listFragment.isEmpty()) {
            listFragment.get(mViewPager.getCurrentItem()).onShow();
        }
    }

    @Override
    public void onRefresh(Bundle args) {
        if (!listFragment.isEmpty()) {
            listFragment.get(mViewPager.getCurrentItem()).onRefresh(args);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_fragment;
    }
}
