/*
 * Shows one certificate: score, rank with a suffix string, title, start date and number with label
 * strings, and an image loaded through GlideUtils. The certificate is handed in through
 * getInstance before the fragment is shown. onInitData hides the submit button, clears the title
 * and fills the views from it. When a result with request code 1 and a matching result code comes
 * back, the certificate is replaced by the bundle's "matchHot" entry and the views are refilled.
 */
package com.kq.app.marathon.personal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.Certificate;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.utils.ResUtils;

public class CertificateDetailsFragment extends PersonalBusiness implements PersonalContract.View{
    @BindView(R.id.cjTv)
    TextView cjTv;
    @BindView(R.id.pmTv)
    TextView pmTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.zfImg)
    ImageView zfImg;
    /**
     * setData reads this directly, so it has to be set before onInitData runs.
     */
    private Certificate certificate;

    public void setCertificate(Certificate certificate) {
        this.certificate = certificate;
    }
    public static CertificateDetailsFragment getInstance(Certificate certificate){
        CertificateDetailsFragment certificateDetailsFragment = new CertificateDetailsFragment();
        certificateDetailsFragment.setCertificate(certificate);
        return certificateDetailsFragment;
    }
    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.personal_certificate_details;
    }
    @Override
    protected void onInitData() {
        setSubmitBtnVisibility(false);
        titleBar.setTitle("");
        setData();
    }

    @Override
    public void failed(String message) {

    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 1 with result code also 1 reloads the certificate; any other result
        // gets just the base handling.
        if (requestCode == 1 && requestCode == resultCode){
            certificate=(Certificate)data.get("matchHot");
            setData();
        }
    }

    /**
     * Writes every bound view from the current certificate; the date and number lines put three
     * spaces between the label string and the value.
     */
    private void setData(){
        cjTv.setText(certificate.getBscj());
        pmTv.setText(certificate.getMc()+ ResUtils.getString(R.string.sport_ming));
        titleTv.setText(certificate.getSsmc());
        dateTv.setText(ResUtils.getString(R.string.sport_data)+"   "+certificate.getBskssj());
        numTv.setText(ResUtils.getString(R.string.sport_nun)+"   "+certificate.getHmp());
        GlideUtils.setImageView(mActivity,certificate.getZs(),zfImg);
    }

}
