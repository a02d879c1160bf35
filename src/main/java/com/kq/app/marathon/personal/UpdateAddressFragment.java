/*
 * Lets the user edit an existing delivery address and save it through the presenter. getInstance
 * stores the address, and onInitData copies its fields into the form and adds a title-bar action
 * that runs submitData. submitData builds a PersonalQuery from the address's id and default flag
 * plus the trimmed form text, checks each field in turn, then shows a loading dialog and calls
 * editAddress. The presenter answers through showUpdateAddressSusses on success or failed on
 * error, and both close the progress dialog.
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
import com.kq.app.marathon.entity.HyAddress;
import com.kq.app.marathon.entity.ProvinceInfo;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class UpdateAddressFragment extends PersonalBusiness implements PersonalContract.View{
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
    /**
     * Address being edited. submitData reads its id and default-address flag, so the fragment must
     * be created through getInstance with a non-null address before the user can submit.
     */
    private HyAddress mAddress;

    public void setmAddress(HyAddress mAddress) {
        this.mAddress = mAddress;
    }

    /**
     * Factory that hands the address over before the fragment's view exists; onInitData reads it
     * later.
     */
    public static UpdateAddressFragment getInstance(HyAddress address){
        UpdateAddressFragment fragment = new UpdateAddressFragment();
        fragment.setmAddress(address);
        return fragment;
    }
    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_address_edit;
    }

    /**
     * The form's own submit button is hidden and replaced by a text action in the title bar, so
     * saving only starts from the title bar.
     */
    @Override
    protected void onInitData() {
        titleBar.setTitle(getActivity().getResources().getString(R.string.address_editAddress));
        setSubmitBtnVisibility(false);
        TitleBar.TextAction commintAction = new TitleBar.TextAction(getString(R.string.address_complete)) {
            @Override
            public void performAction(View view) {
                submitData();
            }
        };
        titleBar.addAction(commintAction);

        // With no address the form stays empty but the title-bar action is still added.
        if (mAddress!=null){
            setData(mAddress);
        }
    }

    private void setData(HyAddress address){
        nameEdt.setText(address.getShrxm());
        phoneTv.setText(address.getSjh());
        addressDescTv.setText(address.getXxdz());
        bmTv.setText(address.getYzbm());
        cityTv.setText(address.getSzqy());
    }

    @Override
    public void success(int flag) {

    }

    /**
     * Closes the loading dialog first so it does not stay over the toast. An empty message is
     * replaced by a network-error prompt before it is shown and passed on to the base class.
     */
    @Override
    public void failed(String msg) {
        hideProgress();
        if ("".equals(msg)){
            msg = "网络异常，请检查网络";
        }
        T.showShort(mActivity, msg);
        super.failed(msg);
    }
    
    /**
     * Hides the soft keyboard before the region picker opens, so the keyboard does not cover it.
     */
    @OnClick({R.id.cityLl})
    public void onViewClick(View v){
        if (v.getId() == R.id.cityLl){
            KeyboardUtils.hideSoftInput(mActivity);
            showPickerView(false);
        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: name, phone
     * present, phone format, region, detailed address, postcode. Nothing is sent unless every
     * check passes.
     */
    @SingleClick
    private void submitData() {
        PersonalQuery query = new PersonalQuery();
        query.setDzid(mAddress.getDzid());
        query.setSfmrdz(mAddress.getSfmrdz());
        query.setShrxm(nameEdt.getText().toString().trim());
        query.setSjh(phoneTv.getText().toString().trim());
        query.setXxdz(addressDescTv.getText().toString().trim());
        query.setSzqy(cityTv.getText().toString().trim());
        String bm = bmTv.getText().toString().trim();
        
        if (TextUtils.isEmpty(query.getShrxm())){
            T.showShort(mActivity, ResUtils.getString(R.string.add_address_hintName));
            return;
        }
        if (TextUtils.isEmpty(query.getSjh())){
            T.showShort(mActivity, ResUtils.getString(R.string.add_runner_card_phone));
            return;
        }
        if (!StringUtils.isMobileNo(query.getSjh())){
            T.showShort(mActivity, "请输入正确的手机号码");
            return;
        }
        // The region text view can hold placeholder text until a region is picked, so an empty
        // value and a value equal to that placeholder both count as no region.
        if (TextUtils.isEmpty(query.getSzqy())||ResUtils.getString(R.string.address_qxz).equals(query.getSzqy())){
            T.showShort(mActivity, ResUtils.getString(R.string.address_update_city));
            return;
        }
        if (TextUtils.isEmpty(query.getXxdz())){
            T.showShort(mActivity, ResUtils.getString(R.string.add_runner_card_addressHint));
            return;
        }
        // The postcode is optional, but when given it must be exactly six characters. For example
        // "10001" has length 5 and is rejected, while an empty field passes.
        if (!TextUtils.isEmpty(bm)){
            if (bm.length()!=6){
                T.showShort(mActivity, ResUtils.getString(R.string.add_runner_card_yzbm));
                return;
            }
        }
        showProgress();
        getLoadingDialog().updateMessage("数据保存中……");
        // The postcode is copied into the query only here, after its check has passed.
        query.setYzbm(bm);
        mPresenter.editAddress(query);
    }
    /**
     * Acts only on replies tagged "edit". A message of "200" means success: it shows a success
     * toast and closes the page. Any other message is shown to the user as it is.
     */
    @Override
    public void showUpdateAddressSusses(String msg, String flag) {
        hideProgress();
        if ("edit".equals(flag)){
            if ("200".equals(msg)){
                T.showShort(mActivity, "修改地址成功");
                finish();
            }else {
                T.showShort(mActivity, msg);
            }
        }
    }

    private void showPickerView(boolean isMainland) {
        CityOptionsPickerView.showPicker(mActivity, new CityOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, ProvinceInfo province, ProvinceInfo.CityInfo city, ProvinceInfo.RegionInfo region) {
                // The picked names are joined with hyphens, in the form province-city-region.
                // submitData later sends this text as the region.
                String str = province.getName() + "-" + city.getName() + "-" + region.getName();
                cityTv.setText(str);
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
