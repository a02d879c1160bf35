/*
 * Login screen offering username and password, phone and verification code, or WeChat. It hands
 * each attempt to LoginPresenter. On success it stores the token and then asks for the runner
 * card. When the card arrives it saves it, refreshes the previous fragment and closes. The phone
 * path depends on order: showVerifyCode must have stored verifyCodeKey before loginByPhone sends
 * it back. The send-code button is throttled by a countdown that showFailed cancels. The WeChat
 * path asks the WeChat app for an auth code. A later call to loginByWeChat reads the saved
 * response and exchanges its code and state with the presenter.
 */
package com.kq.app.marathon.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.kq.app.common.base.CommonFragment;
import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.common.util.CountDownButtonHelper;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.UserToken;
import com.kq.app.marathon.entity.WXBaseRespEntity;
import com.kq.app.marathon.entity.WXUserInfo;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.register.RegisterDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class LoginFrag extends MVPFragment<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.etUsername)
    MaterialEditText etUsername;
    @BindView(R.id.etPassword)
    MaterialEditText etPassword;
    @BindView(R.id.etPhoneNumber)
    MaterialEditText etPhoneNumber;
    @BindView(R.id.btnGetVerifyCode)
    RoundButton btnGetVerifyCode;
    @BindView(R.id.etVerifyCode)
    MaterialEditText etVerifyCode;
    @BindView(R.id.passwordLoginView)
    View passwordLoginView;
    @BindView(R.id.phoneLoginView)
    View phoneLoginView;
    @BindView(R.id.weChatLoginBtn)
    ImageButton weChatLoginBtn;

    private String username;
    private String password;
    private String phoneNumber;
    private String verifyCodeKey;
    private CountDownButtonHelper mCountDownHelper;

    private IWXAPI mWxApi;

    public static LoginFrag newInstance() {
        return new LoginFrag();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.login_frag;
    }

    @Override
    protected void onTitleBarInitialized() {
        setTitle("");
        setSubmitBtnVisibility(false);
    }

    @Override
    protected void onBindView(View rootView) {
        // The countdown disables the send-code button for 60 ticks after a request, to limit
        // repeated code requests.
        mCountDownHelper = new CountDownButtonHelper(btnGetVerifyCode, 60);
    }

    @Override
    public void loginSuccess(UserToken token) {
        // Stores phoneNumber as the token user. That field is set only by loginByPhone and
        // initRegisterView.
        TokenUtils.setTokenUser(phoneNumber);
        TokenUtils.setToken(token.getToken_type(), token.getAccess_token(), token.getRefresh_token());
        appData.setUserToken(token);
        // A successful login is not final until the runner card arrives; showRunnerCardById then
        // closes the screen.
        mPresenter.getRunnerCardById(new RunCardQuery());
    }

    public void OnWeChatLogin(WXUserInfo userInfo) {
        Log.d("wechat", "url:" + userInfo.getHeadimgurl());
    }

    @OnClick(R.id.btnGetVerifyCode)
    public void sendPhoneCode() {
        hideSoftInput();
        if (etPhoneNumber.validate()) {
            mPresenter.getVerifyCode(etPhoneNumber.getEditValue());
            mCountDownHelper.start();
        }
    }

    @Override
    public void showVerifyCode(JsonObject jsonObject) {
        // The key from the code request's reply is kept for loginByPhone. Until this runs,
        // verifyCodeKey is null.
        verifyCodeKey = jsonObject.get("id").getAsString();
        showLong(getString(R.string.tip_verify_code_message));
    }

    @Override
    public void showRunnerCardById(HyRunnerCard hyRunnerCard) {
        // Assumes the fragment below this one is a CommonFragment; onRefresh(null) lets it redraw
        // for the logged-in user before this screen finishes.
        appData.setRunnerCard(hyRunnerCard);
        ((CommonFragment) getPreFragment()).onRefresh(null);
        finish();
    }

    @Override
    public void showFailed(String message) {
        showLong(message);
        // Cancelling the countdown re-enables the send-code button after any failure.
        mCountDownHelper.cancel();
    }

    @Override
    protected void onInitData() {
        // Prefills the username field with the name stored by TokenUtils.
        username = TokenUtils.getTokenUserName();
        etUsername.setText(username);

        // The API must be created and registered with the app id before wxLogin can query or send
        // to the WeChat client.
        mWxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");//注册微信
    }

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(mActivity);
    }

    @OnClick(R.id.btnLogin)
    @SingleClick
    public void login() {
        hideSoftInput();
        // The username field's own validation runs first; an empty password then only shows a
        // prompt and sends nothing.
        if (etUsername.validate()) {
            if (!TextUtils.isEmpty(etPassword.getEditValue())) {
                username = etUsername.getEditValue();
                password = etPassword.getEditValue();
                mPresenter.login(username, password);
            } else showLong("请输入密码");
        }
    }

    @OnClick(R.id.phoneLoginBtn)
    public void loginByPhone() {
        hideSoftInput();
        // Both fields must pass validation before phoneNumber is updated and the login is sent.
        if (etPhoneNumber.validate()) {
            if (etVerifyCode.validate()) {
                phoneNumber = etPhoneNumber.getEditValue();
                mPresenter.loginByVerifyCode(phoneNumber, verifyCodeKey, etVerifyCode.getEditValue());
            }
        }
    }

    /**
     * Expects a WeChat response already saved through TokenUtils. It is cleared right after
     * reading, so each stored response is used only once.
     */
    public void loginByWeChat() {
        WXBaseRespEntity wxBaseRespEntity = GsonUtils.fromJsonString(TokenUtils.getWeChatLogin(), WXBaseRespEntity.class);
        TokenUtils.cleanWeChatLogin();
        mPresenter.loginByWeChat(wxBaseRespEntity.getCode(), wxBaseRespEntity.getState());
    }

    /**
     * Creates a register dialog bound to this fragment and prefilled with the current phone field.
     * This also overwrites phoneNumber.
     */
    private RegisterDialog initRegisterView(){
        phoneNumber = etPhoneNumber.getEditValue();
        RegisterDialog registerFragment = new RegisterDialog(mActivity);
        registerFragment.initView(this);
        registerFragment.setPhoneNumber(phoneNumber);
        return registerFragment;
    }

    @OnClick({R.id.phoneRegBtn,R.id.pwdRegBtn})
    @SingleClick
    public void toRegister() {
        RegisterDialog registerFragment = initRegisterView();
        registerFragment.show();
    }

    @OnClick({R.id.phoneLoginTabBtn})
    @SingleClick
    public void toPhoneLogin() {
        passwordLoginView.setVisibility(View.GONE);
        phoneLoginView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.passwordLoginTabBtn)
    @SingleClick
    public void toPasswordLogin() {
        phoneLoginView.setVisibility(View.GONE);
        passwordLoginView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.forgetPwsBtn,R.id.forgetPwsBtn2})
    @SingleClick
    public void toFindPassWord() {
        start(ResetPasswordFrag.newInstance());
    }

    /**
     * Reuses the register dialog and adds the oauth id so that the new account is linked to this
     * WeChat login.
     */
    @Override
    public void toWeChatRegister(UserToken token) {
        RegisterDialog registerFragment = initRegisterView();
        registerFragment.setOauthId(token.getOauth_id());
        registerFragment.show();
    }

    //发送微信登录请求
    @OnClick(R.id.weChatLoginBtn)
    @SingleClick
    public void wxLogin() {
        // Without the WeChat client the request cannot be sent, so the user only gets a short
        // message.
        if (!mWxApi.isWXAppInstalled()) {
            T.showShort(mActivity, "您还未安装微信客户端");
            return;
        }

        // Asks the WeChat client for authorization with userinfo scope. The fixed state string
        // goes out with the request, and loginByWeChat later passes the state from the saved
        // response to the presenter.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "marathon_wx_login";
        mWxApi.sendReq(req);
    }

}
