/*
 * Wraps the offline-match endpoints: hot and general match lists, a single match's detail, the
 * user's own offline matches, the newest match, and the avatar list of people signed up. It also
 * fetches weather for an area code from an external REST service. Each server call posts a query
 * object or map through postAjaxResponse and parses the response data inside a try block, so parse
 * errors go to onFailed. Paged results use the same two-step Pageable parse: paging fields first,
 * then the "records" array typed with a TypeToken. getMatchBySsid assembles one HyMatchPlace from
 * several separate members of the response object.
 */
package com.kq.app.marathon.loader;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.nohttp.OnHttpListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyMatchProject;
import com.kq.app.marathon.entity.HyRegistMatch;
import com.kq.app.marathon.entity.HySignPerson;
import com.kq.app.marathon.entity.HyWeather;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.entity.query.HySignPersonQuery;
import com.kq.app.marathon.global.ServiceConst;

import java.util.List;
import java.util.Map;

/**
 * 线下赛事加载类
 */

public class MatchPlaceLoader extends CommonLoader {


    public MatchPlaceLoader(Context mContext) {
        super(mContext);
    }

    /**
     * 获取热门赛事列表
     *
     * @param onCallbackListener
     */
    public void getHotMaths(HyMatchPlaceQuery query, final OnCallbackListener<Pageable<HyMatchHot>> onCallbackListener) {
        // Overwrites the caller's query object before sending, so the same query reused elsewhere
        // keeps ssxt set to "1".
        query.setSsxt("1");
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/cdss/getrmcdsslb"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    Pageable<HyMatchHot> entity = new Pageable<>();
                    // Through erasure, entity.getClass() is just Pageable.class, so this matches
                    // the raw parse used by the other list methods; the freshly built Pageable is
                    // thrown away.
                    entity = GsonUtils.from(response.getData(),entity.getClass());
                    // The list is parsed a second time because the raw parse cannot know the
                    // element type; a missing "records" member throws and ends in onFailed.
                    entity.setRecords((List<HyMatchHot>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(),new TypeToken<List<HyMatchHot>>(){}.getType()));
                    onCallbackListener.onSucceed(entity);
                }catch (Exception e){
                    onCallbackListener.onFailed(e);
                }
            }
            @Override
            public void onFailed(Throwable exception) {
                onCallbackListener.onFailed(exception);
            }
        });
    }


    /**
     * 获取线下赛事列表
     */
    public void getMatchs(HyMatchPlaceQuery query, final OnCallbackListener<Pageable<HyMatchPlace>> onCallbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/cdss/getcdsslb"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    Pageable<HyMatchPlace> entity = GsonUtils.from(response.getData(),Pageable.class);
                    if(null!=response && null!=response.getData()) {
                        entity.setRecords((List<HyMatchPlace>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(),new TypeToken<List<HyMatchPlace>>(){}.getType()));
                    }
                    onCallbackListener.onSucceed(entity);
                }catch (Exception e){
                    onCallbackListener.onFailed(e);
                }
            }
            @Override
            public void onFailed(Throwable exception) {
                onCallbackListener.onFailed(exception);
            }
        });
    }


    /**
     * 通过id获取赛事详情
     * @param ssId
     * @param onCallbackListener
     */
    public void getMatchBySsid(String ssId,final OnCallbackListener<HyMatchPlace> onCallbackListener) {
        // A new query is built, so only the match id is sent, whatever other fields
        // HyMatchPlaceQuery has.
        HyMatchPlaceQuery query = new HyMatchPlaceQuery();
        query.setSsid(ssId);
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/cdss/getcdssxx"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    JsonObject object = response.getData().getAsJsonObject();
                    // The base match fields come from the "ssdata" member; detail text and project
                    // list are separate members merged into the same object below.
                    HyMatchPlace result = GsonUtils.from(object.get("ssdata"), HyMatchPlace.class);
                    // JsonObject.get returns null for an absent member, so this check only skips
                    // an explicit JSON null; a missing "ssDetail" key throws here and the whole
                    // lookup fails through onFailed.
                    if(!object.get("ssDetail").isJsonNull()){
                        result.setSsDetail(object.get("ssDetail").getAsString());
                    }
                    if(!object.get("ssDetailWx").isJsonNull())
                    result.setSsDetailWx(object.get("ssDetailWx").getAsString());
                    // The project list under "xmdata" is required: if it is absent or not an
                    // array, the exception discards the partly filled result.
                    result.setXmData((List<HyMatchProject>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("xmdata").getAsJsonArray(),new TypeToken<List<HyMatchProject>>(){}.getType()));
                    onCallbackListener.onSucceed(result);
                } catch (Exception e) {
                    onCallbackListener.onFailed(e);
                }
            }
            @Override
            public void onFailed(Throwable exception) {
                onCallbackListener.onFailed(exception);
            }
        });
    }

    /**
     * Requests current weather for an administrative area code from an external REST service and
     * parses the JSON reply directly into HyWeather. This reply does not use ResponseEntity.
     */
    public void getWeatherData(int adCode,OnCallbackListener<HyWeather> onHttpListener){
        Map<String, Object> params = Maps.newHashMap();
        // The service reads the area code from "city" and its access key from "key"; the int is
        // boxed into the parameter map.
        params.put("city",adCode);
        params.put("key","YOUR_AMAP_KEY");
        getString("https://restapi.amap.com/v3/weather/weatherInfo", params, new OnHttpListener<String>(){
            @Override
            public void onSucceed(com.yanzhenjie.nohttp.rest.Response<String> response) {
                try {
                    String sss = response.get().toString();
                    // Parsed with a plain Gson instance rather than GsonUtils, because the reply
                    // is a raw string and not the app's response wrapper.
                    HyWeather weather=new Gson().fromJson(sss,HyWeather.class);
                    onHttpListener.onSucceed(weather);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(com.yanzhenjie.nohttp.rest.Response<String> response) {
                // On transport failure the listener gets the exception carried by the NoHTTP
                // response.
                onHttpListener.onFailed(response.getException());
            }
        });
    }


    /**
     * 获取个人中心线下比赛列表
     * @param onCallbackListener
     */
    public void getMyPlaceMatch( HyMatchPlaceQuery query,final OnCallbackListener<Pageable<HyMatchPlace>> onCallbackListener) {
        // Lists the current user's offline matches for the personal center using the same two-pass
        // Pageable parse. Who the user is is not in the query, so it must come with the request
        // from the shared loader.
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/grzx/getmycdsslist"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    Pageable<HyMatchPlace> entity = new Pageable<>();
                    entity = GsonUtils.from(response.getData(),entity.getClass());
                    entity.setRecords((List<HyMatchPlace>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(),new TypeToken<List<HyMatchPlace>>(){}.getType()));
                    onCallbackListener.onSucceed(entity);
                }catch (Exception e){
                    onCallbackListener.onFailed(e);
                }
            }
            @Override
            public void onFailed(Throwable exception) {
                onCallbackListener.onFailed(exception);
            }
        });
    }

    /**
     * 获取最新赛事
     * @param onCallbackListener
     * **/
    public void getRegistMatch(final OnCallbackListener<HyRegistMatch> onCallbackListener) {
        // The endpoint needs no parameters, so an empty map is posted as the body.
        Map<String, Object> params = Maps.newHashMap();
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/cdss/getNewCdss"), params, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                // Only a response code of 200 is parsed; for any other code neither listener
                // method is called.
                if (200 == response.getCode()) {
                    try {
                        HyRegistMatch   entity = GsonUtils.fromJson(response.getData(), HyRegistMatch.class);
                        onCallbackListener.onSucceed(entity);

                    } catch (Exception e) {
                        // The original parse exception is replaced by a fixed-message Throwable,
                        // so callers see only that conversion failed.
                        onCallbackListener.onFailed(new Throwable("转换异常"));
                    }
                }

            }

            @Override
            public void onFailed(Throwable exception) {
                onCallbackListener.onFailed(exception);
            }
        });
    }

    /**
     * Lists signed-up people with avatars for the query, using the same two-pass Pageable parse as
     * the match lists.
     */
    public void getSignList(HySignPersonQuery query, final OnCallbackListener<Pageable<HySignPerson>> callbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/cdss/getCdssBmryAvatar"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    Pageable<HySignPerson> result = GsonUtils.from(response.getData(), Pageable.class);
                    result.setRecords((List<HySignPerson>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(), new TypeToken<List<HySignPerson>>() {
                    }.getType()));
                    callbackListener.onSucceed(result);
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
