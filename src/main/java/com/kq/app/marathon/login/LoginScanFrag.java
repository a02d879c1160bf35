/*
 * Runs a two-step QR code login. newInstance stores the scanned code in the arguments, and the
 * code is cleaned when the arguments are read. Loading the data reports the scan through the
 * presenter. The login button then confirms the login with the same code. Cancel or a successful
 * login closes the screen.
 */
package com.kq.app.marathon.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.marathon.R;
import com.xuexiang.xaop.annotation.SingleClick;

/**
 * <pre>
 *     desc  : 登录界面
 * </pre>
 */
public class LoginScanFrag extends MVPFragment<LoginScanContract.Presenter> implements LoginScanContract.View {

	/**
	 * The scanned code with its prefix removed; both the scan call and the login call use this
	 * value.
	 */
	private String uuid;

	@Override
	protected void onTitleBarInitialized() {
		setSubmitBtnVisibility(false);
	}

	@Override
	public LoginScanContract.Presenter initPresenter() {
		return new LoginScanPresenter(mActivity);
	}

	@Override
	protected void onBindView(View view) {

	}

	@Override
	protected void onArgumentsInitialized(Bundle args) {
		uuid = args.getString("uuid");
		// Removes every "MLS-" occurrence, so "MLS-ab12" becomes "ab12"; newInstance always sets
		// the "uuid" argument, which this line needs to be non-null.
		uuid = uuid.replace("MLS-", "");
	}

	@Override
	protected void onInitData() {
		// Runs after the arguments are read, so uuid is already stripped when it reaches the
		// presenter.
		mPresenter.scanQRCode(uuid);
	}

	@OnClick(R.id.loginBtn)
	@SingleClick
	public void login() {
		mPresenter.loginByQRCode(uuid);
	}

	@OnClick(R.id.cancelTv)
	public void cancelLogin() {
		finish();
	}

	public static LoginScanFrag newInstance(String uuid) {
		LoginScanFrag login = new LoginScanFrag();
		Bundle bundle = new Bundle();
		bundle.putString("uuid", uuid);
		login.setArguments(bundle);
		return login;
	}

	@Override
	public void loginSuccess(ResponseEntity entity) {
		showLong("登录成功");
		finish();
	}

	@Override
	public void scanQRCodeSuccess(ResponseEntity entity) {
		showLong("扫码成功");
	}

	@Override
	protected int getLayoutID() {
		return R.layout.scan_login;
	}
}
