/*
 * Shows a fixed list of five help topics in a ListView. onBindView builds the strings and hands
 * them to CustomerItemAdapter with the customer_adapter row layout. onInitData hides the inherited
 * title bar. The lvKf list comes from the personal_common_customer layout that getLayoutID
 * returns.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.CustomerItemAdapter;

import java.util.List;

public class CustomertCdFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.lvKf)
    ListView lvKf;

    public static CustomertCdFragment newInstance() {
        return new CustomertCdFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        // The presenter gets the host activity; this screen sends it no requests of its own.
        return new PersonalPresnter(mActivity);
    }


    @Override
    protected void onBindView(View view) {
        // Rows appear in insertion order, so the order of these add calls is the order shown on
        // screen.
        List<String> phoneList = Lists.newArrayList();
        phoneList.add("如何修改个人信息?");
        phoneList.add("我的地址");
        phoneList.add("我的团队");
        phoneList.add("设置");
        phoneList.add("客服");
        CustomerItemAdapter customerItemAdapter = new CustomerItemAdapter(mActivity, phoneList, R.layout.customer_adapter);

        lvKf.setAdapter(customerItemAdapter);
    }

    @Override
    protected void onInitData() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_common_customer;
    }

}
