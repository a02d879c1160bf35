/*
 * Shows a fixed list of five help entries in a ListView and hides the title bar. It sends no
 * requests, although it builds the personal presenter.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.CustomerItemAdapter;

import java.util.List;

public class RegisteredUseFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.lvKf)
    ListView lvKf;


    public static RegisteredUseFragment newInstance() {
        RegisteredUseFragment sampleFragment = new RegisteredUseFragment();
        return sampleFragment;
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onBindView(View view) {
        // Entries appear in the order they are added. The adapter draws each one with the
        // customer_adapter layout.
        List<String> list = Lists.newArrayList();
        list.add("如何修改个人信息?");
        list.add("我的地址");
        list.add("我的团队");
        list.add("设置");
        list.add("客服");
        CustomerItemAdapter itemAdapter = new CustomerItemAdapter(mActivity,list,R.layout.customer_adapter);
        lvKf.setAdapter(itemAdapter);
    }

    @Override
    protected void onInitData() {
        // Hides the title bar, so the list fills the screen from the top.
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_common_customer;
    }
}
