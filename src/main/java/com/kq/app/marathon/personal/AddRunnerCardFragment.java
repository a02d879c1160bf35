/*
 * Shows a form for adding a runner card, collects personal, document, contact, emergency-contact,
 * clothing, blood-type and proof-image data into one RunCardQuery, validates it and hands it to
 * the presenter. The query is built up in steps: pickers and uploads write codes and file ids into
 * it as they happen, and submitData copies the text fields in just before checking. The from field
 * records which button opened the image selector, and both onActivityResult and
 * showLoadFileSuccess read it to route the picked image. The presenter reports back through
 * showIDCardMessage, showLoadFileSuccess, showUpdateRunnerCardSueese and failed, and each of these
 * hides the progress dialog shown before the request.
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
import android.widget.ImageButton;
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
import com.kq.app.marathon.entity.IDCard;
import com.kq.app.marathon.entity.ProvinceInfo;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.utils.tools.IDCardUtil;
import com.kq.app.marathon.utils.tools.ImageUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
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
 * Acts as the view side of PersonalContract, and the presenter created in initPresenter calls the
 * show and failed methods below.
 */
public class AddRunnerCardFragment extends PersonalBusiness implements PersonalContract.View {
    @BindView(R.id.scanIdCardBtn)
    ImageButton scanIdCardBtn;
    @BindView(R.id.nameEdt)
    EditText nameEdt;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnMan)
    RadioButton btnMan;
    @BindView(R.id.btnWoman)
    RadioButton btnWoman;
    @BindView(R.id.csrqTv)
    EditText csrqTv;
    @BindView(R.id.zjlxLl)
    LinearLayout zjlxLl;
    @BindView(R.id.zjlxTv)
    EditText zjlxTv;
    @BindView(R.id.zjhEdt)
    EditText zjhEdt;
    @BindView(R.id.phoneEdt)
    EditText phoneEdt;
    @BindView(R.id.emailEdt)
    EditText emailEdt;
    @BindView(R.id.cityTv)
    EditText cityTv;
    @BindView(R.id.cityDetilsEdt)
    EditText cityDetilsEdt;
    @BindView(R.id.jjNameEdt)
    EditText jjNameEdt;
    @BindView(R.id.jjPhoneEdt)
    EditText jjPhoneEdt;
    @BindView(R.id.gxTv)
    TextView gxTv;
    @BindView(R.id.csImg)
    ImageView csImg;
    @BindView(R.id.addCsRl)
    RelativeLayout addCsRl;
    @BindView(R.id.fzccTv)
    EditText fzccTv;
    @BindView(R.id.xxTv)
    EditText xxTv;
    @BindView(R.id.zsImg)
    ImageView zsImg;
    @BindView(R.id.addHealthyRl)
    RelativeLayout addHealthyRl;
    @BindView(R.id.top)
    TextView top;
    @BindView(R.id.gjEdt)
    EditText gjEdt;
    @BindView(R.id.gjLl)
    LinearLayout gjLl;

    /**
     * Passed back to the selector as the current selection and replaced by each new result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private TimePickerView mDatePicker;
    private List<SysDict> mIdCardOption;
    private List<SysDict> mClothsOption;
    private List<SysDict> mBloodOption;
    /**
     * Lives for the whole fragment and is never reset, so codes chosen earlier, such as the
     * address code or an uploaded proof id, remain until overwritten.
     */
    private RunCardQuery query = new RunCardQuery();
    /**
     * Local path of the last picked image, kept so showLoadFileSuccess can display the same file
     * once the upload returns.
     */
    private String path;
    /**
     * Holds "idCatd", "competition" or "health", set just before selectImage so the later result
     * can be routed.
     */
    private String from;
    /**
     * Empty or null means the card is for a relative (label 亲友, gx "1"); any other value means the
     * user themself (label 自己, gx "0").
     */
    private String type;
    /**
     * Written only by the radio listener: "0" when the checked label is 男, "1" for anything else;
     * null until a button is checked.
     */
    private String sex;

    public void setType(String type) {
        this.type = type;
    }

    public AddRunnerCardFragment() {
    }

    public static AddRunnerCardFragment newInstance(String type) {
        AddRunnerCardFragment fragment = new AddRunnerCardFragment();
        fragment.setType(type);
        return fragment;
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(ResUtils.getString(R.string.add_runner_card));
        setSubmitBtnVisibility(false);
        // The three dictionary lists feed the bottom-sheet pickers for document type, clothing
        // size and blood type.
        mIdCardOption = appData.getSysDicts("ZJLX");
        mClothsOption = appData.getSysDicts("FZCC");
        mBloodOption = appData.getSysDicts("XX");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Decides by the visible label text, not the button id, so the male button's text
                // must stay exactly 男.
                String sex = ((RadioButton) mActivity.findViewById(group.getCheckedRadioButtonId())).getText().toString();
                if ("男".equals(sex)) {
                    AddRunnerCardFragment.this.sex = "0";
                } else {
                    AddRunnerCardFragment.this.sex = "1";
                }
            }
        });

        // When the number field loses focus with a non-empty value and the document type code is
        // "0", a valid ID number fills in birthday and sex; an invalid one only shows a toast.
        zjhEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String string = zjhEdt.getText().toString();
                    if (TextUtils.isEmpty(string)) return;
                    if (!TextUtils.isEmpty(query.getZjlx()) && "0".equals(query.getZjlx())) {
                        if (!IdcardUtil.isValidCard(string)) {
                            T.showShort(mActivity, "请输入正确的身份证号码");
                            return;
                        }
                        String birthday = IDCardUtil.getBirthday(string);
                        String sex = IDCardUtil.getSex(string);
                        csrqTv.setText(birthday);
                        // The loop repeats the same check on each pass; radioGroup.check fires the
                        // listener above, so the sex field is updated as well.
                        for (int i = 0; i < radioGroup.getChildCount(); i++) {
                            if ("男".equals(sex)) {
                                radioGroup.check(R.id.btnMan);
                            } else if ("女".equals(sex)) {
                                radioGroup.check(R.id.btnWoman);
                            }
                        }
                    }
                }
            }
        });
        if (TextUtils.isEmpty(type)) {
            gxTv.setText("亲友");
        } else {
            gxTv.setText("自己");
        }
    }

    @SingleClick
    @OnClick({R.id.scanIdCardBtn, R.id.zjlxTv, R.id.csrqTv, R.id.cityTv, R.id.addCsRl, R.id.fzccTv, R.id.xxTv, R.id.addHealthyRl, R.id.saveBtn})
    public void setViewClick(View view) {
        KeyboardUtils.hideSoftInput(mActivity);
        switch (view.getId()) {
            case R.id.scanIdCardBtn:
                from = "idCatd";
                selectImage();
                break;
            case R.id.zjlxTv:
                showBottomSheetActionBar(mIdCardOption, zjlxTv, "ZJLX");
                break;
            case R.id.csrqTv:
                showDatePicker();
                break;
            case R.id.cityTv:
                showPickerView(false);
                break;
            case R.id.addCsRl:
                from = "competition";
                selectImage();
                break;
            case R.id.fzccTv:
                showBottomSheetActionBar(mClothsOption, fzccTv, "FZCC");
                break;
            case R.id.xxTv:
                showBottomSheetActionBar(mBloodOption, xxTv, "XX");
                break;
            case R.id.addHealthyRl:
                from = "health";
                selectImage();
                break;
            case R.id.saveBtn:
                submitData();
                break;
        }
    }

    /**
     * 选择图片
     */
    @SingleClick
    private void selectImage() {
        // Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
        // selectionMode(PictureConfig.SINGLE) allows one image, which is why only the first result
        // is read.
        ImageUtils.getPictureSelector(this)
                .selectionMedia(mSelectList)
                .enableCrop(false)
                .previewImage(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 获取身份证信息
     *
     * @param card
     */
    @Override
    public void showIDCardMessage(IDCard card) {
        // Fills name, number, birthday and sex from the recognised card, and also sets the
        // document type to "0" with label 身份证, which turns on ID-number validation in the focus
        // listener and in submitData. A null card only closes the progress dialog. Any exception
        // is caught and printed, so fields set before it stay filled.
        hideProgress();
        if (card != null) {
            try {
                nameEdt.setText(card.getName());
                zjhEdt.setText(card.getNum());
                // Converts the card's JSON date into yyyy-MM-dd text for the birthday field.
                String s = TimeUtils.convJsonDateToString(card.getBirth(), "yyyy-MM-dd");
                zjlxTv.setText("身份证");
                query.setZjlx("0");
                csrqTv.setText(s);
                String num = card.getSex();
                // Only the 女 branch breaks out; either way the checked button ends up the same.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    if ("男".equals(num)) {
                        radioGroup.check(R.id.btnMan);
                    } else if ("女".equals(num)) {
                        radioGroup.check(R.id.btnWoman);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提交
     */
    private void submitData() {
        if (TextUtils.isEmpty(type)) {
            query.setGx("1");
        } else {
            query.setGx("0");
        }
        // All text fields are copied into the query before any check, then the checks run in form
        // order and stop at the first failure with a toast. The address code xjdz is not read
        // here; it comes only from the region picker, while xjdzmc holds the displayed text.
        query.setXm(nameEdt.getText().toString().trim());
        query.setXb(sex);
        query.setGj(gjEdt.getText().toString().trim());
        query.setZjhm(zjhEdt.getText().toString().trim());
        query.setCsrq(csrqTv.getText().toString().trim());
        query.setSjh(phoneEdt.getText().toString().trim());
        query.setYx(emailEdt.getText().toString().trim());
        query.setXjdzmc(cityTv.getText().toString().trim());
        query.setXxdz(cityDetilsEdt.getText().toString().trim());
        query.setJjlxr(jjNameEdt.getText().toString().trim());
        query.setJjlxrdh(jjPhoneEdt.getText().toString().trim());

        if (TextUtils.isEmpty(query.getXm())) {
            T.showShort(mActivity, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(query.getXb())) {
            T.showShort(mActivity, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(query.getGj())) {
            T.showShort(mActivity, "请输入国籍");
            return;
        }
        // Document type, clothing size, blood type and health proof come only from pickers or
        // uploads, so these checks fail until the user has used them.
        if (TextUtils.isEmpty(query.getZjlx())) {
            T.showShort(mActivity, "请选择证件类型");
            return;
        }
        if (TextUtils.isEmpty(query.getZjhm())) {
            T.showShort(mActivity, "请输入证件号码");
            return;
        }
        // Only document type "0" gets the checksum test; other document types accept any non-empty
        // number.
        if (!TextUtils.isEmpty(query.getZjlx()) && "0".equals(query.getZjlx())) {
            if (!IdcardUtil.isValidCard(query.getZjhm())) {
                T.showShort(mActivity, "请输入正确的身份证号码");
                return;
            }
        }
        if (TextUtils.isEmpty(query.getCsrq())) {
            T.showShort(mActivity, "请选择出生日期");
            return;
        }
        if (TextUtils.isEmpty(query.getSjh())) {
            T.showShort(mActivity, "请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNo(query.getSjh())) {
            T.showShort(mActivity, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(query.getYx())) {
            T.showShort(mActivity, "请输入邮箱");
            return;
        }
        if (!StringUtils.isEmail(query.getYx())) {
            T.showShort(mActivity, "请输入正确的邮箱");
            return;
        }
        if (TextUtils.isEmpty(query.getXjdz())) {
            T.showShort(mActivity, "请选择现居地址");
            return;
        }
        if (TextUtils.isEmpty(query.getXxdz())) {
            T.showShort(mActivity, "请输入现居地址");
            return;
        }
        if (TextUtils.isEmpty(query.getJjlxr())) {
            T.showShort(mActivity, "请输入紧急联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(query.getJjlxrdh())) {
            T.showShort(mActivity, "请输入紧急联系人电话");
            return;
        }
        if (!StringUtils.isMobileNo(query.getJjlxrdh())) {
            // An invalid emergency phone is cleared so the user must type it again.
            jjPhoneEdt.setText("");
            T.showShort(mActivity, "请输入正确的紧急联系人电话");
            return;
        }
        // Rejects an emergency number equal to the user's own; both are non-null here because they
        // were copied from text fields.
        if (query.getSjh().equals(query.getJjlxrdh())) {
            T.showShort(mActivity, "紧急联系人电话与手机号不能一样");
            return;
        }
        if (TextUtils.isEmpty(query.getFzcc())) {
            T.showShort(mActivity, "请选择服装尺寸");
            return;
        }
        if (TextUtils.isEmpty(query.getXx())) {
            T.showShort(mActivity, "请选择血型");
            return;
        }
        // The health proof is required but the competition proof (cszm) is not checked, so
        // submitting without it is allowed.
        if (TextUtils.isEmpty(query.getTjzm())) {
            T.showShort(mActivity, "请上传体检证明");
            return;
        }

        // The progress dialog stays up until showUpdateRunnerCardSueese or failed hides it.
        showProgress();
        getLoadingDialog().updateMessage("数据保存中，请稍后...");
        mPresenter.addRunnerCard(query);
    }


    /**
     * 选择条件弹框
     *
     * @param list
     * @param textView
     * @param type
     */
    private void showBottomSheetActionBar(List<SysDict> list, EditText textView, String type) {
        // Builds a new bottom dialog on every call; picking a row stores the item's code (zdbm) in
        // the query field chosen by the type key and shows its label (zdz) in the given field.
        Dialog mCameraDialog = new Dialog(mActivity, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.popwindow_headerset, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCameraDialog != null) {
                    mCameraDialog.dismiss();
                }
            }
        });
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) root.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        CommonDataAdapter mAdapter = new CommonDataAdapter(mActivity, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonDataAdapter.OnItemClick() {
            @Override
            public void OnItem(int position, SysDict item) {
                // This type is the dictionary key parameter, which shadows the fragment's type
                // field.
                if ("ZJLX".equals(type)) {
                    query.setZjlx(item.getZdbm());
                } else if ("FZCC".equals(type)) {
                    query.setFzcc(item.getZdbm());
                } else if ("XX".equals(type)) {
                    query.setXx(item.getZdbm());
                }
                textView.setText(item.getZdz());
                if (mCameraDialog != null) {
                    mCameraDialog.dismiss();
                }
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Matches the screen width; measure(0, 0) passes unspecified specs, so the height becomes
        // the content's natural height.
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, leaving path and from unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // Single-selection mode means only the first entry is used.
            LocalMedia localMedia = mSelectList.get(0);
            // Path choice: cropped and not compressed uses the crop path; neither cropped nor
            // compressed uses the original path; any compressed image uses the compressed path.
            // For example isCut=false, isCompressed=true goes to the last branch.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                path = localMedia.getCutPath();
            } else if (!localMedia.isCompressed() && !(localMedia.isCut() && localMedia.isCompressed())) {
                path = localMedia.getPath();
            } else {
                path = localMedia.getCompressPath();
            }
            showProgress();
            getLoadingDialog().updateMessage("正在上传中，请稍后...");
            // The ID-scan entry sends a decoded bitmap for recognition; the two proof entries
            // upload the file under the form name "fileName".
            if (!"health".equals(from) && !"competition".equals(from)) {
                Bitmap bitmap = ImageUtils.getBitmapByFile(new File(path));
                mPresenter.getIDCard(bitmap);
            } else {
                mPresenter.loadFile("fileName", new FileBinary(new File(path)));
            }
        }
    }

    /**
     * 获取日期
     */
    private void showDatePicker() {
        // Built once and reused; the chosen date is written as text using the DateUtils.yyyyMMdd
        // pattern, while the ID-card paths write their own formats.
        if (mDatePicker == null) {
            mDatePicker = new TimePickerBuilder(getContext(), (date, v) -> csrqTv.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get())))
                    .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                    .setTitleText(ResUtils.getString(R.string.add_runner_card_date))
                    .build();
        }
        mDatePicker.show();
    }


    /**
     * 弹出地址选择
     */
    private void showPickerView(boolean item) {
        // The displayed text joins province, city and region names with dashes, but only the
        // region code is stored as xjdz, which submitData requires.
        CityOptionsPickerView.showPicker(mActivity, new CityOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, ProvinceInfo provinceInfo, ProvinceInfo.CityInfo cityInfo, ProvinceInfo.RegionInfo regionInfo) {
                String local = provinceInfo.getName() + "-" + cityInfo.getName() + "-" + regionInfo.getName();
                cityTv.setText(local);
                query.setXjdz(regionInfo.getCode());
                return false;
            }
        });
    }

    /**
     * 图片上传成功
     *
     * @param hyLoadFile
     */
    @Override
    public void showLoadFileSuccess(HyLoadFile hyLoadFile) {
        // Shows the local file rather than anything returned by the server, and stores the
        // returned pid as the proof id.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f4).diskCacheStrategy(DiskCacheStrategy.ALL);
        hideProgress();
        String pid = hyLoadFile.getPid();
        // Any source other than competition goes to the health-proof slot; the ID-scan source
        // never reaches here because it uses recognition instead of upload.
        if ("competition".equals(from)) {
            Glide.with(mActivity).load(path).apply(options).into(csImg);
            query.setCszm(pid);
        } else {
            Glide.with(mActivity).load(path).apply(options).into(zsImg);
            query.setTjzm(pid);
        }
    }

    /**
     * 修改跑者信息成功
     *
     * @param status
     * @param desc
     */
    @Override
    public void showUpdateRunnerCardSueese(String status, String desc) {
        hideProgress();
        // Only status "200" counts as success, which marks the previous screen for refresh and
        // closes this one; otherwise the raw status string is shown.
        if ("200".equals(status)) {
            T.showShort(mActivity, "编辑信息成功");
            invalidateBackRefresh();
            finish();
        } else {
            // 提示信息
            T.showShort(mActivity, status);
        }
    }

    @Override
    public void failed(String error) {
        hideProgress();
        // An empty message is replaced with a network-error hint before it is shown and passed on
        // to the base handler.
        if ("".equals(error)) {
            error = "网络异常，请检查网络";
        }
        T.showShort(mActivity, error);
        super.failed(error);
    }

    @Override
    protected int getLayoutID() {
        // The layout must contain every id bound above and listed in the click handler, including
        // saveBtn.
        return R.layout.personal_addrunner_card;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
