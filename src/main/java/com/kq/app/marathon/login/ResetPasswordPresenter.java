/*
 * Presents the password reset. It requests a code and submits the reset through AccountLoader,
 * then sends results to the view. A reset counts as successful only when the response body reports
 * code 200.
 */
package com.kq.app.marathon.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.loader.AccountLoader;

public class ResetPasswordPresenter extends BasePresenterImpl<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

	private AccountLoader mLoader;

	public ResetPasswordPresenter(Context context) {
		mLoader = new AccountLoader(context);
	}

	@Override
	public void getVerifyCode(String phone) {
		// Sends the same purpose string as getResetVerifyCode in the login presenter.
		mLoader.sendVerifyCode(phone, "zhmm", new OnCallbackListener<JsonObject>() {
			@Override
			public void onSucceed(JsonObject object) {
				getView().showVerifyCode(object);
			}

			@Override
			public void onFailed(Throwable e) {
				getView().showFailed(e.getMessage());
			}
		});
	}

	@Override
	public void resetPassword(String username, String verifyCodeKey, String verifyCode, String password) {
		mLoader.resetPassword(username, verifyCodeKey, verifyCode, password, new OnCallbackListener<ResponseEntity>() {
			@Override
			public void onSucceed(ResponseEntity entity) {
				// A response can arrive yet still fail in its body: only code 200 counts as a
				// reset, and any other code, e.g. 400, shows the server's msg through the same
				// showFailed path as a network error.
				if (entity.getCode() == 200) {
					getView().resetSuccess(entity);
				} else {
					getView().showFailed(entity.getMsg());
				}
			}

			@Override
			public void onFailed(Throwable e) {
				getView().showFailed(e.getMessage());
			}
		});
	}
}
