/*
 * Presents the login screen. It turns view requests into AccountLoader and PersonalLoader calls
 * and reports each asynchronous result back through getView(). The login paths are password,
 * verification code and WeChat. All of them send failures to showFailed with the exception's
 * message. The class also fetches a runner card with a progress indicator and requests
 * verification codes for two purposes.
 */
package com.kq.app.marathon.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.UserToken;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.loader.AccountLoader;
import com.kq.app.marathon.loader.PersonalLoader;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View>
		implements LoginContract.Presenter {

	private final Context mContext;
	private AccountLoader mLoader;
	private PersonalLoader personalLoader;

	public LoginPresenter(Context mContext) {
		this.mContext = mContext;
		// Both loaders use the same context; account calls go through mLoader and the runner card
		// lookup goes through personalLoader.
		mLoader = new AccountLoader(mContext);
		personalLoader = new PersonalLoader(mContext);
	}

	@Override
	public void login(String username, String password) {
		// The result arrives later through the callback: success hands the token to the view,
		// failure shows the exception message, and the code login below reports the same way.
		mLoader.login(username, password, new OnCallbackListener<UserToken>() {
			@Override
			public void onSucceed(UserToken result) {
				getView().loginSuccess(result);
			}

			@Override
			public void onFailed(Throwable e) {
				getView().showFailed(e.getMessage());
			}
		});
	}

	@Override
    public void loginByVerifyCode(String phone, String verifyCode, String verifyCodeKey) {
        mLoader.loginByVerifyCode(phone, verifyCode, verifyCodeKey, new OnCallbackListener<UserToken>() {
            @Override
            public void onSucceed(UserToken result) {
                getView().loginSuccess(result);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().showFailed(e.getMessage());
            }
        });
    }

    @Override
    public void loginByWeChat(String openId, String unionId) {
        // Unlike the password and code logins, a successful WeChat response is split by role name
        // before reaching the view.
        mLoader.loginByWeChat(openId, unionId, new OnCallbackListener<UserToken>() {
                    @Override
                    public void onSucceed(UserToken result) {
                        // A guest role means the WeChat account is not registered yet
                        if ("guest".equals(result.getRole_name())) {
                            getView().toWeChatRegister(result);
                        } else {
                            getView().loginSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        getView().showFailed(e.getMessage());
                    }
                });


    }

	@Override
	public void getRunnerCardById(RunCardQuery query) {
		// Progress is shown before the request and hidden on both outcomes, each time after the
		// result or error has already been passed to the view.
		getView().showProgress();
		personalLoader.getRunnerCardById(query, new OnCallbackListener<HyRunnerCard>() {
			@Override
			public void onSucceed(HyRunnerCard result) {
				getView().showRunnerCardById(result);
				getView().hideProgress();
			}

			@Override
			public void onFailed(Throwable e) {
				getView().showFailed(e.getMessage());
				getView().hideProgress();
			}
		});
	}

	@Override
	public void getVerifyCode(String phone) {
		// getVerifyCode and getResetVerifyCode differ only in the purpose string passed to
		// sendVerifyCode; both deliver to showVerifyCode, so the view cannot tell which request
		// answered.
		mLoader.sendVerifyCode(phone, "dlqr", new OnCallbackListener<JsonObject>() {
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
	public void getResetVerifyCode(String phone) {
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
}
