/*
 * Builds the medal screen: a pager with two child pages, one for running medals and one for
 * online-event medals, with a tab strip linked to it. onInitData sets the title bar, then creates
 * both tabs and both pages in the same order. It hands the pages to the adapter and only then
 * links the strip to the pager, so tab index and page index match.
 */
package com.kq.app.marathon.personal;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章Fragment
 *
 */
public class MedalFragment extends PersonalBusiness implements PersonalContract.View{
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabSegment)
    KQTabSegment tabSegment;
    private ViewPagerAdapter adapter;
    /**
     * Holds the pages in display order: index 0 is the running page and index 1 the online page,
     * the same order in which the tabs are added.
     */
    private List<CommonFragment> listFragment;
    private MedalSportFragment runTabFragment;
    private MedalTabFragment onlineEventsFragment;

    public static MedalFragment getInstance() {
        return new MedalFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(getActivity().getResources().getString(R.string.p_data_xz));
        setSubmitBtnVisibility(false);
        listFragment = new ArrayList<>();
        KQTabSegment.Tab tab=new KQTabSegment.Tab(getString(R.string.medal_run));
        // Both tabs get identical size, text colours and indicator colours, so only their labels
        // tell them apart.
        tab.setTextSize(45);
        tab.setTextColor(Color.parseColor("#69707d"), Color.parseColor("#ffffff"));
        tab.setIndicatorColor(Color.parseColor("#ffffff"), Color.parseColor("#ff0000"));

        KQTabSegment.Tab tab1=new KQTabSegment.Tab(getString(R.string.medal_online));
        tab1.setTextSize(45);
        tab1.setTextColor(Color.parseColor("#69707d"), Color.parseColor("#ffffff"));
        tab1.setIndicatorColor(Color.parseColor("#ffffff"), Color.parseColor("#ff0000"));

        this.tabSegment.addTab(tab);
        this.tabSegment.addTab(tab1);

        runTabFragment = MedalSportFragment.getInstance(getString(R.string.medal_run));
        // Each page receives its tab label as its title. MedalTabFragment compares that title with
        // the medal_online string to pick its query type, so both sides must keep using the same
        // resource.
        onlineEventsFragment = MedalTabFragment.getInstance(getString(R.string.medal_online));

        listFragment.add(runTabFragment);
        listFragment.add(onlineEventsFragment);
        adapter = new ViewPagerAdapter(getChildFragmentManager(), listFragment);
        mViewPager.setAdapter(adapter);
        // A limit of 2 with two pages keeps both pages alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        this.tabSegment.setHasIndicator(true);
        this.tabSegment.setMode(1);
        this.tabSegment.setIndicatorPosition(false);
        // Linking comes last, after both the tabs and the adapter's pages exist, so the strip has
        // tabs and pages to pair up.
        this.tabSegment.setupWithViewPager(mViewPager, false);
        this.tabSegment.setDefaultSelectedColor(Color.parseColor("#f00037"));
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_medal;
    }

    /**
     * A success code needs no handling on this screen.
     */
    @Override
    public void success(int code) {

    }
}
