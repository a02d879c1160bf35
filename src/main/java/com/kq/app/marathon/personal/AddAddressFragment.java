/*
 * Collects a new address from a form, checks it field by field and hands it to the presenter's
 * addAddress; the outcome comes back through showUpdateAddressSusses or failed. onInitData hides
 * the base submit button and adds a title-bar text action that calls submitData. Tapping the city
 * row opens a province, city and region picker that writes its choice into cityTv. The view fields
 * are filled in by AddAddressFragment_ViewBinding before any of these handlers run.
 */
package com.kq.app.marathon.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.KeyboardUtils;
import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.view.CityOptionsPickerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.ProvinceInfo;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class AddAddressFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.nameLl)
    LinearLayout nameLl;
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.phoneLl)
    LinearLayout phoneLl;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.cityLl)
    LinearLayout cityLl;
    @BindView(R.id.addressDescTv)
    EditText addressDescTv;
    @BindView(R.id.addressDescLl)
    LinearLayout addressDescLl;
    @BindView(R.id.bmTv)
    EditText bmTv;
    @BindView(R.id.bmLl)
    LinearLayout bmLl;

    public static AddAddressFragment getInstance() {
        return new AddAddressFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        // The base class submit button is hidden, and a text action on the title bar takes its
        // place as the trigger for submitData.
        titleBar.setTitle(ResUtils.getString(R.string.address_editAddress));
        setSubmitBtnVisibility(false);
        TitleBar.TextAction textAction = new TitleBar.TextAction(ResUtils.getString(R.string.address_complete)) {
            @Override
            public void performAction(View view) {
                submitData();
            }
        };
        titleBar.addAction(textAction);
    }


    @OnClick({R.id.cityLl})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cityLl:
                // The keyboard is closed first so that an EditText still in focus does not leave
                // the soft input covering the picker.
                KeyboardUtils.hideSoftInput(mActivity);
                showPickerView(false);
                break;
            default:
                break;
        }
    }

    @SingleClick
    private void submitData() {
        // The name, phone, detail and city texts are trimmed before the checks, so input made only
        // of spaces counts as empty.
        PersonalQuery personalQuery = new PersonalQuery();
        personalQuery.setShrxm(nameEdt.getText().toString().trim());
        personalQuery.setSjh(phoneTv.getText().toString().trim());
        personalQuery.setXxdz(addressDescTv.getText().toString().trim());
        personalQuery.setSzqy(cityTv.getText().toString().trim());
        // Addresses added here are always sent with sfmrdz set to 0.
        personalQuery.setSfmrdz(0);
        // yzbm is kept in a local and stored on the query only after every check has passed.
        String yzbm = bmTv.getText().toString().trim();
        // Checks run in form order and return at the first failure, so the user sees one message
        // at a time and nothing is sent until all of them pass.
        if (TextUtils.isEmpty(personalQuery.getShrxm())) {
            T.showShort(mActivity, ResUtils.getString(R.string.add_address_hintName));
            return;
        }
        if (TextUtils.isEmpty(personalQuery.getSjh())) {
            T.showShort(mActivity, ResUtils.getString(R.string.add_runner_card_phoneHint));
            return;
        }
        if (!StringUtils.isMobileNo(personalQuery.getSjh())) {
            T.showShort(mActivity, "请输入正确的手机号码");
            return;
        }
        // cityTv can still show the address_qxz text, which is treated as no selection in the same
        // way as an empty value.
        if (TextUtils.isEmpty(personalQuery.getSzqy()) || ResUtils.getString(R.string.address_qxz).equals(personalQuery.getSzqy())) {
            T.showShort(mActivity, ResUtils.getString(R.string.address_update_city));
            return;
        }
        if (TextUtils.isEmpty(personalQuery.getXxdz())) {
            T.showShort(mActivity, ResUtils.getString(R.string.add_runner_card_addressHint));
            return;
        }
        // yzbm is optional: an empty value passes, otherwise it must be exactly six characters
        // long, so "12345" is rejected and "" is accepted. The content itself is not checked.
        if (!TextUtils.isEmpty(yzbm) && yzbm.length() != 6) {
            T.showShort(mActivity, ResUtils.getString(R.string.add_runner_card_yzbm));
            return;
        }
        personalQuery.setYzbm(yzbm);
        // The progress dialog opened here is closed again in showUpdateAddressSusses or failed.
        showProgress();
        getLoadingDialog().updateMessage("数据保存中……");
        mPresenter.addAddress(personalQuery);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_address_edit;
    }

    @Override
    public void showUpdateAddressSusses(String s, String type) {
        hideProgress();
        if ("add".equals(type)) {
            if ("200".equals(s)) {
                T.showShort(mActivity, "新增地址成功");
                finish();
            } else {
                T.showShort(mActivity, s);
            }
        }
    }

    /**
     * 选择地区
     */
    private void showPickerView(boolean isAddNo) {// 弹出选择器
        CityOptionsPickerView.showPicker(mActivity, new CityOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, ProvinceInfo provinceInfo, ProvinceInfo.CityInfo cityInfo, ProvinceInfo.RegionInfo regionInfo) {
                // The three picked names are joined with hyphens, so province A, city B and region
                // C become "A-B-C".
                String shengxiaxian = provinceInfo.getName() + "-" + cityInfo.getName() + "-" + regionInfo.getName();
                cityTv.setText(shengxiaxian);
                return false;
            }
        });
    }

    @Override
    public void failed(String info) {
        hideProgress();
        // An empty message is replaced with the default network-error text, and that text is both
        // shown and passed on to super.
        if ("".equals(info)) {
            info = "网络异常，请检查网络";
        }
        T.showShort(mActivity, info);
        super.failed(info);
    }

}
