/*
 * Wraps order and sign-up endpoints. These are offline and online match sign-up, the fee standards
 * for a project, an order's payment state, and a user's sign-up state for a match. Every callback
 * first checks the response code. On 200 it parses the data; otherwise it wraps the server message
 * in an Exception for onFailed. The two sign-up calls take the first element of a data array as
 * the SignDone. The fee list uses the two-pass Pageable parse. The two state calls hand the data
 * object back untouched as a JsonObject.
 */
package com.kq.app.marathon.loader;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.PriceStandard;
import com.kq.app.marathon.entity.SignDone;
import com.kq.app.marathon.entity.query.PriceQuery;
import com.kq.app.marathon.entity.query.SignQuery;
import com.kq.app.marathon.global.ServiceConst;

import java.util.List;

/**
 * 订单相关加载类
 */

public class PaymentLoader extends CommonLoader {
    public PaymentLoader(Context mContext) {
        super(mContext);
    }

    /**
     * 获取 线下赛事报名信息
     * @param query
     * @param callbackListener
     */
    public void getPlaceMatchSign(SignQuery query, final OnCallbackListener<SignDone> callbackListener) {
        // Submits the sign-up query for an offline match and returns the server's confirmation as
        // a SignDone.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/cdss/signup"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    if(response.getCode()==200) {
                        // The data must be a JSON array. An empty array makes get(0) throw
                        // IndexOutOfBoundsException and a non-array throws IllegalStateException,
                        // so both end in onFailed. Extra elements after the first are ignored.
                        SignDone result = GsonUtils.fromJson(response.getData().getAsJsonArray().get(0),SignDone.class);
                        callbackListener.onSucceed(result);
                    }else{
                        // Turns a non-200 reply into an Exception carrying the server's message,
                        // so callers can show why the request was refused.
                        Exception e=new Exception(response.getMsg());
                        callbackListener.onFailed(e);
                    }
                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }
            }

            @Override
            public void onFailed(Throwable exception) {
                callbackListener.onFailed(exception);
            }
        });
    }



    /**
     * 根据项目获取收费标准列表
     * @param query
     * @param callbackListener
     */
    public void getPriceStandard(PriceQuery query, final OnCallbackListener<Pageable<PriceStandard>> callbackListener) {
        // Lists fee standards for the query's project; only a 200 reply is parsed, in two passes,
        // paging fields first and then the typed "records" array.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/cdss/getfybz"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    if(response.getCode()==200) {
                        Pageable<PriceStandard> result = GsonUtils.from(response.getData(),Pageable.class);
                        result.setRecords((List<PriceStandard>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(), new TypeToken<List<PriceStandard>>() {
                        }.getType()));
                        callbackListener.onSucceed(result);
                    }else{
                        Exception e=new Exception(response.getMsg());
                        callbackListener.onFailed(e);
                    }
                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }
            }

            @Override
            public void onFailed(Throwable exception) {
                callbackListener.onFailed(exception);
            }
        });
    }



    /**
     * 线上赛事报名
     * @param query
     * @param callbackListener
     */
    public void getOnlineMatchSign(SignQuery query, final OnCallbackListener<SignDone> callbackListener) {
        // Same flow as getPlaceMatchSign against the online-match endpoint, again reading only the
        // first array element.
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/xsss/signup"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    if(response.getCode()==200) {
                        SignDone result = GsonUtils.fromJson(response.getData().getAsJsonArray().get(0),SignDone.class);
                        callbackListener.onSucceed(result);
                    }else{
                          Exception e=new Exception(response.getMsg());
                          callbackListener.onFailed(e);
                    }
                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }
            }

            @Override
            public void onFailed(Throwable exception) {
                callbackListener.onFailed(exception);
            }
        });
    }


    /**
     * 获取价格状态
     * @param callbackListener
     */
    public void getPriceState(String orderId, final OnCallbackListener<JsonObject> callbackListener) {
        // Only the order code is set, so the posted HyOrderPayment carries just that one value
        // from the caller.
        HyOrderPayment query=new HyOrderPayment();
        query.setOrderCode(orderId);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/ddxx/xgzt"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    if(response.getCode()==200) {
                        // The cast throws ClassCastException if the data is an array or primitive;
                        // that is caught below and delivered to onFailed.
                        JsonObject result = (JsonObject) response.getData();
                        callbackListener.onSucceed(result);
                    }else{
                        Exception e=new Exception(response.getMsg());
                        callbackListener.onFailed(e);
                    }
                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }
            }

            @Override
            public void onFailed(Throwable exception) {
                callbackListener.onFailed(exception);
            }
        });
    }

    /**
     * 获取报名状态
     * @param ssid
     * @param sslb
     * @param callbackListener
     */
    public void getSignState(String ssid,String sslb,final OnCallbackListener<JsonObject> callbackListener) {
        // The match id and the match category are the only values sent; the server works out whose
        // sign-up to check.
        HyOrderPayment query=new HyOrderPayment();
        query.setSsid(ssid);
        query.setSslb(sslb);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/xsss/getXsssOrCdssbm"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    if(response.getCode()==200) {
                        // Returns the raw object without mapping it to a type, so callers must
                        // read the fields they need by name.
                        JsonObject result = (JsonObject) response.getData();
                        callbackListener.onSucceed(result);
                    }else{
                        Exception e=new Exception(response.getMsg());
                        callbackListener.onFailed(e);
                    }
                } catch (Exception e) {
                    callbackListener.onFailed(e);
                }
            }

            @Override
            public void onFailed(Throwable exception) {
                callbackListener.onFailed(exception);
            }
        });
    }

}
