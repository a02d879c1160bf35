/*
 * Shows a runner card's stored values in a form of edit and text views, under an "edit personal"
 * title. A caller builds it through newInstance, which keeps the card. When the base class later
 * calls onInitData, each bound view is filled from the card and one gender radio button is
 * checked. Views are assigned by the matching _ViewBinding class before onInitData runs. The
 * submit button gets a click listener that does nothing.
 */
package com.kq.app.marathon.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

/**
 * 编辑跑者信息
 */
@Deprecated
public class SignPersonDetailFragment extends HomeBusiness implements HomeContract.View {


    /**
     * Each field is filled in by SignPersonDetailFragment_ViewBinding from the inflated layout and
     * set back to null on unbind, so the fields must stay non-private and are only usable between
     * those two points.
     */
    @BindView(R.id.nameEdt) EditText nameEt;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.gjTv) TextView gjTv;
    @BindView(R.id.zjlxTv) TextView zjlxTv;
    @BindView(R.id.zjhEdt) EditText zjhEdt;
    @BindView(R.id.csrqTv) TextView csrqTv;
    @BindView(R.id.phoneEdt) EditText phoneEdt;
    @BindView(R.id.emailEdt) EditText emailEdt;
    @BindView(R.id.cityTv) TextView cityTv;
    @BindView(R.id.cityDetilsEdt) EditText cityDetilsEdt;
    @BindView(R.id.jjNameEdt) EditText jjNameEdt;
    @BindView(R.id.jjPhoneEdt) EditText jjPhoneEdt;
    @BindView(R.id.fzTv) TextView fzTv;
    @BindView(R.id.xxTv) TextView xxTv;
    @BindView(R.id.submitRv) XUIAlphaButton submitRv;


    /**
     * Only written by setRunnerCard, either from newInstance or directly; later writes do not
     * refresh views that are already filled.
     */
    private HyRunnerCard runnerCard;

    public SignPersonDetailFragment() {
    }

    /**
     * The card is only stored here, not read. onInitData reads it, so a fragment built with the
     * no-argument constructor shows empty fields.
     */
    public static SignPersonDetailFragment newInstance(HyRunnerCard card) {
        SignPersonDetailFragment fragment = new SignPersonDetailFragment();
        fragment.setRunnerCard(card);
        return fragment;
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        // Every instance builds its own presenter from mActivity, so presenter state is not shared
        // between screens.
        return new HomePresnter(mActivity);
    }


    @Override
    protected void onInitData() {
        // If runnerCard is not set the fields stay empty, and getXb() must not return null because
        // equals is called on it.
        if (runnerCard == null) {
            return;
        }
        nameEt.setText(runnerCard.getXm());
        // Only the exact text "男" checks btnMan; any other non-null value, including an empty
        // string, checks btnWoman.
        if (runnerCard.getXb().equals("男")) {
            radioGroup.check(R.id.btnMan);
        } else {
            radioGroup.check(R.id.btnWoman);
        }
        gjTv.setText(runnerCard.getGj());
        zjlxTv.setText(runnerCard.getZjlx());
        zjhEdt.setText(runnerCard.getZjhm());
        csrqTv.setText(runnerCard.getCsrq());
        phoneEdt.setText(runnerCard.getSjh());
        emailEdt.setText(runnerCard.getYx());
        cityTv.setText(runnerCard.getXjdz());
        cityDetilsEdt.setText(runnerCard.getXxdz());
        jjNameEdt.setText(runnerCard.getJjlxr());
        jjPhoneEdt.setText(runnerCard.getJjlxrdh());
        fzTv.setText(runnerCard.getFzcc());
        xxTv.setText(runnerCard.getXx());

        submitRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected int getLayoutID() {
        // This layout must hold every id bound above with a matching view class, since the binding
        // throws on a missing id or a wrong type.
        return R.layout.home_sign_personal_add;
    }


    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        // The title comes from a string resource, so it follows the device language.
        setTitle(ResUtils.getString(R.string.edit_personal));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * To show up, this must run before onInitData, because the views are only filled there.
     */
    public void setRunnerCard(HyRunnerCard runnerCard) {
        this.runnerCard = runnerCard;
    }

}
