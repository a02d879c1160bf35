/*
 * Lets the user add a certificate record: pick a year, choose an event on ChoiceEventFragment,
 * optionally upload a certificate image, and then save through the presenter's addCertificate. The
 * query object is shared across several callbacks, which each add to it: ssid and xmid come from
 * the event, nf from the year, and zs from an upload. zsId holds the zs of the chosen event. An
 * upload goes from PictureSelector through onActivityResult and loadFile to showLoadFileSuccess,
 * which stores the returned pid as zs. submitData falls back to zsId when no uploaded zs is
 * present.
 */
package com.kq.app.marathon.personal;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyLoadFile;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.kq.app.marathon.utils.tools.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.yanzhenjie.nohttp.FileBinary;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类描述：添加/详情 基础证书
 */
public class AddCertificateFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.yearLl)
    LinearLayout yearLl;
    @BindView(R.id.yearTv)
    TextView yearTv;
    @BindView(R.id.ssnameLl)
    LinearLayout ssnameLl;
    @BindView(R.id.ssnameTv)
    EditText ssnameTv;
    @BindView(R.id.ssxmLl)
    LinearLayout ssxmLl;
    @BindView(R.id.ssxmTv)
    EditText ssxmTv;
    @BindView(R.id.csNameLl)
    LinearLayout csNameLl;
    @BindView(R.id.csNameEdt)
    TextView csNameEdt;
    @BindView(R.id.csNumLl)
    LinearLayout csNumLl;
    @BindView(R.id.csNumEdt)
    TextView csNumEdt;
    @BindView(R.id.mcLl)
    LinearLayout mcLl;
    @BindView(R.id.mcEdt)
    TextView mcEdt;
    @BindView(R.id.jscLl)
    LinearLayout jscLl;
    @BindView(R.id.jscTv)
    TextView jscTv;
    @BindView(R.id.dateLl)
    LinearLayout dateLl;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.upLoadRl)
    RelativeLayout upLoadRl;
    @BindView(R.id.zsImg)
    ImageView zsImg;
    @BindView(R.id.saveBtn)
    XUIAlphaButton saveBtn;

    /**
     * The query is filled in step by step and reused across save attempts, so values from earlier
     * callbacks stay in place until they are overwritten.
     */
    PersonalQuery query = new PersonalQuery();
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Set in onActivityResult and read later in showLoadFileSuccess to show the uploaded local
     * file.
     */
    private String path;
    /**
     * Built once by setSelectData: 30 year strings, with the current year first.
     */
    private String[] mYearOption;
    /**
     * Holds the zs of the chosen event. It is used as a fallback in submitData and to tell whether
     * the current zs came from an event or from an upload.
     */
    private String zsId;

    public static AddCertificateFragment getInstance() {
        return new AddCertificateFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(ResUtils.getString(R.string.p_data_jcjzs));
        setSubmitBtnVisibility(false);
        // This must run before selectTime, because the year picker reads mYearOption.
        setSelectData();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.certificate_update_fragment;
    }

    @Override
    public void showUpdateCertificateSueese(String inMessage, String type) {
        hideProgress();
        // The type argument is ignored. "200" closes the screen, and any other text is shown as
        // the message.
        if ("200".equals(inMessage)) {
            T.showShort(mActivity, "添加证书成功");
            finish();
        } else {
            T.showShort(mActivity, inMessage);
        }
    }

    @Override
    public void showLoadFileSuccess(HyLoadFile file) {
        hideProgress();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_f4)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The image is loaded from the local path, not from the server, and the placeholder color
        // shows while it loads.
        Glide.with(mActivity).load(path).apply(options).into(zsImg);
        String pid = file.getPid();
        // The returned pid replaces any earlier zs, including one taken from an event's zsId.
        query.setZs(pid);
    }

    @Override
    public void failed(String info) {
        hideProgress();
        if ("".equals(info)) {
            info = "网络异常，请检查网络";
        }
        T.showShort(mActivity, info);
        super.failed(info);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 3 is handled, which is the code setViewOnClick uses to open
        // ChoiceEventFragment.
        if (requestCode != 3) {
            return;
        }
        // The result is read only when resultCode is also 3. Any other code leaves the form
        // unchanged.
        if (requestCode == resultCode) {
            HyMatchPlace hyMatchPlace = (HyMatchPlace) data.get("user");
            // If zs still equals the previous event's zsId, it is cleared so the new event's value
            // applies. An uploaded pid is kept. For example, zs "a" with zsId "a" is cleared,
            // while an uploaded zs "p" stays.
            if (TextUtils.equals(query.getZs(), zsId)) {
                query.setZs(null);
            }
            zsId=hyMatchPlace.getZsid();
            query.setSsid(hyMatchPlace.getSsid());
            query.setXmid(hyMatchPlace.getXmid());
            dateTv.setText(hyMatchPlace.getBskssj());
            ssnameTv.setText(hyMatchPlace.getSsmc());
            ssxmTv.setText(hyMatchPlace.getXmmc());

            csNameEdt.setText(hyMatchPlace.getXm());
            csNumEdt.setText(hyMatchPlace.getHmp());
            mcEdt.setText(hyMatchPlace.getMc());
            jscTv.setText(hyMatchPlace.getBscj());
            // If the event has no zs, zsImg keeps whatever image it already showed.
            if (!TextUtils.isEmpty(hyMatchPlace.getZs())) {
                GlideUtils.setImageView(mActivity, hyMatchPlace.getZs(), zsImg);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only confirmed picker results are handled. Other activity results are ignored here.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // The picker runs in single selection mode, so the first entry is the chosen image.
            LocalMedia media = mSelectList.get(0);
            // A cropped image that was not compressed uses the crop path, any compressed image
            // uses the compress path, and anything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            // The dialog is closed in showLoadFileSuccess or failed.
            showProgress();
            mPresenter.loadFile("fileName", new FileBinary(new File(path)));
            getLoadingDialog().updateMessage("正在上传证书，请稍后...");
        }
    }

    @SingleClick
    @OnClick({R.id.csNameLl, R.id.csNumEdt, R.id.csNumLl, R.id.mcLl, R.id.jscLl, R.id.dateLl,
            R.id.saveBtn, R.id.upLoadRl, R.id.yearTv,R.id.ssnameTv,R.id.ssxmTv})
    public void setViewOnClick(View view) {
        // The detail rows only remind the user to choose an event while ssnameTv is empty, because
        // their values come from that choice.
        switch (view.getId()) {
            case R.id.ssnameTv:
                // The year text is passed as it stands and may be empty.
                startForResult(ChoiceEventFragment.newInstance(yearTv.getText().toString().trim()), 3);
                break;
            case R.id.csNameLl:
            case R.id.mcLl:
            case R.id.csNumEdt:
            case R.id.csNumLl:
            case R.id.jscLl:
            case R.id.ssxmTv:
            case R.id.dateLl:
                if (TextUtils.isEmpty(ssnameTv.getText().toString().trim())) {
                    T.showShort(mActivity, ResUtils.getString(R.string.title_ssmc_select));
                }
                break;
            case R.id.saveBtn:
                submitData();
                break;
            case R.id.upLoadRl:
                // Opens the picker for a single compressed image with cropping turned off. The
                // result arrives in onActivityResult under CHOOSE_REQUEST.
                ImageUtils.getPictureSelector(this).selectionMedia(mSelectList).freeStyleCropEnabled(true)
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.yearTv:
                // This case falls through into default, which does nothing more.
                selectTime();
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    @SingleClick
    private void submitData() {
        hideProgress();
        // nf is read again from yearTv on every save.
        query.setNf(yearTv.getText().toString().trim());
        // When no uploaded zs exists, the event's zsId is used. If both are empty, the check below
        // stops the save.
        if (TextUtils.isEmpty(query.getZs())) {
            query.setZs(zsId);
        }
        if (TextUtils.isEmpty(query.getNf())) {
            T.showShort(mActivity, "请选择年份");
            return;
        }
        if (TextUtils.isEmpty(query.getSsid())) {
            T.showShort(mActivity, "请选择赛事名称");
            return;
        }
        // A missing xmid shows the same message as a missing ssid, because both are set together
        // from the event choice.
        if (TextUtils.isEmpty(query.getXmid())) {
            T.showShort(mActivity, "请选择赛事名称");
            return;
        }
        if (TextUtils.isEmpty(query.getZs())) {
            T.showShort(mActivity, "请上传证书");
            return;

        }
        showProgress();
        mPresenter.addCertificate(query);
    }


    private void selectTime() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mActivity,
                (v, options1, option2, options3) -> {
                    // options1 is an index into mYearOption, so 0 selects the current year.
                    yearTv.setText(mYearOption[options1]);
                    return false;
                }).setTitleText(getString(R.string.title_year_select))
                .setSelectOptions(0)
                .build();
        pickerView.setPicker(mYearOption);
        pickerView.show();
    }

    private void setSelectData(){
        SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
        Calendar curDate = Calendar.getInstance();  //获取当前日期Calendar对象
        List<String> yearList = new ArrayList<>();
        // The calendar is reset to now on each pass before i years are subtracted. In year Y, i =
        // 0 gives Y and i = 29 gives Y-29, so the list runs from newest to oldest.
        for (int i = 0; i < 30; i++) {
            curDate.setTime(new Date());//重置
            curDate.add(Calendar.YEAR, -i);//往前推 i 年
            String downData = formatYear.format(curDate.getTime());  //结果转换成String字符串
            yearList.add(downData);
        }
        mYearOption = yearList.toArray(new String[yearList.size()]);
    }
}
