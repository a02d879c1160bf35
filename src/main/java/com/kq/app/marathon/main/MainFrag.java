/*
 * Builds the five-tab home screen. Each tab pairs normal and pressed icons with a label, and the
 * tabs are bound to a ViewPager that holds the home, event, sport, news and personal fragments in
 * that order. Because tab index and page index match, listFragment also serves as the lookup from
 * the selected tab to its fragment in onRefresh and onShow. Selecting the personal page calls its
 * onShow. Selecting the sport page looks up an unfinished run in the local database and reopens it
 * in SportActivity.
 */
package com.kq.app.marathon.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.common.util.KKLog;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.ViewPagerAdapter;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.event.EventFragment;
import com.kq.app.marathon.home.HomeFragment;
import com.kq.app.marathon.news.NewsFragment;
import com.kq.app.marathon.personal.PersonalFragment;
import com.kq.app.marathon.sport.SportActivity;
import com.kq.app.marathon.sport.SportFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;

import java.util.ArrayList;
import java.util.List;

public class MainFrag extends CommonFragment {

    private ViewPagerAdapter adapter;
    /**
     * Pages in tab order; entry i must be the fragment for tab i, since onRefresh and onShow find
     * it by the tab's selected index.
     */
    private List<CommonFragment> listFragment;
    @BindView(R.id.tabSegment)
    TabSegment mTabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    HomeFragment homeFragment;
    EventFragment eventFragment;
    SportFragment sportFragment;
    NewsFragment newsFragment;
    PersonalFragment personalFragment;
    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false);
    }

    @Override
    protected void onInitData() {
        String sport = getResources().getString(R.string.sport);
        listFragment = new ArrayList<>();
        TabSegment.Tab tab = new TabSegment.Tab(ContextCompat.getDrawable(mActivity,R.mipmap.main_home_n),ContextCompat.getDrawable(mActivity,R.mipmap.main_home_p),getResources().getString(R.string.home),false);
        // Every tab gets text size 40, and tabs are added in the same order as the pages below so
        // that their indexes line up.
        tab.setTextSize(40);
        TabSegment.Tab tab2 = new TabSegment.Tab(ContextCompat.getDrawable(mActivity,R.mipmap.main_event_n),ContextCompat.getDrawable(mActivity,R.mipmap.main_event_p),getResources().getString(R.string.event),false);
        tab2.setTextSize(40);
        TabSegment.Tab tab3 = new TabSegment.Tab(ContextCompat.getDrawable(mActivity,R.mipmap.main_sport_n),ContextCompat.getDrawable(mActivity,R.mipmap.main_sport_p),sport,false);
        tab3.setTextSize(40);
        TabSegment.Tab tab4 = new TabSegment.Tab(ContextCompat.getDrawable(mActivity,R.mipmap.main_news_n),ContextCompat.getDrawable(mActivity,R.mipmap.main_news_p),getResources().getString(R.string.news),false);
        tab4.setTextSize(40);
        TabSegment.Tab tab5 = new TabSegment.Tab(ContextCompat.getDrawable(mActivity,R.mipmap.main_person_n),ContextCompat.getDrawable(mActivity,R.mipmap.main_person_p),getResources().getString(R.string.personal),false);
        tab5.setTextSize(40);
        mTabSegment.addTab(tab);
        mTabSegment.addTab(tab2);
        mTabSegment.addTab(tab3);
        mTabSegment.addTab(tab4);
        mTabSegment.addTab(tab5);

        homeFragment = HomeFragment.newInstance();
        eventFragment = EventFragment.newInstance();
        sportFragment = SportFragment.newInstance();
        newsFragment = NewsFragment.newInstance();
        personalFragment = PersonalFragment.newInstance();
        listFragment.add(homeFragment);
        listFragment.add(eventFragment);
        listFragment.add(sportFragment);
        listFragment.add(newsFragment);
        listFragment.add(personalFragment);
        mTabSegment.setDefaultTabIconPosition(1);
        adapter = new ViewPagerAdapter(getChildFragmentManager(),listFragment);
        viewPager.setAdapter(adapter);
        // A limit of size minus one (4 for five pages) keeps every page attached, so switching
        // tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(listFragment.size()-1);
        mTabSegment.setHasIndicator(false);
        mTabSegment.setMode(TabSegment.MODE_FIXED);
        mTabSegment.setupWithViewPager(viewPager,false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KKLog.d("选中"+position);
                // Positions follow the order in which listFragment was filled: 4 is the personal
                // page and 2 is the sport page.
                if (position == 4) {
                    if (personalFragment != null) {
                        personalFragment.onShow();
                    }
                } else if (position == 2) {
                    // Only a logged-in user is checked. Reaching the sport tab while that user has
                    // a record with sfwc '0' opens SportActivity with the first such record as the
                    // "ydjl" extra.
                    if (appData.getUserToken()!= null) {
                        String userId = appData.getUserToken().getUser_id();
                        YdjlDao ydjlDao = new YdjlDao(mActivity);
                        List<HyYdjl> list = ydjlDao.query("userId = '"+userId+"' and sfwc = '0' order by sfwc");
                        if (list.size() > 0) {
                            HyYdjl ydjl = list.get(0);
                            Intent intent = new Intent();
                            intent.putExtra("ydjl",ydjl);
                            showShort("跑步继续");
                            intent.setClass(mActivity,SportActivity.class);
                            startActivity(intent);
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setTitleBarVisibility(boolean isVisible) {
        // titleBar can be null here, in which case the call does nothing.
        if (titleBar != null) {
            titleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    protected int getLayoutID() {
        return R.layout.main_frag;
    }

    @Override
    public void onRefresh(Bundle args) {
        // Forwards to the page of the selected tab; onInitData must have run first, since
        // listFragment is null until then.
        listFragment.get(mTabSegment.getSelectedIndex()).onRefresh(args);
    }

    @Override
    public void onShow() {
        // Same index lookup as onRefresh, so the tab and the page it shows stay paired.
        CommonFragment fragment = listFragment.get(mTabSegment.getSelectedIndex());
        fragment.onShow();
    }
    public static MainFrag newInstance() {
        return new MainFrag();
    }
}
