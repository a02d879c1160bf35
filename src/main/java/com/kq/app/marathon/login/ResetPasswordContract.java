/*
 * Links the password reset screen to its presenter: the presenter requests a code and submits the
 * reset, and the view receives the code response, whose key is later sent with the reset.
 */
package com.kq.app.marathon.login;

import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;

public interface ResetPasswordContract {

	interface View extends BaseView{
		void resetSuccess(ResponseEntity entity);

		void showVerifyCode(JsonObject object);
	}

	interface Presenter extends BasePresenter<View>{
		void getVerifyCode(String phone);

		void resetPassword(String username, String verifyCodeKey, String verifyCode, String password);
	}
}
