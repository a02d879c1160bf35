/*
 * Shows a fixed list of five help topics in a ListView. onBindView builds the strings and passes
 * them to CustomerItemAdapter with the customer_adapter row layout. onInitData hides the inherited
 * title bar. The topics and the personal_common_customer layout are the same as in the other
 * customer-service list screen.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.CustomerItemAdapter;

import java.util.List;

//客服线上
public class CustomertOnlineFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.lvKf)
    ListView lvKf;


    public static CustomertOnlineFragment newInstance() {
        return new CustomertOnlineFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        // The presenter is built around the host activity; no request is made through it here.
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onBindView(View view) {
        // List order is display order; the adapter receives the list as built, with five rows.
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
