/*
 * Edits an existing runner card: it loads the full card from the presenter, fills the form,
 * collects choices from dictionary bottom sheets, a date picker, a city picker and an image
 * picker, then validates everything and sends one update. The field query builds up the edit
 * across all these interactions: chosen dictionary codes, the region code, uploaded file ids and
 * the ID type set by photo recognition. The field type records which button opened the image
 * picker, and onActivityResult and showLoadFileSuccess use it to route the result. getInstance
 * must supply the card before onInitData runs, and submitData does nothing until
 * showRunnerCardById has stored the loaded card.
 */
package com.kq.app.marathon.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.IdcardUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kq.app.common.util.KeyboardUtils;
import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.util.TimeUtils;
import com.kq.app.common.view.CityOptionsPickerView;
import com.kq.app.common.view.MaxHeightRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.CommonDataAdapter;
import com.kq.app.marathon.entity.HyLoadFile;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.IDCard;
import com.kq.app.marathon.entity.ProvinceInfo;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.kq.app.marathon.utils.tools.IDCardUtil;
import com.kq.app.marathon.utils.tools.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xutil.data.DateUtils;
import com.yanzhenjie.nohttp.FileBinary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter results arrive through the PersonalContract.View callbacks below, and each one hides
 * the progress shown before its request.
 */
public class UpdateRunnerCardFragment extends PersonalBusiness implements  PersonalContract.View {


    @BindView(R.id.gxTv)
    TextView gxTv;
    @BindView(R.id.emailEdt)
    EditText emailEdt;
    @BindView(R.id.xxTv)
    EditText xxTv;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.btnWoman)
    RadioButton btnWoman;
    @BindView(R.id.btnMan)
    RadioButton btnMan;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.csrqTv)
    EditText csrqTv;
    @BindView(R.id.cityDetilsEdt)
    EditText cityDetilsEdt;
    @BindView(R.id.addHealthyRl)
    RelativeLayout addHealthyRl;
    @BindView(R.id.zjlxLl)
    LinearLayout zjlxLl;
    @BindView(R.id.gjLl)
    LinearLayout gjLl;
    /**
     * The three option lists are read from appData under the keys "ZJLX", "FZCC" and "XX" in
     * onInitData and feed showBottomSheetActionBar.
     */
    private List<SysDict> mIdCardOption;
    private List<SysDict> mClothsOption;

    /**
     * Holds the picker's last selection, which selectImage passes back so the picker opens with it
     * preselected; each OK result replaces it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Server copy set by showRunnerCardById; submitData takes every selection field from it that
     * the user did not change in this session.
     */
    private HyRunnerCard mRunnerCard;
    /**
     * Edit state shared by the pickers, uploads and submitData; the local RunCardQuery objects in
     * onInitData and showUpdateRunnerCardSueese shadow it, so fetch requests leave it untouched.
     */
    private RunCardQuery query = new RunCardQuery();
    /**
     * One of "idCatd", "health" or "competition", set in setViewClick before the picker opens.
     */
    private String type;
    private List<SysDict> mBloodOption;
    /**
     * Local file path of the chosen image; showLoadFileSuccess previews this path once the upload
     * returns its id.
     */
    private String path;
    @BindView(R.id.zjlxTv)
    EditText zjlxTv;
    @BindView(R.id.gjEdt)
    EditText gjEdt;
    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.zjhEdt)
    EditText zjhEdt;
    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.cityTv)
    EditText cityTv;
    @BindView(R.id.jjNameEdt)
    EditText jjNameEdt;
    @BindView(R.id.jjPhoneEdt)
    EditText jjPhoneEdt;
    @BindView(R.id.fzccTv)
    EditText fzccTv;
    @BindView(R.id.addCsRl)
    RelativeLayout addCsRl;
    @BindView(R.id.zsImg)
    ImageView zsImg;
    @BindView(R.id.csImg)
    ImageView csImg;
    /**
     * When "self", a successful save reloads the card before the screen closes.
     */
    private String from;
    /**
     * Set only after a successful save with from "self", so showRunnerCardById can tell that
     * reload apart from the first load.
     */
    private boolean isSelf= false;
    /**
     * Stays null until the user changes the radio group, then holds "0" or "1"; submitData falls
     * back to the loaded card's value while it is empty.
     */
    private String sex;
    /**
     * Card handed in by getInstance; only its pzid and gx are read, and the full record comes from
     * the presenter.
     */
    private HyRunnerCard hyRunnerCard;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHyRunnerCard(HyRunnerCard hyRunnerCard) {
        this.hyRunnerCard = hyRunnerCard;
    }

    /**
     * runnerCard must be non-null, because onInitData calls its getters without a check.
     */
    public static UpdateRunnerCardFragment getInstance(HyRunnerCard runnerCard,String from){
        UpdateRunnerCardFragment instance = new UpdateRunnerCardFragment();
        instance.setFrom(from);
        instance.setHyRunnerCard(runnerCard);
        return instance;
    }


    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.personal_addrunner_card;
    }

    /**
     * With an empty pzid no load is requested, so mRunnerCard stays null and submitData returns
     * without saving.
     */
    @Override
    protected void onInitData() {
        titleBar.setTitle(getActivity().getResources().getString(R.string.add_runner_card));
        setSubmitBtnVisibility(false);

        if (!TextUtils.isEmpty(hyRunnerCard.getPzid())){
            RunCardQuery query = new RunCardQuery();
            query.setPzid(hyRunnerCard.getPzid());
            mPresenter.getRunnerCardById(query);

        }
        // Only gx "0" selects the first label; any other value, null included, shows the second.
        if ("0".equals(hyRunnerCard.getGx())){
            gxTv.setText("本人");
        }else {
            gxTv.setText("亲友");
        }

        mIdCardOption = appData.getSysDicts("ZJLX");
        mClothsOption = appData.getSysDicts("FZCC");
        mBloodOption = appData.getSysDicts("XX");

        // When focus leaves a non-empty ID number and query's zjlx is "0", the number is checked
        // with hutool's IdcardUtil and then the birth date and sex are filled from it; query's
        // zjlx is set only by the bottom sheet or showIDCardMessage, so until then this autofill
        // is skipped.
        zjhEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String num = zjhEdt.getText().toString();
                    if (TextUtils.isEmpty(num)){return;}
                    if (!TextUtils.isEmpty(query.getZjlx()) && "0".equals(query.getZjlx())){
                        if (!IdcardUtil.isValidCard(num)){
                            T.showShort(mActivity,"请输入正确的身份证号码");
                            return;
                        }
                        String birthday = IDCardUtil.getBirthday(num);
                        // The sex text is compared with "男" and "女"; any other value leaves the
                        // radio group as it was.
                        String sidcardSex = IDCardUtil.getSex(num);
                        csrqTv.setText(birthday);
                        for (int i=0;i<radioGroup.getChildCount();i++){
                            if ("男".equals(sidcardSex)){
                                radioGroup.check(R.id.btnMan);
                            }else if ("女".equals(sidcardSex)){
                                radioGroup.check(R.id.btnWoman);
                            }
                        }

                    }


                }
            }
        });
    }

    @Override
    public void showIDCardMessage(IDCard card) {
        hideProgress();

        if (card != null){
            try{
                nameEdt.setText(card.getName());
                zjhEdt.setText(card.getNum());
                String date = TimeUtils.convJsonDateToString(card.getBirth(),"yyyy-MM-dd");
                csrqTv.setText(date);
                zjlxTv.setText("身份证");
                query.setZjlx("0");
                String Csex = card.getSex();
                for (int i=0; i<radioGroup.getChildCount();i++){
                    if ("男".equals(Csex)){
                        radioGroup.check(R.id.btnMan);
                    }else if ("女".equals(Csex)){
                        radioGroup.check(R.id.btnWoman);
                        return;
                    }
                }

            }catch (Exception e){
               e.printStackTrace();
            }

        }

    }

    @Override
    public void showUpdateRunnerCardSueese(String message,String code) {
        hideProgress();
        if ("200".equals(message)){
            T.showShort(mActivity,"编辑信息成功");

            // For "self" the card is fetched again, so showRunnerCardById can store the saved
            // version in appData before finishing; otherwise the previous screen is told to
            // refresh and this one closes at once.
            if ("self".equals(from)){
                isSelf = true;
                showProgress();
                RunCardQuery query = new RunCardQuery();
                query.setPzid(hyRunnerCard.getPzid());
                mPresenter.getRunnerCardById(query);
            }else {
                invalidateBackRefresh();
                finish();
            }
        }else {
            T.showShort(mActivity,message);
        }

    }

    @Override
    public void showRunnerCardById(HyRunnerCard hyRunnerCard) {
        hideProgress();
        if (hyRunnerCard != null){
            mRunnerCard = hyRunnerCard;
            if ("0".equals(hyRunnerCard.getGx())){
                appData.setRunnerCard(hyRunnerCard);
            }
            if ("self".equals(from) && isSelf){
                invalidateBackRefresh();
                finish();
            }else {
                setData(hyRunnerCard);
            }

        }
    }
    @Override
    public void showLoadFileSuccess(HyLoadFile loadFile) {
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.color.color_f4)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        hideProgress();
        String fileid = loadFile.getPid();
        if ("competition".equals(type)){
            Glide.with(mActivity).load(path).apply(options).into(csImg);
            query.setCszm(fileid);
        }else {
            Glide.with(mActivity).load(path).apply(options).into(zsImg);
            query.setTjzm(fileid);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code PictureConfig.CHOOSE_REQUEST must match the one passed to forResult in
        // selectImage; any other result is ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode is used, so the first element is the only pick.
            LocalMedia localMedia = mSelectList.get(0);
            //如果开启了裁剪 和 压缩
            if (localMedia.isCut() && !localMedia.isCompressed()){
                path = localMedia.getCutPath();
            }else if (localMedia.isCompressed() || (localMedia.isCut() &&localMedia.isCompressed())){
                path = localMedia.getCompressPath();
            }else {
                //原图
                path = localMedia.getPath();
            }
            showProgress();
            getLoadingDialog().updateMessage("正在上传中，请稍后...");
            // Health and competition images are uploaded as files under the name "fileName" and
            // answer in showLoadFileSuccess; the ID scan is decoded to a bitmap and sent for
            // recognition, which answers in showIDCardMessage.
            if ("health".equals(type)|| "competition".equals(type)){
                mPresenter.loadFile("fileName",new FileBinary(new File(path)));
            }else {
                Bitmap bitmap = ImageUtils.getBitmapByFile(new File(path));
                mPresenter.getIDCard(bitmap);
            }
        }
    }

    @OnClick({R.id.scanIdCardBtn,R.id.cityTv,R.id.csrqTv,R.id.saveBtn,R.id.zjlxTv,R.id.fzccTv,R.id.xxTv,R.id.addCsRl,R.id.addHealthyRl})
    @SingleClick
    public void setViewClick(View view){
        // The soft keyboard is hidden first so the dialogs and pickers that open next are not
        // covered by it.
        KeyboardUtils.hideSoftInput(mActivity);
        switch (view.getId()){
            case R.id.scanIdCardBtn:
                type = "idCatd";
                selectImage();
                break;
            case R.id.cityTv:
                showPickerView(false);
                break;
            case R.id.csrqTv:
                showDatePicker();
                break;
            case R.id.saveBtn:
                submitData();
                break;
            case R.id.zjlxTv:
                showBottomSheetActionBar(mIdCardOption,zjlxTv,"ZJLX");
                break;
            case R.id.fzccTv:
                showBottomSheetActionBar(mClothsOption,fzccTv,"FZCC");
                break;
            case R.id.xxTv:
                showBottomSheetActionBar(mBloodOption,xxTv,"XX");
                break;
            case R.id.addHealthyRl:
                type = "health";
                selectImage();
                break;
            case R.id.addCsRl:
                type = "competition";
                selectImage();
                break;

        }
    }

    @SingleClick
    private void selectImage(){
        ImageUtils.getPictureSelector(this)
                .selectionMedia(mSelectList)
                .selectionMode(PictureConfig.SINGLE).forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @SingleClick
    private void submitData() {
        // mRunnerCard comes from showRunnerCardById, so nothing is saved before that load finishes.
        if (mRunnerCard == null){
            return;
        }
        query.setNickname(mRunnerCard.getNickname());
        query.setGx(String.valueOf(mRunnerCard.getGx()));
        query.setXm(nameEdt.getText().toString().trim());
        query.setPzid(mRunnerCard.getPzid());
        // sex is still null if the radio group was never touched; the fallback below replaces it.
        query.setXb(sex);
        query.setGj(gjEdt.getText().toString().trim());
        query.setZjhm(zjhEdt.getText().toString().trim());
        query.setCsrq(csrqTv.getText().toString().trim());
        query.setSjh(phoneEdt.getText().toString().trim());
        query.setYx(emailEdt.getText().toString().trim());
        query.setXjdzmc(cityTv.getText().toString().trim());//市级地区
        query.setXxdz(cityDetilsEdt.getText().toString().trim());//详细地址
        query.setJjlxr(jjNameEdt.getText().toString().trim());//紧急联系人
        query.setJjlxrdh(jjPhoneEdt.getText().toString().trim());//紧急联系人电话
        if (TextUtils.isEmpty(sex)){
            query.setXb(mRunnerCard.getXb());
        }
        if (TextUtils.isEmpty(query.getZjlx())){
            query.setZjlx(mRunnerCard.getZjlx());
        }
        if (TextUtils.isEmpty(query.getFzcc())){
            query.setFzcc(mRunnerCard.getFzcc());
        }
        if (TextUtils.isEmpty(query.getXx())){
            query.setXx(mRunnerCard.getXx());
        }
        // These fallbacks use the card's *id getters, which hold file ids, while setData passes
        // getTjzm and getCszm to GlideUtils for display.
        if (TextUtils.isEmpty(query.getAvatar())){
            query.setAvatar(mRunnerCard.getAvatarid());
        }
        if (TextUtils.isEmpty(query.getTjzm())){
            query.setTjzm(mRunnerCard.getTjzmid());
        }
        if (TextUtils.isEmpty(query.getCszm())){
            query.setCszm(mRunnerCard.getCszmid());
        }
        if (TextUtils.isEmpty(query.getXjdz())){
            query.setXjdz(mRunnerCard.getXjdz());
        }
        if (TextUtils.isEmpty(query.getXm())){
            T.showShort(mActivity,"请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(query.getXb())){
            T.showShort(mActivity,"请选择性别");
            return;
        }
        if (TextUtils.isEmpty(query.getGj())){
            T.showShort(mActivity,"请输入国籍");
            return;
        }
        if (TextUtils.isEmpty(query.getZjlx())){
            T.showShort(mActivity,"请选择证件类型");
            return;
        }
        if (TextUtils.isEmpty(query.getZjhm())){
            T.showShort(mActivity,"请输入证件号码");
            return;
        }
        // Only type "0" gets a format check with hutool's IdcardUtil; other ID types just need a
        // non-empty number.
        if (!TextUtils.isEmpty(query.getZjlx()) && "0".equals(query.getZjlx())){
            if (!IdcardUtil.isValidCard(query.getZjhm())){
                T.showShort(mActivity,"请输入正确的身份证号码");
                return;
            }
        }
        if (TextUtils.isEmpty(query.getCsrq())){
            T.showShort(mActivity,"请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(query.getSjh())){
            T.showShort(mActivity,"请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNo(query.getSjh())){
            T.showShort(mActivity,"请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(query.getYx())){
            T.showShort(mActivity,"请输入邮箱");
            return;
        }
        if (!StringUtils.isEmail(query.getYx())){
            T.showShort(mActivity,"请输入正确的邮箱");
            return;
        }

        if (TextUtils.isEmpty(query.getXjdz())){
            T.showShort(mActivity,"请选择现居地址");
            return;
        }
        if (TextUtils.isEmpty(query.getXxdz())){
            T.showShort(mActivity,"请输入现居地址");
            return;
        }
        if (TextUtils.isEmpty(query.getJjlxr())){
            T.showShort(mActivity,"请输入紧急联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(query.getJjlxrdh())){
            T.showShort(mActivity,"请输入紧急联系人电话");
            return;
        }
        if (!StringUtils.isMobileNo(query.getJjlxrdh())){
            T.showShort(mActivity,"请输入正确的紧急联系人电话");
            return;
        }  if (query.getSjh().equals(query.getJjlxrdh())){
            T.showShort(mActivity,"紧急联系人电话与手机号不能一样");
            return;
        }
        if (TextUtils.isEmpty(query.getFzcc())){
            T.showShort(mActivity,"请选择服装尺寸");
            return;
        }
        if (TextUtils.isEmpty(query.getXx())){
            T.showShort(mActivity,"请选择血型");
            return;
        }
        // Only the tjzm proof is required here; cszm is never checked, so a missing competition
        // proof does not block the save.
        if (TextUtils.isEmpty(query.getTjzm())){
            T.showShort(mActivity,"请上传体检证明");
            return;
        }

        // The reply arrives in showUpdateRunnerCardSueese on success or in failed on error.
        showProgress();
        getLoadingDialog().updateMessage("数据保存中，请稍后...");
        mPresenter.updateRunnerCard(query);
    }

    /**
     * Copies the loaded card into the views; dictionary codes are turned into their zdz labels,
     * but query is not filled, which is why submitData falls back to mRunnerCard.
     */
    private void setData(HyRunnerCard bean) {
        nameEdt.setText(bean.getXm());
        gjEdt.setText(bean.getGj());
        // A code missing from the ZJLX dictionary, or a null appData, leaves the ID type label
        // unchanged.
        if (!TextUtils.isEmpty(bean.getZjlx())){
            if (appData != null){
                if (appData.getSysDict("ZJLX",bean.getZjlx()) != null){
                    SysDict sysDict = appData.getSysDict("ZJLX",bean.getZjlx());
                    zjlxTv.setText(sysDict.getZdz());
                }
            }

        }
        zjhEdt.setText(bean.getZjhm());
        csrqTv.setText(bean.getCsrq());
        // An own card that already has both phone and email locks those two fields; a card with gx
        // other than "0" unlocks them, and an own card missing either one keeps its current
        // focusability.
        if ("0".equals(bean.getGx())){
            if (!TextUtils.isEmpty(bean.getSjh())&& !TextUtils.isEmpty(bean.getYx())){
                phoneEdt.setFocusable(false);
                emailEdt.setFocusable(false);
            }
        }else {
            phoneEdt.setFocusable(true);
            emailEdt.setFocusable(true);
        }
        phoneEdt.setText(bean.getSjh());
        emailEdt.setText(bean.getYx());
        cityTv.setText(bean.getXjdzmc());
        cityDetilsEdt.setText(bean.getXxdz());
        jjNameEdt.setText(bean.getJjlxr());
        jjPhoneEdt.setText(bean.getJjlxrdh());

        // Like the ZJLX lookup, a code missing from the FZCC or XX dictionary leaves the label as it
        // is.
        if (!TextUtils.isEmpty(bean.getFzcc())){
            SysDict sysDict = appData.getSysDict("FZCC",bean.getFzcc());
            if (sysDict != null){
                fzccTv.setText(sysDict.getZdz());
            }
        }
        if (!TextUtils.isEmpty(bean.getXx())){
            SysDict sysDict = appData.getSysDict("XX",bean.getXx());
            if (sysDict != null){
                xxTv.setText(sysDict.getZdz());
            }
        }
        if (!TextUtils.isEmpty(bean.getTjzm())){
             GlideUtils.setImageView(mActivity,bean.getTjzm(), zsImg);
        }
        if (!TextUtils.isEmpty(bean.getCszm())){
            GlideUtils.setImageView(mActivity,bean.getCszm(),csImg);
        }

        // xb "0" checks btnMan and "1" checks btnWoman; any other value leaves nothing checked.
        for (int i=0; i<radioGroup.getChildCount();i++){
            if ("0".equals(bean.getXb())){
                radioGroup.check(R.id.btnMan);
            }else if ("1".equals(bean.getXb())){
                radioGroup.check(R.id.btnWoman);
            }
        }
        // The listener is attached after the check above, so loading a card does not set sex. It
        // maps the checked button's text "男" to "0" and every other text to "1".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup r, int checkedId) {
                if ("男".equals(((RadioButton)mActivity.findViewById(r.getCheckedRadioButtonId())).getText().toString())){
                    sex = "0";
                }else {
                    sex = "1";
                }
            }
        });
    }

    /**
     * The parameter type shadows the field of the same name; it picks which query field gets the
     * chosen item's zdbm code, while the zdz label goes into textView.
     */
    private void showBottomSheetActionBar(List<SysDict> list, EditText textView, String type) {
        final Dialog mCameraDialog = new Dialog(mActivity, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popwindow_headerset, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCameraDialog != null){
                    mCameraDialog.dismiss();
                }
            }
        });
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) root.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        CommonDataAdapter adapter = new CommonDataAdapter(mActivity,list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonDataAdapter.OnItemClick() {
            @Override
            public void OnItem(int position, SysDict sysDict) {
                if ("ZJLX".equals(type)){
                    query.setZjlx(sysDict.getZdbm());
                }else if ("FZCC".equals(type)){
                    query.setFzcc(sysDict.getZdbm());
                }else if ("XX".equals(type)){
                    query.setXx(sysDict.getZdbm());
                }
                textView.setText(sysDict.getZdz());
                if (mCameraDialog != null){
                    mCameraDialog.dismiss();
                }
            }
        });



        // The sheet is placed at the bottom at full screen width, and measure(0, 0) passes
        // UNSPECIFIED specs so its height is measured from its content.
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }
    /**
     * Built on first use and reused afterwards, so later calls just show it again; a confirmed
     * date is formatted with DateUtils.yyyyMMdd into csrqTv.
     */
    private TimePickerView mDatePicker;
    private void showDatePicker() {
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(getContext(), (date, v) -> csrqTv.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()))
            ).setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setTitleText(ResUtils.getString(R.string.add_runner_card_date)).build();

        }
        mDatePicker.show();
    }

    /**
     * The label joins the names with "-", for example province A, city B and region C give
     * "A-B-C", but only the region code is stored in query's xjdz.
     */
    private void showPickerView(boolean showTime) {// 弹出选择器
        CityOptionsPickerView.showPicker(mActivity, new CityOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, ProvinceInfo info, ProvinceInfo.CityInfo city, ProvinceInfo.RegionInfo region) {
                String address = info.getName() + "-" + city.getName() + "-" + region.getName();
                cityTv.setText(address);
                query.setXjdz(region.getCode());

                return false;
            }
        });
    }
    @Override
    public void failed(String message) {
        hideProgress();
        if ("".equals(message)){
            message = "网络异常，请检查网络";
        }
        T.showShort(mActivity,message);
        super.failed(message);
    }
    @Override
    public void onDestroyView() {
        phoneEdt.setFocusable(false);
        emailEdt.setFocusable(false);
        jjPhoneEdt.setFocusable(false);
        zjhEdt.setFocusable(false);
        zjhEdt = null;
        super.onDestroyView();
    }
}
