/*
 * Runs the start-up sequence once permissions are granted, then hands off to either the guide or
 * the main screen. It first loads the system dictionary from the server and falls back to a local
 * copy; only when both fail does it show an error and close. Once a dictionary is loaded and a
 * token is stored, it refreshes the token, saves it and loads the runner card before going on.
 * Every outcome of those calls ends in toMainActivity, so start-up continues whenever a dictionary
 * is available.
 */
package com.kq.app.marathon.main;

import com.kq.app.common.base.BaseMainActivity;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.FileUtils;
import com.kq.app.common.util.KKLog;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.UserToken;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.loader.AccountLoader;
import com.kq.app.marathon.loader.PersonalLoader;
import com.kq.app.marathon.loader.SysLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.List;

public class SplashActivity extends BaseMainActivity {
    @Override
    protected void onPermissionSuccess() {
        // An appVersion of "0" means nothing has been stored yet, so the app directory is deleted
        // and the marker is written; this keeps the deletion from running again on later launches.
        if (dPreference.get("appVersion","0").equals("0")) {
            FileUtils.deleteDir(application.getAppDir());
            KKLog.d("删除数据库文件");
            dPreference.set("appVersion","6.1.5");
        }
        final SysLoader sysLoader= new SysLoader(this);
        sysLoader.getSysDict(new OnCallbackListener<List<SysDict>>() {
            @Override
            public void onSucceed(List<SysDict> dictList) {
                appData.setSysDict(dictList);

                if (TokenUtils.hasToken()) {
                    AccountLoader loader = new AccountLoader(SplashActivity.this);
                    // This branch calls refreshToken with an extra "1" argument; the
                    // local-dictionary branch below uses the one-argument overload.
                    loader.refreshToken("1", new OnCallbackListener<UserToken>() {
                        @Override
                        public void onSucceed(UserToken userToken) {
                            // The refreshed token is saved before the runner-card request is made,
                            // so the request starts only after the save.
                            TokenUtils.setToken(userToken.getToken_type(), userToken.getAccess_token(), userToken.getRefresh_token());
                            appData.setUserToken(userToken);
                            PersonalLoader personalLoader = new PersonalLoader(SplashActivity.this);
                            RunCardQuery query = new RunCardQuery();
                            personalLoader.getRunnerCardById(query, new OnCallbackListener<HyRunnerCard>() {
                                @Override
                                public void onSucceed(HyRunnerCard card) {
                                    appData.setRunnerCard(card);
                                    toMainActivity();
                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    // A failed card load is reported but does not stop start-up;
                                    // the next screen opens without a runner card being set.
                                    showLongMessage(throwable.getMessage());
                                    toMainActivity();
                                }
                            });
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // A failed refresh clears the stored token, so the user continues as
                            // logged out.
                            TokenUtils.clearToken();
                            toMainActivity();
                        }
                    });
                } else {
                    toMainActivity();
                }
            }
            @Override
            public void onFailed(Throwable throwable) {
                // Follows the same token and runner-card flow as above, but with the dictionary
                // stored on the device.
                sysLoader.getLocalSysDict(new OnCallbackListener<List<SysDict>>() {
                    @Override
                    public void onSucceed(List<SysDict> dictList) {
                        appData.setSysDict(dictList);
                        if (TokenUtils.hasToken()) {
                            AccountLoader loader = new AccountLoader(SplashActivity.this);
                            loader.refreshToken(new OnCallbackListener<UserToken>() {
                                @Override
                                public void onSucceed(UserToken userToken) {
                                    TokenUtils.setToken(userToken.getToken_type(), userToken.getAccess_token(), userToken.getRefresh_token());
                                    appData.setUserToken(userToken);
                                    PersonalLoader personalLoader = new PersonalLoader(SplashActivity.this);
                                    RunCardQuery query = new RunCardQuery();
                                    personalLoader.getRunnerCardById(query, new OnCallbackListener<HyRunnerCard>() {
                                        @Override
                                        public void onSucceed(HyRunnerCard card) {
                                            appData.setRunnerCard(card);
                                            toMainActivity();
                                        }

                                        @Override
                                        public void onFailed(Throwable throwable) {
                                            showLongMessage(throwable.getMessage());
                                            toMainActivity();
                                        }
                                    });
                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    TokenUtils.clearToken();
                                    toMainActivity();
                                }
                            });
                        } else {
                            toMainActivity();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // With no dictionary at all, the splash screen closes instead of moving
                        // on.
                        showLongMessage("获取字典失败");
                        finish();
                    }
                });
            }
        });
    }

    private void toMainActivity() {
        // "first" defaults to true, so the guide appears only on the first launch; the flag is
        // cleared as soon as the guide is started, before the user finishes it.
        if (dPreference.get("first", true)) {
            ActivityUtils.startActivity(UserGuideActivity.class);
            dPreference.set("first", false);
        } else {
            ActivityUtils.startActivity(MainActivity.class);
        }
        // Both targets use the fade transition, and finish removes the splash screen from the back
        // stack.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_exit);
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.splash;
    }

    @Override
    protected long getSplashDurationMillis() {
        // Returns 1000 milliseconds (one second) as the splash duration to the base activity.
        return 1000;
    }
}
