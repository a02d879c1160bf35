/*
 * Runs the settings screen: it shows the total cache size and sends taps on the about, cache,
 * change-password and exit rows through one click handler. The about and change-password rows open
 * further fragments with startParentFragment, and the cache row clears all cache and shows the new
 * size. Exit first asks for confirmation in a custom dialog. Confirming wipes the stored token and
 * user and the token and runner card held in appData, then finishes. No presenter is created, so
 * the contract callbacks do nothing.
 */
package com.kq.app.marathon.personal;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.DataCleanManagerUtils;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.R;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;

public class SettingFragment extends PersonalBusiness implements PersonalContract.View {


    @BindView(R.id.exitBtn)
    XUIAlphaButton exitBtn;
    @BindView(R.id.updatePw)
    LinearLayout updatePw;
    @BindView(R.id.cacheTv)
    TextView cacheTv;
    @BindView(R.id.cacheLl)
    LinearLayout cacheLl;


    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(this.getActivity().getResources().getString(R.string.setting_zhgl));
        setSubmitBtnVisibility(false);

        // The size is read once here and read again only after the cache row clears it, so the
        // label can lag behind cache written in between.
        String cacheSize = DataCleanManagerUtils.getTotalCacheSize(mActivity);
        cacheTv.setText(cacheSize);

    }

    /**
     * The generated binding wires each of the four IDs to this method and wraps it in a debouncing
     * listener.
     */
    @OnClick({R.id.aboutLl, R.id.cacheLl, R.id.updatePw, R.id.exitBtn})
    public void setOnViewClick(View view) {
        switch (view.getId()) {
            case R.id.aboutLl:
                startParentFragment(AboutFragment.newInstance());
                break;
            case R.id.cacheLl:
                // Clear first, then re-read, so the label shows what is left after clearing rather
                // than the old total.
                DataCleanManagerUtils.clearAllCache(mActivity);
                cacheTv.setText(DataCleanManagerUtils.getTotalCacheSize(mActivity));
                break;
            case R.id.updatePw:
                startParentFragment(UpdatePassWordFragment.newInstance());
                break;
            case R.id.exitBtn:
                showSimpleTipDialog();
                break;
            default:
                break;
        }
    }

    private void showSimpleTipDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(view).create();
        dialog.setInverseBackgroundForced(false);

        final TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        final TextView negtiveTv = (TextView) view.findViewById(R.id.negtive);
        final TextView positiveTv = (TextView) view.findViewById(R.id.positive);
        titleTv.setText("您确定要退出登录吗？");
        negtiveTv.setText(ResUtils.getString(R.string.cancel));
        positiveTv.setText(ResUtils.getString(R.string.submit));
        negtiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The stored token and user go first, then the in-memory copies in appData, and only then
        // does the screen finish and the dialog close.
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清除token和用户信息
                TokenUtils.clearToken();
                TokenUtils.clearTokenUser();
                appData.setRunnerCard(null);
                appData.setUserToken(null);
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
        // Width is three quarters of the screen, with the integer division done first: a 1080 px
        // screen gives 1080 / 4 = 270, times 3 = 810 px. Height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mActivity) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void success(int what) {

    }

    @Override
    public void failed(String error) {

    }

    /**
     * No presenter is created here, and success and failed are left empty.
     */
    @Override
    public PersonalContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_setting;
    }
}
