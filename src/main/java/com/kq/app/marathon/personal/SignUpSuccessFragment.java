/*
 * Shows the successful sign-ups as two tabs, place and online, each a child fragment in a
 * ViewPager. It is set up the same way as the sign-up tabs, but with success fragments. The page
 * to open on is given to getInstance and applied as the last step of onInitData.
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

public class SignUpSuccessFragment extends PersonalBusiness implements PersonalContract.View{

    @BindView(R.id.tabSegment)
    KQTabSegment tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<CommonFragment> listFragment;
    private ViewPagerAdapter adapter;
    private PlaceSuccessFragment placeEventsFragment;
    private OnlineSuccessFragment onlineEventsFragment;

    /**
     * The page to open on. Only getInstance sets it, and it stays 0 for an instance created any
     * other way.
     */
    private  int mPosition;

    /**
     * Expects 0 for place or 1 for online; ViewPager clamps other values to the nearest valid
     * page.
     */
    public static SignUpSuccessFragment getInstance(int posintion) {
        SignUpSuccessFragment eventsFragment = new SignUpSuccessFragment();
        eventsFragment.mPosition = posintion;
        return eventsFragment;
    }


    @Override
    protected void onInitData() {
        titleBar.setTitle(this.getActivity().getResources().getString(R.string.event_mysignup));
        setSubmitBtnVisibility(false);

        listFragment = new ArrayList<>();
        KQTabSegment.Tab teb1 = new KQTabSegment.Tab(getString(R.string.add_runner_card_cdss));
        teb1.setTextSize(45);
        teb1.setTextColor(Color.parseColor("#69707d"), Color.parseColor("#ffffff"));
        teb1.setIndicatorColor(Color.parseColor("#ffffff"), Color.parseColor("#ff0000"));

        KQTabSegment.Tab teb2 = new KQTabSegment.Tab(getString(R.string.add_runner_card_xsss));
        teb2.setTextSize(45);
        teb2.setTextColor(Color.parseColor("#69707d"), Color.parseColor("#ffffff"));
        teb2.setIndicatorColor(Color.parseColor("#ffffff"), Color.parseColor("#ff0000"));
        tabSegment.addTab(teb1);
        tabSegment.addTab(teb2);
        placeEventsFragment = PlaceSuccessFragment.getInstance();
        onlineEventsFragment = OnlineSuccessFragment.getInstance();
        listFragment.add(placeEventsFragment);
        // The order here must match the tab order, since the tab segment and the pager share index
        // positions.
        listFragment.add(onlineEventsFragment);
        adapter = new ViewPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(0);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setDefaultSelectedColor(Color.parseColor("#f00037"));
        // Must come after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter or no pages.
        viewPager.setCurrentItem(mPosition);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        // Shares the sign-up screen's layout.
        return R.layout.personal_signup;
    }
}
