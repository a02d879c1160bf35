/*
 * Fills in and checks a race certificate form: year, event, event item, date, participant, bib
 * number, net time, placing and a certificate image. The year comes from a local picker. The event
 * comes from ChoiceEventFragment under request code 3, and its result also fills the date, name,
 * number, time and image and supplies the item options. The image is chosen through
 * PictureSelector and comes back in onActivityResult. The save button runs submitData, which
 * checks every field in order and turns the certificate into JSON. When the presenter confirms the
 * update, showUpdateCertificateSueese returns the certificate to the caller and closes the page.
 */
package com.kq.app.marathon.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.Certificate;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.kq.app.marathon.utils.tools.ImageUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UpdateCertificateFragment extends PersonalBusiness implements PersonalContract.View {
    @BindView(R.id.yearTv)
    TextView yearTv;
    @BindView(R.id.yearLl)
    LinearLayout yearLl;
    @BindView(R.id.ssnameTv)
    TextView ssnameTv;
    @BindView(R.id.ssnameLl)
    LinearLayout ssnameLl;
    @BindView(R.id.ssxmTv)
    TextView ssxmTv;
    @BindView(R.id.ssxmLl)
    LinearLayout ssxmLl;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.dateLl)
    LinearLayout dateLl;
    @BindView(R.id.csNameEdt)
    TextView csNameEdt;
    @BindView(R.id.csNameLl)
    LinearLayout csNameLl;
    @BindView(R.id.csNumEdt)
    TextView csNumEdt;
    @BindView(R.id.csNumLl)
    LinearLayout csNumLl;
    @BindView(R.id.jscTv)
    TextView jscTv;
    @BindView(R.id.jscLl)
    LinearLayout jscLl;
    @BindView(R.id.mcEdt)
    TextView mcEdt;
    @BindView(R.id.mcLl)
    LinearLayout mcLl;
    @BindView(R.id.upLoadRl)
    RelativeLayout upLoadRl;
    @BindView(R.id.saveBtn)
    XUIAlphaButton saveBtn;
    @BindView(R.id.zsImg)
    ImageView zsImg;
    /**
     * Certificate passed in through getInstance, or created in submitData when none was given. The
     * same object is returned to the caller after an update.
     */
    private Certificate certificate;
    private String[] mHourOption;
    private String[] mMinuteOption;
    private String[] mSecondOption;
    private String[] mYearOption;
    /**
     * Indices last chosen in the year and item pickers; each picker opens on its stored index.
     */
    private int yearSelectOption = 0;
    private int ssxmSelectOption = 0;
    /**
     * The last image selection, passed back to the picker in open() so it starts from the earlier
     * choice.
     */
    private List<LocalMedia> mSelectList = new ArrayList<LocalMedia>();
    /**
     * Event item options; filled only when an event is picked on ChoiceEventFragment. Until then
     * it is null, and the item picker asks for an event to be chosen first.
     */
    private String[] ssxmArray;

    public void setCertificate(Certificate certificate) {
        this.certificate = certificate;
    }

    /**
     * Factory that stores the certificate before the view exists, so onInitData can pre-fill the
     * form.
     */
    public static UpdateCertificateFragment getInstance(Certificate certificate) {
        UpdateCertificateFragment fragment = new UpdateCertificateFragment();
        fragment.setCertificate(certificate);
        return fragment;
    }
    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(ResUtils.getString(R.string.p_data_jcjzs));
        setSubmitBtnVisibility(false);
        if (certificate!=null){
            setData(certificate);
        }
        // The year options are built after the form is pre-filled and before the year picker can
        // be opened.
        setSelectData();
    }

    /**
     * Runs only when both the request code and the result code are 3, which is the code
     * setViewOnClick uses to open ChoiceEventFragment. The bundle is read under the key "user" as
     * an HyMatchPlace, and its values overwrite the date, event name, participant name, bib number
     * and net time.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 从赛事选择页面返回
        if (requestCode == 3 && requestCode == resultCode) {
            HyMatchPlace hyMatchPlace = (HyMatchPlace) data.get("user");
            dateTv.setText(hyMatchPlace.getBskssj());
            ssnameTv.setText(hyMatchPlace.getSsmc());
            csNameEdt.setText(hyMatchPlace.getXm());
            csNumEdt.setText(hyMatchPlace.getHmp());
            jscTv.setText(hyMatchPlace.getBscj());
            if (!TextUtils.isEmpty(hyMatchPlace.getZs())) {
                GlideUtils.setImageView(mActivity, hyMatchPlace.getZs(), zsImg);
            }
            // The item list arrives as one comma-separated string, so "a,b" gives two picker
            // options. If it is empty, any earlier array is kept.
            if (!TextUtils.isEmpty(hyMatchPlace.getXmmclbzdz())) {
                ssxmArray = hyMatchPlace.getXmmclbzdz().split(",");
            }
        }
    }

    /**
     * Handles only a successful PictureSelector result, and it reads the first selected item, so
     * the result list must not be empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = mSelectList.get(0);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());//判断媒体类型
            String path;
            // A compressed file is used first. Otherwise a crop result is used, and otherwise the
            // original path. For example, cut true and compressed false gives the cut path; cut
            // false and compressed false gives the plain path; compressed true gives the compress
            // path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                path = media.getPath();
            } else {
                path = media.getCompressPath();
            }
            // Audio cannot be previewed as an image, so a fixed placeholder drawable is shown
            // instead.
            if (pictureType == PictureMimeType.ofAudio()) {
                zsImg.setImageResource(R.drawable.pic_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mActivity).load(path).apply(options).into(zsImg);
            }
        }
    }

    /**
     * Copies the stored certificate into the form and loads its image into the preview.
     */
    protected void setData(Certificate certificate){
        yearTv.setText(certificate.getNf());
        ssnameTv.setText(certificate.getSsmc());
        dateTv.setText(certificate.getBskssj());
        csNameEdt.setText(certificate.getCsry());
        csNumEdt.setText(certificate.getHmp());
        jscTv.setText(certificate.getBscj());
        mcEdt.setText(certificate.getMc());
        ssxmTv.setText(certificate.getXmlxzdz());
        GlideUtils.setImageView(mActivity, certificate.getZs(), zsImg);
    }
    
    /**
     * Acts only on the "update" flag. It returns the certificate under the key "matchHot" with
     * result code 1 to the fragment that opened this one, then closes the page.
     */
    @Override
    public void showUpdateCertificateSueese(String msg, String flag) {
        if ("update".equals(flag)){
            T.showShort(mActivity, "修改证书成功");
            Bundle bundle = new Bundle();
            bundle.putSerializable("matchHot",certificate);
            setFragmentResult(1,bundle);
            finish();
        }
    }

    /**
     * An empty error message is replaced by a network-error prompt before the toast and before the
     * base class gets it.
     */
    @Override
    public void failed(String msg) {
        if ("".equals(msg)){
            msg = "网络异常，请检查网络";
        }
        T.showShort(mActivity, msg);
        super.failed(msg);
    }
    
    /**
     * One handler for all clickable rows and the save button, chosen by view id.
     */
    @OnClick({R.id.yearLl, R.id.ssnameLl, R.id.ssxmLl, R.id.dateLl, R.id.csNumEdt, R.id.jscLl, R.id.mcEdt, R.id.upLoadRl, R.id.saveBtn})
    @SingleClick
    public void setViewOnClick(View v) {
        switch (v.getId()) {
            case R.id.yearLl:
                selectTime();
                break;
            case R.id.ssnameLl:
                // The current year text is handed to the event chooser, and its result comes back
                // through onFragmentResult under code 3.
                startForResult(ChoiceEventFragment.newInstance(yearTv.getText().toString().trim()), 3);
                break;
            case R.id.ssxmLl:
                if (TextUtils.isEmpty(ssnameTv.getText().toString().trim())) {
                    T.showShort(mActivity, ResUtils.getString(R.string.title_ssmc_select));
                } else {
                    showSelectXm();
                }
                break;
            // These rows do nothing of their own. Until an event name is set they only show the
            // choose-an-event prompt, because their values are filled from the chosen event.
            case R.id.dateLl:
            case R.id.csNumEdt:
            case R.id.jscLl:
            case R.id.mcEdt:
                if (TextUtils.isEmpty(ssnameTv.getText().toString().trim())) {
                    T.showShort(mActivity, ResUtils.getString(R.string.title_ssmc_select));
                    return;
                }
                break;
            case R.id.upLoadRl:
                open();
                break;
            case R.id.saveBtn:
                submitData();
                break;
        }
    }
    /**
     * The annotation asks for the camera and storage permission groups before the body runs. The
     * picker then allows a single image, cropped to a 1:1 ratio and compressed, and answers
     * through onActivityResult.
     */
    @Permission({"android.permission-group.CAMERA", "android.permission-group.STORAGE"})
    public void open() {
        PictureSelectionModel model = ImageUtils.getPictureSelector(UpdateCertificateFragment.this)
                .selectionMedia(mSelectList)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .selectionMode(PictureConfig.SINGLE);
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }
    
    /**
     * Writes every form value into the certificate before any check. A rejected submit therefore
     * still leaves the object holding the partial values.
     */
    private void submitData(){
        if (certificate == null) {
            certificate = new Certificate();
        }
        certificate.setNf(yearTv.getText().toString().trim());
        certificate.setSsmc(ssnameTv.getText().toString().trim());
        certificate.setXmmc(ssxmTv.getText().toString().trim());
        certificate.setBskssj(dateTv.getText().toString().trim());
        certificate.setCsry(csNameEdt.getText().toString().trim());
        certificate.setHmp(csNumEdt.getText().toString().trim());
        certificate.setYdsc(jscTv.getText().toString().trim());
        certificate.setMc(mcEdt.getText().toString().trim());
        
        // Each check shows its own prompt and stops at the first empty field. The net time is
        // checked before the bib number, so the prompts appear in that order rather than form
        // order.
        if (TextUtils.isEmpty(certificate.getNf())){
            T.showShort(mActivity, "请选择年份");
            return;
        }
        if (TextUtils.isEmpty(certificate.getSsmc())){
            T.showShort(mActivity, "请选择赛事名称");
            return;
        }
        if (TextUtils.isEmpty(certificate.getXmmc())){
            T.showShort(mActivity, "请选择赛事项目");
            return;
        }
        if (TextUtils.isEmpty(certificate.getBskssj())){
            T.showShort(mActivity, "请选择项目日期");
            return;
        }
        if (TextUtils.isEmpty(certificate.getCsry())){
            T.showShort(mActivity, "请输入参赛者姓名");
            return;
        }

        if (TextUtils.isEmpty(certificate.getYdsc())){
            T.showShort(mActivity, "请选择净时长");
            return;
        }
        
        if (TextUtils.isEmpty(certificate.getHmp())){
            T.showShort(mActivity, "请输入参赛者号码");
            return;
        }
        if (TextUtils.isEmpty(certificate.getMc())){
            T.showShort(mActivity, "请输入参赛者名次");
            return;
        }
        // Reached only when every field is non-empty.
        Gson gson = new Gson();
        String string = gson.toJson(certificate);
    }
    
    //年份选择
    private void selectTime() {
        // The callback writes the chosen year and keeps its index, so the next opening starts on
        // that year.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mActivity, (v, options1, option2, options3) -> {
            yearTv.setText(mYearOption[options1]);
            yearSelectOption = options1;
            return false;
        })
                .setTitleText(getString(R.string.title_year_select))
                .setSelectOptions(yearSelectOption)
                .build();
        pickerView.setPicker(mYearOption);
        pickerView.show();
    }
    
    //赛事项目
    private void showSelectXm() {
        // The item list exists only after an event was returned from ChoiceEventFragment, so
        // without it the user is asked to choose an event first.
        if (ssxmArray == null) {
            T.showShort(mActivity, ResUtils.getString(R.string.title_ssmc_select));
            return;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(mActivity, (v, options1, option2, options3) -> {
            ssxmTv.setText(ssxmArray[options1]);
            ssxmSelectOption = options1;
            return false;
        })
                .setTitleText(getString(R.string.upda_data_ssxm))
                .setSelectOptions(ssxmSelectOption)
                .build();
        pickerView.setPicker(ssxmArray);
        pickerView.show();
    }
    
    private void setSelectData(){
        List<String> year = new ArrayList<>();
        // Date.getYear counts years since 1900, so i runs from 80 up to the current year's offset.
        // Each i becomes 1900 + i, starting at "1980" and ending at the current year, and the list
        // is then reversed so the newest year comes first.
        for(int i=80;i<new Date().getYear() + 1;i++){//从1980年开始
            year.add(String.valueOf(1900 + i));
        }
        Collections.reverse(year);
        mYearOption = year.toArray(new String[year.size()]);

        // Hours run from "0" to "149". Minutes and seconds each hold 59 entries, "0" to "58".
        mHourOption = new String[150];
        for (int i = 0; i < mHourOption.length; i++) {
            mHourOption[i] = i + "";
        }

        mMinuteOption = new String[59];
        for (int i = 0; i < mMinuteOption.length; i++) {
            mMinuteOption[i] = i + "";
        }

        mSecondOption = new String[59];
        for (int i = 0; i < mSecondOption.length; i++) {
            mSecondOption[i] = i + "";
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.certificate_update_fragment;
    }
}
