/*
 * Shows a fixed list of five topics in a ListView. The first topic is the score query entry,
 * followed by the same four entries as the customer-service lists. onBindView feeds the strings to
 * CustomerItemAdapter with the customer_adapter row layout. onInitData hides the title bar
 * inherited from PersonalBusiness.
 */
package com.kq.app.marathon.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.CustomerItemAdapter;

import java.util.List;

//数据问题
public class DataProblemsFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.lvKf)
    ListView lvKf;

    public static DataProblemsFragment newInstance() {
        return new DataProblemsFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        // The presenter is created with the host activity but is not called by this screen.
        return new PersonalPresnter(mActivity);
    }


    @Override
    protected void onBindView(View view) {
        // Entries are shown in the order they are added; change order here to reorder rows.
        List<String> phoneList = Lists.newArrayList();
        phoneList.add("成绩查询");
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
