/*
 * Builds the sign-up screen as two tabs, place events and online events, each backed by a child
 * fragment shown in a ViewPager. onInitData creates the tabs, puts the two fragments into
 * listFragment in the same order as the tabs, and links the tab segment to the pager. onShow
 * forwards to whichever child is selected, so it needs onInitData to have run first.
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

public class SignUpFragment extends PersonalBusiness implements PersonalContract.View{

    @BindView(R.id.tabSegment)
    KQTabSegment tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<CommonFragment> listFragment;
    private ViewPagerAdapter adapter;
    private PlaceEventsFragment placeEventsFragment;
    private OnlineEventsFragment onlineEventsFragment;

    public static SignUpFragment getInstance() {
        return new SignUpFragment();
    }


    @Override
    public void onShow() {
        // The selected tab index is used directly as the list index, which holds because tabs and
        // fragments were added in the same order.
        listFragment.get(tabSegment.getSelectedIndex()).onShow();
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(this.getActivity().getResources().getString(R.string.add_runner_card_mysignup));
        setSubmitBtnVisibility(false);

        listFragment = new ArrayList<>();
        KQTabSegment.Tab teb1 = new KQTabSegment.Tab(getString(R.string.add_runner_card_cdss));
        // Both tabs share the same size, text colours and indicator colours; only the titles
        // differ.
        teb1.setTextSize(45);
        teb1.setTextColor(Color.parseColor("#69707d"), Color.parseColor("#ffffff"));
        teb1.setIndicatorColor(Color.parseColor("#ffffff"), Color.parseColor("#ff0000"));

        KQTabSegment.Tab teb2 = new KQTabSegment.Tab(getString(R.string.add_runner_card_xsss));
        teb2.setTextSize(45);
        teb2.setTextColor(Color.parseColor("#69707d"), Color.parseColor("#ffffff"));
        teb2.setIndicatorColor(Color.parseColor("#ffffff"), Color.parseColor("#ff0000"));
        tabSegment.addTab(teb1);
        tabSegment.addTab(teb2);
        placeEventsFragment = PlaceEventsFragment.getInstance();
        onlineEventsFragment = OnlineEventsFragment.getInstance();
        listFragment.add(placeEventsFragment);
        listFragment.add(onlineEventsFragment);
        adapter = new ViewPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both child fragments alive instead of recreating them
        // when swiping.
        viewPager.setOffscreenPageLimit(2);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(0);
        tabSegment.setIndicatorPosition(false);
        // Called after the tabs are added and the adapter is set, so the segment binds to a pager
        // that already has both pages.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setDefaultSelectedColor(Color.parseColor("#f00037"));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void success(int what) {

    }

    @Override
    public void failed(String error) {

    }

    /**
     * No presenter is created; success and failed are empty.
     */
    @Override
    public PersonalContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_signup;
    }
}
