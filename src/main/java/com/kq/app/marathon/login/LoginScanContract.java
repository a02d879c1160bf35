/*
 * Links the QR scan login screen to its presenter: the presenter reports the scan step and the
 * confirmed login back through the two view callbacks.
 */
package com.kq.app.marathon.login;

import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;

public interface LoginScanContract {
	interface View extends BaseView{
		void loginSuccess(ResponseEntity entity);


		void scanQRCodeSuccess(ResponseEntity entity);
	}

	interface Presenter extends BasePresenter<View>{
		void scanQRCode(String qrCode);

		void loginByQRCode(String qrCode);


	}
}
