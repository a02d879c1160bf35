/*
 * Collects the inputs for a password reset. Requesting a code validates the phone field, calls the
 * presenter and starts a button countdown. The code response supplies the key that submit sends
 * along with the code and new password. Submit checks every field and that the two passwords
 * match. Failures show a message and cancel the countdown, and success closes the screen.
 */
package com.kq.app.marathon.login;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.common.util.CountDownButtonHelper;
import com.kq.app.marathon.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

/**
 * <pre>
 *     desc  : 重置密码
 * </pre>
 */

public class ResetPasswordFrag extends MVPFragment<ResetPasswordContract.Presenter> implements ResetPasswordContract.View {

	@BindView(R.id.btnGetVerifyCode)
	RoundButton btnGetVerifyCode;
	@BindView(R.id.etUsername)
	MaterialEditText etUsername;
	@BindView(R.id.etVerifyCode)
	MaterialEditText etVerifyCode;
	@BindView(R.id.etPassword)
	MaterialEditText etPassword;
	@BindView(R.id.etPasswordRe)
	MaterialEditText etPasswordRe;
	/**
	 * Set from the "id" field of the code response; it stays null until a code request succeeds
	 * and is sent as it is with the reset.
	 */
	private String verifyCodeKey;
	private CountDownButtonHelper mCountDownHelper;

	@Override
	public ResetPasswordContract.Presenter initPresenter() {
		return new ResetPasswordPresenter(mActivity);
	}

	@Override
	protected void onTitleBarInitialized() {
		setTitle("密码重置");
		setSubmitBtnVisibility(false);
	}

	@Override
	protected void onBindView(View view) {
		// Created here because btnGetVerifyCode is bound only once the view exists; the helper
		// counts down from 60 on that button.
		mCountDownHelper = new CountDownButtonHelper(btnGetVerifyCode, 60);
	}

	@OnClick(R.id.btnGetVerifyCode)
	public void sendPhoneCode() {
		hideSoftInput();
		if (etUsername.validate()) {
			mPresenter.getVerifyCode(etUsername.getEditValue());
			// The countdown starts as soon as the request is sent, not on success; showFailed
			// cancels it so a failed send frees the button again.
			mCountDownHelper.start();
		}
	}

	@OnClick(R.id.btnSubmit)
	public void resetPassword() {
		hideSoftInput();
		// The && chain stops at the first field that fails validation, so only that field shows
		// its error.
		if (etUsername.validate() &&
				etVerifyCode.validate() &&
				etPassword.validate() &&
				etPasswordRe.validate()) {

			String pwd1 = etPassword.getEditValue();
			String pwd2 = etPasswordRe.getEditValue();

			// Example: "abc123" and "abc124" put the error on the repeat field and send nothing.
			if(pwd1.equals(pwd2)) {
				String verifyCode = etVerifyCode.getEditValue();
				String password = etPassword.getEditValue();
				String username = etUsername.getEditValue();

				mPresenter.resetPassword(username, verifyCodeKey, verifyCode, password);
			} else {
				etPasswordRe.setError("两次密码输入不一致");
			}


		}
	}

	@Override
	public void resetSuccess(ResponseEntity entity) {
		showLong("修改成功，请使用新密码登录");
		finish();
	}

	@Override
	public void showVerifyCode(JsonObject object) {
		verifyCodeKey = object.get("id").getAsString();
		showLong(getString(R.string.tip_verify_code_message));
	}

	@Override
	public void showFailed(String message) {
		showLong(message);
		// Failed resets also come here, so they cancel the countdown as well.
		mCountDownHelper.cancel();
	}

	public static ResetPasswordFrag newInstance() {
		ResetPasswordFrag reg = new ResetPasswordFrag();
		return reg;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.reset_password;
	}

	@Override
	protected void onInitData() {

	}
}
