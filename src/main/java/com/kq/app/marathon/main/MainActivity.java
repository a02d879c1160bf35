/*
 * Hosts the app's main screen. It loads MainFrag as the root fragment, uses horizontal fragment
 * transitions, hides its own title bar, starts the sport-record upload and, unless the store flag
 * is set, checks for updates. It sends the results of a scan request (code 2231) to the scan-login
 * fragment. On each resume it passes a pending WeChat login to whichever of two fragments is on
 * top. Pressing back on the root fragment exits through the application instead of popping it.
 */
package com.kq.app.marathon.main;

import android.content.Intent;

import com.kq.app.common.base.CommonActivity;
import com.kq.app.common.util.KKLog;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.WXUserInfo;
import com.kq.app.marathon.global.KQApplication;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.login.LoginScanFrag;
import com.kq.app.marathon.personal.PersonalDataFragment;
import com.tencent.mm.opensdk.utils.Log;
import com.xuexiang.xupdate.XUpdate;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class MainActivity extends CommonActivity {
    @Override
    protected void onBindView() {
        loadRootFragment(R.id.mainContent, MainFrag.newInstance());
    }

    @Override
    protected void onInitData() {
        setFragmentAnimator(new DefaultHorizontalAnimator());
        // Resets the stored "step" value to 0 each time this activity initialises its data.
        dPreference.set("step",0);
        setTitleBarVisibility(false);
        application.uploadSportRecord(this);
        // Update checks are skipped when KQApplication.isStore is set; otherwise XUpdate reads the
        // update description from the configured address.
        if (!KQApplication.isStore) {
            XUpdate.newBuild(this)
                    .updateUrl("https://gitee.com/example-user/marathon/raw/master/update_api.json")
                    .promptTopResId(R.drawable.xupdate_bg_app_top)
                    .update();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2231: 扫码请求
        if (requestCode == 2231) {
            if (resultCode == RESULT_OK) {
                int resultType = data.getIntExtra("result_type", 0);
                String result = data.getStringExtra("result_data");
                KKLog.d(resultType +" == "+ result);
                if (resultType == 1) {
                    // Only a type-1 result whose text starts with "MLS-" opens the scan-login
                    // screen; a cancelled scan, another result type or another prefix all show the
                    // same expired-or-unrecognised message.
                    if (result.startsWith("MLS-")) {
                        start(LoginScanFrag.newInstance(result));
                    } else {
                        showLongMessage("抱歉，二维码过期或无法识别");
                    }
                } else {
                    showLongMessage("抱歉，二维码过期或无法识别");
                }
            } else {
                showLongMessage("抱歉，二维码过期或无法识别");
            }
        } else if(resultCode == 0 && data != null && data.getSerializableExtra("wechat")!=null){
            WXUserInfo user = (WXUserInfo) data.getSerializableExtra("wechat");
            Log.d("wechat","url:"+user.getHeadimgurl());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.main_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WeChat authorisation comes back to this activity, so the check runs on resume; if
        // neither the login fragment nor the personal-data fragment is on top, nothing is done
        // with it here.
        if (TokenUtils.hasWeChatLogin()) {
            if (getTopFragment() instanceof LoginFrag) {
                LoginFrag frag = (LoginFrag) getTopFragment();
                frag.loginByWeChat();
            } else if (getTopFragment() instanceof PersonalDataFragment) {
                PersonalDataFragment frag = (PersonalDataFragment) getTopFragment();
                frag.bindWeChat();
            }

        }
    }

    @Override
    public void onBackPressedSupport() {
        // On the root MainFrag, back goes to the application's exit handling rather than popping
        // the last fragment.
        if (getTopFragment() instanceof MainFrag) {
            application.toExit(this);
        } else {
            super.onBackPressedSupport();
        }
    }
}
