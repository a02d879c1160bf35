/*
 * Shows one runner card read-only in the personal_addrunner_card layout. The card comes either
 * from the server by its id or from a card object passed in, and both arrive through the arguments
 * bundle. onInitData asks the presenter for the card when an id is present; otherwise it fills the
 * form from the passed card. It then disables the text inputs and hides the save button. setData
 * is the single place that copies card fields into the views, mapping dictionary codes to display
 * text.
 */
package com.kq.app.marathon.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xutil.resource.ResUtils;

/**
 * 成员跑卡详情界面
 *
 */
public class MemberRunnerCardFragment extends PersonalBusiness implements PersonalContract.View{
    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.csrqLl)
    LinearLayout csrqLl;
    @BindView(R.id.zjlxTv)
    TextView zjlxTv;
    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.zjhEdt)
    EditText zjhEdt;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.csrqTv)
    TextView csrqTv;
    @BindView(R.id.emailEdt)
    EditText emailEdt;
    @BindView(R.id.cityDetilsEdt)
    EditText cityDetilsEdt;
    @BindView(R.id.jjNameEdt)
    EditText jjNameEdt;
    @BindView(R.id.jjPhoneEdt)
    EditText jjPhoneEdt;
    @BindView(R.id.fzccTv)
    EditText fzccTv;
    @BindView(R.id.xxTv)
    EditText xxTv;
    @BindView(R.id.zsImg)
    ImageView zsImg;
    @BindView(R.id.gjEdt)
    EditText gjEdt;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.saveBtn)
    XUIAlphaButton saveBtn;
    @BindView(R.id.btnMan)
    RadioButton btnMan;
    @BindView(R.id.btnWoman)
    RadioButton btnWoman;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.zjlxLl)
    LinearLayout zjlxLl;
    @BindView(R.id.cityLl)
    LinearLayout cityLl;
    @BindView(R.id.gjLl)
    LinearLayout gjLl;
    @BindView(R.id.addHealthyRl)
    RelativeLayout addHealthyRl;
    /**
     * When non-empty, the card is fetched by this id and mRunnerCard is not used.
     */
    private String pzId;
    /**
     * Card shown directly when no id is given. It may be null, in which case the form stays empty.
     */
    private HyRunnerCard mRunnerCard;

    public void setRunnerCard(HyRunnerCard mRunnerCard) {
        this.mRunnerCard = mRunnerCard;
    }

    public void setPzId(String pzId) {
        this.pzId = pzId;
    }

    /**
     * Values go into the arguments, so a fragment rebuilt by the system gets pzId and the card
     * back in onArgumentsInitialized.
     */
    public static MemberRunnerCardFragment getInstance(String pzId,HyRunnerCard mRunnerCard) {
        MemberRunnerCardFragment fragment = new MemberRunnerCardFragment();
        Bundle args = new Bundle();
        args.putString("pzId", pzId);
        args.putParcelable("runnerCard", mRunnerCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onArgumentsInitialized(Bundle args) {
        // Restores both values from the bundle written by getInstance. The card is stored as a
        // Parcelable, so HyRunnerCard must implement that interface.
        setPzId(args.getString("pzId"));
        setRunnerCard(args.getParcelable("runnerCard"));
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        // The title reuses the add-card string.
        titleBar.setTitle(getActivity().getResources().getString(R.string.add_runner_card));
        setSubmitBtnVisibility(false);
        RunCardQuery query=new RunCardQuery();
        // An id takes precedence. The reply to this request later reaches showRunnerCardById,
        // which calls setData.
        if(!TextUtils.isEmpty(pzId)){
            query.setPzid(pzId);
            mPresenter.getRunnerCardById(query);
        }else if(this.mRunnerCard!=null){
            setData(mRunnerCard);
        }
        // Inputs are disabled at once, whether the data is already shown or still loading.
        setEditTextNoFocusable();
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        saveBtn.setVisibility(View.INVISIBLE);
    }
    /**
     * 将EditText设置为不可编辑
     */
    private void setEditTextNoFocusable(){
        // Only the EditText inputs are disabled; the TextViews, radio buttons and image are left
        // as they are.
        nameEdt.setEnabled(false);
        xxTv.setEnabled(false);
        fzccTv.setEnabled(false);
        gjEdt.setEnabled(false);
        zjhEdt.setEnabled(false);
        phoneEdt.setEnabled(false);
        emailEdt.setEnabled(false);
        cityDetilsEdt.setEnabled(false);
        jjNameEdt.setEnabled(false);
        jjPhoneEdt.setEnabled(false);
    }
    @Override
    public void showRunnerCardById(HyRunnerCard bean) {
        // A null reply is ignored, and the form keeps whatever it showed before.
        if(bean!=null){
            setData(bean);
        }
    }
    /**
     * 回显详情数据
     * @param bean
     */
    private void setData(HyRunnerCard bean){
        nameEdt.setText(bean.getXm());
        gjEdt.setText(bean.getGj());
        if(!TextUtils.isEmpty(bean.getZjlx())){
            // The stored value is a code. It is looked up in the ZJLX dictionary, and the entry's
            // display text is shown. An empty code, or a code with no entry, leaves the view
            // unchanged. FZCC and XX below follow the same pattern.
            SysDict dict = appData.getSysDict("ZJLX", bean.getZjlx());
            if(dict!=null){
                zjlxTv.setText(dict.getZdz());
            }
        }
        zjhEdt.setText(bean.getZjhm());
        csrqTv.setText(bean.getCsrq());
        phoneEdt.setText(bean.getSjh());
        emailEdt.setText(bean.getYx());
        cityTv.setText(bean.getXjdzmc());
        cityDetilsEdt.setText(bean.getXxdz());
        jjNameEdt.setText(bean.getJjlxr());
        jjPhoneEdt.setText(bean.getJjlxrdh());
        if(!TextUtils.isEmpty(bean.getFzcc())){
            SysDict dict = appData.getSysDict("FZCC", bean.getFzcc());
            if(dict!=null){
                fzccTv.setText(dict.getZdz());
            }
        }
        if(!TextUtils.isEmpty(bean.getXx())){
            SysDict dict = appData.getSysDict("XX", bean.getXx());
            if(dict!=null){
                xxTv.setText(dict.getZdz());
            }
        }
        // If the card has a certificate image address, the image is loaded from it; otherwise the
        // small placeholder drawable is shown.
        if(!TextUtils.isEmpty(bean.getTjzm())){
            GlideUtils.setImageView(mActivity,bean.getTjzm(),zsImg);
        }else{
            GlideUtils.loadImage(mActivity, ResUtils.getDrawable(R.drawable.small_zwt),zsImg);
        }
        // "0" checks the man button and "1" the woman button; any other value leaves the group's
        // selection unchanged.
        for (int i = 0; i < radioGroup.getChildCount(); i++){
            if ("0".equals(bean.getXb())) {
                radioGroup.check(R.id.btnMan);
            } else if ("1".equals(bean.getXb())) {
                radioGroup.check(R.id.btnWoman);
                break;
            }
        }
    }
    @Override
    public void failed(String error_msg) {
        // An empty message is replaced with a default network-error text before the toast is
        // shown.
        if("".equals(error_msg)){
            error_msg="网络异常，请检查网络";
        }
        T.showShort(mActivity, error_msg);
        super.failed(error_msg);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_addrunner_card;
    }
}
