/*
 * Wraps the personal-centre HTTP endpoints of the marathon app. Each method posts a query object
 * or map through the inherited postAjaxResponse or postFile helpers, then turns the ResponseEntity
 * handed to an inner listener into a typed result for the caller's OnCallbackListener. Paged lists
 * are rebuilt in two passes: the page fields first, then the records array with an explicit
 * element type. Single objects are parsed straight from the response data. Most write calls report
 * success as the string "200" and a server rejection as the server message, both through
 * onSucceed; transport errors and exceptions thrown inside the parsing try blocks reach onFailed.
 * The class declares no fields of its own, so every call builds its own request and no call here
 * depends on an earlier one.
 */
package com.kq.app.marathon.loader;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.marathon.entity.Certificate;
import com.kq.app.marathon.entity.HyAchievement;
import com.kq.app.marathon.entity.HyAddress;
import com.kq.app.marathon.entity.HyLoadFile;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.HyMatchProject;
import com.kq.app.marathon.entity.HyMedal;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.HyPersonal;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.HySportRecord;
import com.kq.app.marathon.entity.HyTeam;
import com.kq.app.marathon.entity.HyUserInfo;
import com.kq.app.marathon.entity.Kfdh;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.global.ServiceConst;
import com.yanzhenjie.nohttp.Binary;

import java.util.List;
import java.util.Map;

/**
 * Relies on CommonLoader for mContext, which every relative endpoint path is resolved against
 * through ServiceConst.getUrl, and for the post helpers that hand back a ResponseEntity through a
 * listener.
 */
public class PersonalLoader extends CommonLoader {
    /**
     * The Context goes to CommonLoader. The methods below read it back as mContext only to build
     * endpoint URLs.
     */
    public PersonalLoader(Context context) {
        super(context);
    }

    /**
     * 获取地址列表
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void getAddressList(PersonalQuery personalQuery
            , final OnCallbackListener<Pageable<HyAddress>> callbackListener) {
        // The PersonalQuery is posted unchanged, so whatever paging or filter fields the caller
        // set decide which addresses come back.
        postAjaxResponse(
                ServiceConst.getUrl(mContext, "/page/grzx/getdzlb")
                , personalQuery
                , new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        // Every parse step sits inside this try, so a malformed or missing part of
                        // the data is sent to onFailed instead of escaping from the inner
                        // callback.
                        try {

                            // This instance only supplies a class object for the next call and is
                            // replaced straight away.
                            Pageable<HyAddress> pageable = Pageable.newPage();
                            // getClass() yields the raw Pageable class and carries no element
                            // type. The page-level fields are read here, but the records list
                            // cannot be relied on to hold HyAddress objects.
                            pageable = GsonUtils.from(response.getData(), pageable.getClass());
                            // Records are parsed a second time from the records array with a
                            // TypeToken, which keeps the element type. For example, data
                            // {"records":[{…},{…}], …} gives a page whose records is a list of two
                            // HyAddress. If records is absent, Gson's get returns null and
                            // getAsJsonArray throws, which lands in the catch below.
                            pageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyAddress>>() {
                                    }.getType()));


                            // Reached only when both passes succeed, so the listener never sees a
                            // page whose records are still untyped.
                            callbackListener.onSucceed(pageable);

                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Errors from the post helper are forwarded as they are, with no wrapping
                        // or retry.
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void delAddress(PersonalQuery personalQuery
            , final OnCallbackListener<String> callbackListener) {
        postAjaxResponse(
                ServiceConst.getUrl(mContext, "/page/grzx/deletedzxxbyid")
                , personalQuery
                , new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            // A non-200 code is not treated as a failure. The caller receives the
                            // server message through onSucceed and has to compare the value with
                            // "200" to tell the outcomes apart. For example, code 500 with msg
                            // "not found" delivers "not found", while code 200 delivers "200"
                            // whatever the message says.
                            if (response.getCode() == 200) {

                                callbackListener.onSucceed("200");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 编辑地址
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void editAddress(PersonalQuery personalQuery
            , final OnCallbackListener<String> callbackListener) {
        // Same result rule as delAddress: "200" on code 200, otherwise the server message, both
        // through onSucceed. Only transport errors or exceptions reach onFailed.
        postAjaxResponse(
                ServiceConst.getUrl(mContext, "/page/grzx/updatedzxxbyid")
                , personalQuery
                , new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (response.getCode() == 200) {

                                callbackListener.onSucceed("200");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 添加地址
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void addAddress(PersonalQuery personalQuery
            , final OnCallbackListener<String> callbackListener) {
        // Adds with the same contract as edit and delete. The response data is not read at all, so
        // nothing the server returns about the new address reaches the caller.
        postAjaxResponse(
                ServiceConst.getUrl(mContext, "/page/grzx/adddzxx")
                , personalQuery
                , new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (response.getCode() == 200) {

                                callbackListener.onSucceed("200");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }


                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 获取个人最佳记录
     *
     * @param callbackListener
     */
    public void getBast(final OnCallbackListener<HyPersonal> callbackListener) {

        // An empty map is posted because the call takes no input from the caller.
        Map<String, Object> params = Maps.newHashMap();

        postAjaxResponse(
                ServiceConst.getUrl(mContext, "/page/grzx/getzjjl")
                , params
                , new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            // The whole data element maps onto one HyPersonal, with no paging
                            // wrapper and no check of the response code before parsing.
                            HyPersonal person = GsonUtils.fromJson(response.getData(), HyPersonal.class);

                            callbackListener.onSucceed(person);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });

    }

    /**
     * 获取历史的成绩记录
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void getSportRecordList(PersonalQuery personalQuery, final OnCallbackListener<Pageable<HySportRecord>> callbackListener) {
        // Uses the same two-pass page parse as getAddressList, with the records typed as
        // HySportRecord.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getlscj"), personalQuery, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {

                try {

                    // Built with new rather than Pageable.newPage(). Either way the instance only
                    // provides getClass() and is overwritten on the next line.
                    Pageable<HySportRecord> pageable = new Pageable<HySportRecord>();
                    pageable = GsonUtils.from(response.getData(), pageable.getClass());
                    pageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                            , new TypeToken<List<HySportRecord>>() {
                            }.getType()));


                    callbackListener.onSucceed(pageable);

                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }

            }

            @Override
            public void onFailed(Throwable e) {
                callbackListener.onFailed(e);
            }
        });


    }

    /**
     * 证书信息列表
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void getCertifivateList(PersonalQuery personalQuery, final OnCallbackListener<Pageable<Certificate>> callbackListener) {

        // Certificate pages follow the same two-step parse. A response without a records array
        // fails through onFailed instead of yielding an empty page.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getzsxxlist"), personalQuery, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {

                try {


                    Pageable<Certificate> pageable = new Pageable<Certificate>();
                    pageable = GsonUtils.from(response.getData(), pageable.getClass());
                    pageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                            , new TypeToken<List<Certificate>>() {
                            }.getType()));


                    callbackListener.onSucceed(pageable);

                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }

            }

            @Override
            public void onFailed(Throwable e) {
                callbackListener.onFailed(e);
            }
        });

    }

    /**
     * 增加证书信息
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void addCertificate(PersonalQuery personalQuery, final OnCallbackListener<String> callbackListener) {

        // The certificate fields travel inside the PersonalQuery. The result is "200" or the
        // server message, as in the other write calls.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/addzsxx"), personalQuery, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {

                try {

                    if (response.getCode() == 200) {

                        callbackListener.onSucceed("200");
                    } else {
                        callbackListener.onSucceed(response.getMsg());
                    }

                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }

            }

            @Override
            public void onFailed(Throwable e) {
                callbackListener.onFailed(e);
            }
        });

    }

    /**
     * 跑者卡信息列表
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void getRunnerCardList(RunCardQuery personalQuery, final OnCallbackListener<Pageable<HyRunnerCard>> callbackListener) {
        // Takes a RunCardQuery instead of a PersonalQuery, but the page is rebuilt the same way,
        // with records typed as HyRunnerCard.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getpzlb"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            Pageable<HyRunnerCard> runnerCardPageable = new Pageable<>();
                            runnerCardPageable = GsonUtils.from(response.getData(), runnerCardPageable.getClass());
                            runnerCardPageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyRunnerCard>>() {
                                    }.getType()));
                            callbackListener.onSucceed(runnerCardPageable);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 删除跑者卡
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void delRunnerCard(RunCardQuery personalQuery, final OnCallbackListener<String> callbackListener) {
        // The runner card to delete is identified by whatever the RunCardQuery carries. The result
        // follows the "200"-or-message rule.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/deletepzkpbyid"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (200 == response.getCode()) {
                                callbackListener.onSucceed("200");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 根据id获取跑者卡
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void getRunnerCardById(RunCardQuery personalQuery, final OnCallbackListener<HyRunnerCard> callbackListener) {
        // Fetches one runner card. No page wrapper is expected in the response.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getpzkpbyid"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {

                            // The data element itself is the card. If the server returns a page or
                            // an array here, the parse fails and the error goes to onFailed.
                            HyRunnerCard hyRunnerCard = GsonUtils.fromJson(response.getData(), HyRunnerCard.class);
                            callbackListener.onSucceed(hyRunnerCard);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 跑者卡添加
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void addRunnerCard(RunCardQuery personalQuery, final OnCallbackListener<String> callbackListener) {
        // Adds a runner card built from the query fields. Success and server rejection both arrive
        // through onSucceed, told apart by the "200" value.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/addpzkp"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (200 == response.getCode()) {
                                callbackListener.onSucceed("200");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }
    /**
     * 更新跑者卡
     *
     * @param personalQuery
     * @param callbackListener
     */
    public void updateRunnerCard(RunCardQuery personalQuery, final OnCallbackListener<String> callbackListener) {
        // Update variant of the runner-card write calls, with the same result rule as
        // addRunnerCard.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/updatepzkpbyid"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (200 == response.getCode()) {
                                callbackListener.onSucceed("200");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 成绩查询
     *
     * @param xm
     * @param zjhm
     * @param callbackListener
     */
    public void getAchievementList(String xm, String zjhm, final OnCallbackListener<Pageable<HyAchievement>> callbackListener) {
        // Builds the query here, so callers pass only a name and a document number.
        PersonalQuery personalQuery = new PersonalQuery();

        personalQuery.setXm(xm);
        // ssid, xmid and zjlx are set to empty strings rather than left unset, so the search is
        // narrowed only by name and document number.
        personalQuery.setSsid("");
        personalQuery.setXmid("");
        personalQuery.setZjlx("");
        personalQuery.setZjhm(zjhm);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/cjcx/getcjbyxm"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            // Achievement pages are rebuilt in two passes, like the other lists,
                            // with the records typed as HyAchievement.
                            Pageable<HyAchievement> achievementPageable = new Pageable<>();
                            achievementPageable = GsonUtils.from(response.getData(), achievementPageable.getClass());
                            achievementPageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyAchievement>>() {
                                    }.getType()));
                            callbackListener.onSucceed(achievementPageable);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 获取我的线上活动列表
     * @param personalQuery
     * @param callbackListener
     */
    public void getOnlineEventsList(PersonalQuery personalQuery, final OnCallbackListener<Pageable<HyOrderPayment>> callbackListener) {
        // Online events come back as order records, so the page element type is HyOrderPayment
        // rather than a match type.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getddlb"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            Pageable<HyOrderPayment> orderPaymentPageable = new Pageable<>();
                            orderPaymentPageable = GsonUtils.from(response.getData(), orderPaymentPageable.getClass());
                            orderPaymentPageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyOrderPayment>>() {
                                    }.getType()));
                            callbackListener.onSucceed(orderPaymentPageable);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 获得我的已报名场地赛事/线上赛事列表
     * @param personalQuery
     * @param callbackListener
     */
    public void getSignUpSuccessEventsList(PersonalQuery personalQuery, final OnCallbackListener<Pageable<HyOrderPayment>> callbackListener) {
        // Parsed exactly like getOnlineEventsList. Only the endpoint differs, and it serves both
        // venue and online sign-ups as HyOrderPayment records.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getMyCdssOrXsssList"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            Pageable<HyOrderPayment> orderPaymentPageable = new Pageable<>();
                            orderPaymentPageable = GsonUtils.from(response.getData(), orderPaymentPageable.getClass());
                            orderPaymentPageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyOrderPayment>>() {
                                    }.getType()));
                            callbackListener.onSucceed(orderPaymentPageable);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 更新场地赛事报名订单
     * @param personalQuery
     * @param callbackListener
     */
    public void getPlaceUpdataOrder(PersonalQuery personalQuery, final OnCallbackListener<String> callbackListener) {
        // Updates a venue sign-up order and returns a string status instead of a parsed order.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/cdss/updateSignup"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (200 == response.getCode()) {
                                // On 200 the code is turned into a string, which yields "200", the
                                // same value the other write calls send. A caller can therefore
                                // test every write result the same way.
                                callbackListener.onSucceed(response.getCode() + "");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }
    /**
     * 更新线上赛事报名订单
     * @param personalQuery
     * @param callbackListener
     */
    public void getOnLineUpdataOrder(PersonalQuery personalQuery, final OnCallbackListener<String> callbackListener) {
        // Online counterpart of getPlaceUpdataOrder, with an identical result rule and a different
        // endpoint.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/xsss/updateSignup"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (200 == response.getCode()) {
                                callbackListener.onSucceed(response.getCode() + "");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }
    /**
     *
     * 我的团队
     * @param personalQuery
     * @param callbackListener
     */
    public void getTeamById(PersonalQuery personalQuery, final OnCallbackListener<Pageable<HyTeam>> callbackListener) {
        // The team list arrives as a page, and its records are typed as HyTeam in the second parse
        // pass.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/gettdlb"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            Pageable<HyTeam> hyTeamPageable = new Pageable<>();
                            hyTeamPageable = GsonUtils.from(response.getData(), hyTeamPageable.getClass());
                            hyTeamPageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyTeam>>() {
                                    }.getType()));
                            callbackListener.onSucceed(hyTeamPageable);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 根据团队id获取成员列表
     * @param personalQuery
     * @param callbackListener
     */
    public void getTeamMemberListById(PersonalQuery personalQuery, final OnCallbackListener<Pageable<HyRunnerCard>> callbackListener) {
        // Team members are parsed as HyRunnerCard records, the same type used for the user's own
        // runner cards.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getcylbbytdid"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            Pageable<HyRunnerCard> hyRunnerCardPageable = new Pageable<>();
                            hyRunnerCardPageable = GsonUtils.from(response.getData(), hyRunnerCardPageable.getClass());
                            hyRunnerCardPageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyRunnerCard>>() {
                                    }.getType()));
                            callbackListener.onSucceed(hyRunnerCardPageable);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 获取勋章列表
     * @param personalQuery
     * @param callbackListener
     */
    public void getMedalDatas(PersonalQuery personalQuery, final OnCallbackListener<Pageable<HyMedal>> callbackListener) {
        // Medal pages use the same two-pass parse, with HyMedal records.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getxzlb"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            Pageable<HyMedal> medalPageable = new Pageable<>();
                            medalPageable = GsonUtils.from(response.getData(), medalPageable.getClass());
                            medalPageable.setRecords(GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray()
                                    , new TypeToken<List<HyMedal>>() {
                                    }.getType()));
                            callbackListener.onSucceed(medalPageable);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 获得线上赛事详情
     * @param ssid
     * @param callbackListener
     */
    public void getMatchOnLineDetails(String ssid, final OnCallbackListener<HyMatchOnline> callbackListener) {
        // Only ssid is set on a fresh HyMatchPlaceQuery, so every other field keeps its default.
        HyMatchPlaceQuery orderQuery = new HyMatchPlaceQuery();
        orderQuery.setSsid(ssid);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/xsss/getxsssxx"),
                orderQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            // The data object holds three parts that are merged into one
                            // HyMatchOnline: ssdata for the main fields, ssDetail as a string and
                            // xmdata as the project list.
                            JsonObject jsonObject = response.getData().getAsJsonObject();
                            // The base object comes from the nested ssdata element, not from data
                            // itself, so the two extra fields below are set on top of it.
                            HyMatchOnline hyMatchOnline = GsonUtils.from(jsonObject.get("ssdata"),HyMatchOnline.class);
                            // getAsString needs ssDetail to be a JSON primitive. A missing key
                            // gives null and a NullPointerException, and a JSON null throws as
                            // well; both end in onFailed.
                            hyMatchOnline.setSsDetail(jsonObject.get("ssDetail").getAsString());
                            // The project list is typed through a TypeToken so that each element
                            // is a HyMatchProject. All three keys must be present, or the whole
                            // call fails instead of returning a partial object.
                            hyMatchOnline.setXmData(GsonUtils.fromJson(response.getData().getAsJsonObject().get("xmdata").getAsJsonArray()
                                    , new TypeToken<List<HyMatchProject>>() {
                                    }.getType()));
                            callbackListener.onSucceed(hyMatchOnline);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /*
     * 通过订单id获得订单详情
     * */
    public void getOrderDetailsById(PersonalQuery personalQuery, final OnCallbackListener<HyOrderPayment> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getddxxbyid"),
                personalQuery,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            // getAsJsonObject throws if data is not a JSON object, for example
                            // when it is JSON null, and that error is sent to onFailed.
                            HyOrderPayment hyOrderPayment = GsonUtils.fromJson(response.getData().getAsJsonObject(), HyOrderPayment.class);
                            callbackListener.onSucceed(hyOrderPayment);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });

    }

    /**
     * 上传图片
     * @param fileName
     * @param binarys
     * @param callbackListener
     */
    public void loagImage(String fileName, Binary binarys, final OnCallbackListener<HyLoadFile> callbackListener) {
        // Sends the Binary under the multipart field name filenames, with no extra form
        // parameters.
        this.postFile(ServiceConst.getUrl(mContext, "/games/fileUpload"), null, "filenames", binarys, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {

                try {


                    JsonElement data = response.getData();
                    Gson gson = new Gson();
                    // Expects data to be a JSON object. Any other element makes getAsJsonObject
                    // throw, and the listener gets onFailed after the stack trace is printed.
                    HyLoadFile hyLoadFile = GsonUtils.fromJson(data.getAsJsonObject(), HyLoadFile.class);
                    callbackListener.onSucceed(hyLoadFile);

                } catch (Exception e) {
                    e.printStackTrace();
                    callbackListener.onFailed(e);
                }

            }

            @Override
            public void onFailed(Throwable e) {
                callbackListener.onFailed(e);
            }
        });

    }

    /**
     * 查询订单状态
     *
     * @param ddid
     * @param callbackListener
     */
    public void getPriceState(String ddid, final OnCallbackListener<JsonObject> callbackListener) {
        // The order id goes into orderCode of an otherwise empty HyOrderPayment, which serves only
        // as the request payload.
        HyOrderPayment hyOrderPayment = new HyOrderPayment();
        hyOrderPayment.setOrderCode(ddid);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/ddxx/xgzt"),
                hyOrderPayment,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {
                        try {
                            // Unlike the write calls, a non-200 code becomes an Exception carrying
                            // the server message and goes to onFailed, so onSucceed here always
                            // means code 200.
                            if (response.getCode() == 200) {
                                // The cast assumes data is a JSON object. Any other element type
                                // throws ClassCastException, which the catch below passes to
                                // onFailed.
                                JsonObject msg = (JsonObject) response.getData();

                                callbackListener.onSucceed(msg);
                            } else {
                                Exception exception = new Exception(response.getMsg());
                                callbackListener.onFailed(exception);
                            }
                        } catch (Exception e1) {
                            callbackListener.onFailed(e1);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }


    /**
     * 获取SDK支付参数
     *
     * @param ddid
     * @param sslb
     * @param callbackListener
     */
    public void getPaySDK(String ddid, String sslb, final OnCallbackListener<JsonObject> callbackListener) {
        // ddid and sslb come from the caller, while zffs and appType are fixed to "APP" and
        // "Android" for this client.
        HyOrderPayment hyOrderPayment = new HyOrderPayment();
        hyOrderPayment.setDdid(ddid);
        hyOrderPayment.setSslb(sslb);
        hyOrderPayment.setZffs("APP");
        hyOrderPayment.setAppType("Android");
        postAjaxResponse(ServiceConst.getUrl(mContext,
                "/page/grzx/getDdZfByDdid"), hyOrderPayment,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {
                        // This callback has no try block. A non-200 code becomes an Exception with
                        // the server message, and on 200 the data is cast to JsonObject directly.
                        if (response.getCode() == 200) {
                            JsonObject msg = (JsonObject) response.getData();
                            callbackListener.onSucceed(msg);
                        } else {
                            Exception exception = new Exception(response.getMsg());
                            callbackListener.onFailed(exception);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }


    /**
     * 获取默认地址
     *
     * @param callbackListener
     */
    public void getDefailtAddress(final OnCallbackListener<HyAddress> callbackListener) {
        // An empty PersonalQuery is posted because the call takes no input.
        PersonalQuery param = new PersonalQuery();
        postAjaxResponse(ServiceConst.getUrl(mContext,
                "/page/grzx/getmrdz"), param,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            // The data maps straight onto one HyAddress, with no code check before
                            // parsing.
                            HyAddress hyAddress = GsonUtils.fromJson(response.getData(), HyAddress.class);


                            callbackListener.onSucceed(hyAddress);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }


                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }


    /*
     * 更新头像
     * @param param
     * @param callbackListener
     */
    public void getUpdateHead(RunCardQuery param, final OnCallbackListener<String> callbackListener) {
        // The avatar value travels inside the RunCardQuery. The result follows the same
        // "200"-or-message rule as the other write calls.
        postAjaxResponse(ServiceConst.getUrl(mContext,
                "/page/grzx/updateAvatar"), param,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            if (response.getCode() == 200) {
                                callbackListener.onSucceed("200");
                            } else {
                                callbackListener.onSucceed(response.getMsg());
                            }
                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param param
     * @param callbackListener
     */
    public void getUserInfor(RunCardQuery param, final OnCallbackListener<HyUserInfo> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext,
                "/page/grzx/getUserInfo"), param,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity response) {

                        try {
                            // The user info is parsed and delivered only when the code is 200.
                            if (response.getCode() == 200) {

                                HyUserInfo hyUserInfo = GsonUtils.fromJson(response.getData(), HyUserInfo.class);


                                callbackListener.onSucceed(hyUserInfo);

                            }


                        } catch (Exception e) {
                            callbackListener.onFailed(e);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        callbackListener.onFailed(e);
                    }
                });
    }

    /**
     * 客服电话
     *
     * @param callbackListener
     */
    public void getKfdh(final OnCallbackListener<List<Kfdh>> callbackListener) {
        // An empty map is posted since the call needs no parameters.
        Map<String, Object> params = Maps.newHashMap();
        postAjaxResponse(ServiceConst.getUrl(mContext, "/kf/getKfList"),
                params,
                new OnCallbackListener<ResponseEntity>() {
                    @Override
                    public void onSucceed(ResponseEntity responseEntity) {
                        try {
                            // The data is expected to be a JSON array, parsed as a whole with no
                            // records wrapper. The TypeToken keeps the element type, so the list
                            // holds Kfdh objects.
                            List<Kfdh> kfdhs = GsonUtils.fromJson(responseEntity.getData(), new TypeToken<List<Kfdh>>() {
                            }.getType());
                            callbackListener.onSucceed(kfdhs);
                        } catch (Exception e) {
                            callbackListener.onFailed(e);

                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        callbackListener.onFailed(throwable);
                    }
                });
    }


    /**
     * 刷新订单
     *
     * @param param
     * @param callbackListener
     */
    public void refreshOrderInformation(String param, final OnCallbackListener<String> callbackListener) {

        // The caller's value is sent under the single key param.
        Map<String, Object> params = Maps.newHashMap();
        params.put("param", param);

        // This call posts to a fixed full address instead of resolving a path through
        // ServiceConst.getUrl, so it does not follow the base URL derived from mContext.
        postAjaxResponse("www.marathon-signup.example/api/marashonsignup-quartz/touchJob/checkDdztToYzf", params, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                callbackListener.onFailed(e);
            }

            @Override
            public void onSucceed(ResponseEntity reason) {


            }
        });
    }
}
