/*
 * Presents the QR scan login. It passes the code to AccountLoader for the scan step or the login
 * step, and maps each success to the matching view callback. Every failure goes to showFailed with
 * the exception message.
 */
package com.kq.app.marathon.login;

import android.content.Context;

import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.loader.AccountLoader;

public class LoginScanPresenter extends BasePresenterImpl<LoginScanContract.View>
		implements LoginScanContract.Presenter {

	private final Context mContext;
	private AccountLoader mLoader;

	public LoginScanPresenter(Context mContext) {
		this.mContext = mContext;
		mLoader = new AccountLoader(mContext);
	}

	@Override
	public void scanQRCode(String qrCode) {
		// Scan and login take the same code string and differ only in the loader method they call
		// and the view callback they reach.
		mLoader.loginScanQRCode(qrCode, new OnCallbackListener<ResponseEntity>() {
			@Override
			public void onSucceed(ResponseEntity result) {
				getView().scanQRCodeSuccess(result);
			}

			@Override
			public void onFailed(Throwable e) {
				getView().showFailed(e.getMessage());
			}
		});
	}

	@Override
	public void loginByQRCode(String qrCode) {
		mLoader.loginByQRCode(qrCode, new OnCallbackListener<ResponseEntity>() {
			@Override
			public void onSucceed(ResponseEntity result) {
				getView().loginSuccess(result);
			}

			@Override
			public void onFailed(Throwable e) {
				getView().showFailed(e.getMessage());
			}
		});
	}
}
