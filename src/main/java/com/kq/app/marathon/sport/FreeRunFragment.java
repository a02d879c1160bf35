/*
 * Hosts the free-run start page: a two-page ViewPager of goal pickers (MileageFragment at position
 * 0, TimeFragment at position 1) kept in step with a RadioGroup, a panel of personal best figures,
 * and a start button. The page listener and the radio listener each update the other control and
 * the dot markers under timeTv and mileageTv. Best results arrive from PersonalPresnter through
 * showBestResults. sportStart reads the visible page and that fragment's goal to build a run
 * record, then opens CountdownActivity for a new run or SportActivity to resume an unfinished one.
 */
package com.kq.app.marathon.sport;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.base.CommonFragment;
import com.kq.app.common.util.CircularAnimUtil;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.ViewPagerAdapter;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.entity.HyPersonal;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.personal.PersonalBusiness;
import com.kq.app.marathon.personal.PersonalContract;
import com.kq.app.marathon.personal.PersonalPresnter;

import java.util.ArrayList;
import java.util.List;

public class FreeRunFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabSegment)
    RadioGroup tabSegment;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.mileageTv)
    TextView mileageTv;
    @BindView(R.id.btnSportStart)
    Button btnSportStart;
    @BindView(R.id.zlcTv)
    TextView zlcTv;
    @BindView(R.id.zysTv)
    TextView zysTv;
    @BindView(R.id.kllTv)
    TextView kllTv;
    @BindView(R.id.jrlcTv)
    TextView jrlcTv;


    private List<CommonFragment> listFragment;
    private ViewPagerAdapter adapter;
    /**
     * Kept as fields so sportStart can read each page's goal directly.
     */
    TimeFragment timeFragment;
    MileageFragment mileageFragment;

    public static FreeRunFragment newInstance() {
        FreeRunFragment sportFragment = new FreeRunFragment();
        return sportFragment;
    }

    @Override
    public PersonalPresnter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        listFragment = new ArrayList<>();
        mileageFragment = MileageFragment.newInstance();
        timeFragment = TimeFragment.newInstance();
        listFragment.add(mileageFragment);
        listFragment.add(timeFragment);

        adapter = new ViewPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);

        // With only two pages, a limit of 4 keeps both pages' views alive, so neither goal picker
        // is rebuilt on swipe.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Position 0 checks timeRb and puts the dot under timeTv; position 1 checks
                // mileageRb and moves the dot to mileageTv. RadioGroup.check ignores an id that is
                // already checked, so the two listeners do not keep calling each other.
                if (i == 0) {
                    tabSegment.check(R.id.timeRb);
                    timeTv.setText("·");
                    mileageTv.setText("");
                } else if (i == 1) {
                    tabSegment.check(R.id.mileageRb);
                    timeTv.setText("");
                    mileageTv.setText("·");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.timeRb) {
                    viewPager.setCurrentItem(0);
                    adapter.notifyDataSetChanged();
                    timeTv.setText("·");
                    mileageTv.setText("");
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.mileageRb) {
                    viewPager.setCurrentItem(1);
                    adapter.notifyDataSetChanged();
                    timeTv.setText("");
                    mileageTv.setText("·");
                }
            }
        });

        // At start, best results load only for users with a runner card; onShow loads them again
        // whenever a user token exists.
        if(appData.hasRunnerCard()){
            mPresenter.getBestResults();
        }
    }

    @Override
    public void showBestResults(HyPersonal personal) {
        zlcTv.setText(personal.getLjgl());
        zysTv.setText(personal.getPbsc());
        kllTv.setText(personal.getLjrl());
        jrlcTv.setText(personal.getJrlc());
    }

    @Override
    public void onShow() {
        if(appData.hasUserToken()) {
            mPresenter.getBestResults();
        }
        else{
            // Without a login every figure shows a dash.
            zlcTv.setText("-");
            zysTv.setText("-");
            kllTv.setText("-");
            jrlcTv.setText("-");
        }
    }

    @OnClick(R.id.btnSportStart)
    public void sportStart() {
        if (appData.getUserToken() != null) {
            String user_id = appData.getUserToken().getUser_id();
            YdjlDao dao = new YdjlDao(mActivity);
            // Looks for this user's unfinished runs (sfwc = '0'); the first match is resumed
            // instead of creating a new record.
            List<HyYdjl> listYdjl = dao.query("userId = '" + user_id + "' and sfwc = '0' order by sfwc");
            HyYdjl ydjl = null;
            if (listYdjl.size() > 0) {
                ydjl = listYdjl.get(0);
            } else {
                ydjl = new HyYdjl();
                // A new record takes its type and goal from the visible page: page 1 gives runType
                // 1 with the TimeFragment goal, and page 0 gives runType 2 with the
                // MileageFragment goal. For example, choosing 5km on page 0 yields runType 2 and
                // ydmb "5".
                if (viewPager.getCurrentItem() == 1) {
                    ydjl.runType = 1;
                    ydjl.ydmb = timeFragment.goal;
                } else if (viewPager.getCurrentItem() == 0) {
                    ydjl.runType = 2;
                    ydjl.ydmb = mileageFragment.goal;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("ydjl", ydjl);
            // A record without an id is new and goes through the countdown with a circular reveal
            // from the button; one with an id goes straight to SportActivity.
            if (ydjl.id == null) {
                intent.setClass(mActivity, CountdownActivity.class);
                CircularAnimUtil.startActivity(mActivity, intent, btnSportStart, R.color.m_red);
            } else {
                intent.setClass(mActivity, SportActivity.class);
                startActivity(intent);
            }
        }else{
            showShort("请先登录");
        }
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_free_run_fragment;
    }
}
