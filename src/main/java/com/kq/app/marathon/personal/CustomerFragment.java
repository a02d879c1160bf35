/*
 * Shows the customer service screen: four tabs over a ViewPager of help pages and a button that
 * opens the phone dialer. onBindView asks the presenter for the service phone data and builds the
 * tabs and pages. The answer arrives in getKfdhSuccess, which stores one number in phoneNumber.
 * Until that number arrives, or if it is empty, the phone button does nothing.
 */
package com.kq.app.marathon.personal;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.view.KQTabSegment;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.Kfdh;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

public class CustomerFragment extends PersonalBusiness implements PersonalContract.View {
    @BindView(R.id.tabSegment)
    KQTabSegment mTabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Only getKfdhSuccess sets this; while it is null or empty the phone button does nothing.
     */
    private  String phoneNumber;
    public static CustomerFragment newInstance(){
        return new CustomerFragment();
    }
    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity) ;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_customer;
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(ResUtils.getString(R.string.customer_service_core));
        setSubmitBtnVisibility(false);
    }

    @Override
    protected void onBindView(View view) {
        // Only the phone request happens here; its answer comes back separately in getKfdhSuccess.
        mPresenter.getKfdh();
        int selectColor =  Color.parseColor("#FFFFFF");
        int unSelectColor = Color.parseColor("#FC0017");
        int indicatorColor =Color.parseColor("#ffffff");
        int noselectColor =Color.parseColor("#B5BBC5");
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager());
        // 配置TabSegment
        KQTabSegment.Tab tab1 = new KQTabSegment.Tab("注册使用");
        // Every tab gets the same grey and white text colours, the same size and the same
        // indicator colours.
        tab1.setTextColor(noselectColor,selectColor);
        tab1.setTextSize(45);
        KQTabSegment.Tab tab2 = new KQTabSegment.Tab("数据问题");
        tab2.setTextColor(noselectColor,selectColor);
        tab2.setTextSize(45);
        KQTabSegment.Tab tab3 = new KQTabSegment.Tab("线上赛事");
        tab3.setTextColor(noselectColor,selectColor);
        tab3.setTextSize(45);
        KQTabSegment.Tab tab4 = new KQTabSegment.Tab("场地赛事");
        tab4.setTextColor(noselectColor,selectColor);
        tab4.setTextSize(45);
        tab1.setIndicatorColor(indicatorColor,unSelectColor);
        tab2.setIndicatorColor(indicatorColor,unSelectColor);
        tab3.setIndicatorColor(indicatorColor,unSelectColor);
        tab4.setIndicatorColor(indicatorColor,unSelectColor);
        // The tabs are added in the same order as the pages below, so tab i lines up with page i
        // once setupWithViewPager links them.
        mTabSegment.addTab(tab1);
        mTabSegment.addTab(tab2);
        mTabSegment.addTab(tab3);
        mTabSegment.addTab(tab4);
        RegisteredUseFragment registeredUseFragment=RegisteredUseFragment.newInstance();
        DataProblemsFragment dataProblemsFragment=DataProblemsFragment.newInstance();
        CustomertOnlineFragment customertOnlineFragment=CustomertOnlineFragment.newInstance();
        CustomertCdFragment customertCdFragment=CustomertCdFragment.newInstance();
        adapter.addFragment(registeredUseFragment,"注册使用");
        adapter.addFragment(dataProblemsFragment,"数据问题");
        adapter.addFragment(customertOnlineFragment,"线上赛事");
        adapter.addFragment(customertCdFragment,"场地赛事");
        viewPager.setAdapter(adapter);
        // Opens on the first page without a scroll animation.
        viewPager.setCurrentItem(0,false);
        mTabSegment.setupWithViewPager(viewPager,false);
        mTabSegment.setMode(1);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
    }

    @Override
    public void getKfdhSuccess(List<Kfdh> data) {
        // Only the first entry's sjh is used. When it holds several numbers separated by ';', the
        // text before the first ';' is kept, so "A;B" gives "A". An empty list leaves phoneNumber
        // unchanged.
        if(data.size()>0){
            String sjh=data.get(0).getSjh();
            if(sjh.contains(";")){
                phoneNumber=sjh.substring(0,sjh.indexOf(";"));
            }else{
                phoneNumber=data.get(0).getSjh();
            }
        }
    }


    @OnClick(R.id.btnPhone)
    public void onViewOnClick(View view) {
        if (view.getId() == R.id.btnPhone) {
            if(!TextUtils.isEmpty(phoneNumber)) {

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        }
    }


    private void initData() {
    }
}
