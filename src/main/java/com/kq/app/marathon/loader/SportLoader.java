/*
 * Fetches one sport record from the server with its track points and two chart data sets, and
 * uploads a new record with its track. getYdzbs makes three posts one after another: the record
 * with its coordinate strings, then getPsChart, then getBpBfChart. All three fill one HyYdjlVO,
 * and the caller's onSucceed runs only after the last reply. A failed request or a parse error
 * along the chain goes to the caller's onFailed instead. uploadSportRecord splits its point list
 * with fixedGrouping into groups of at most 100 before posting. Each request goes through
 * CommonLoader's postAjaxResponse, with a URL built from mContext.
 */
package com.kq.app.marathon.loader;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.marathon.entity.HyYdbs;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.HyYdjlVO;
import com.kq.app.marathon.entity.HyYdps;
import com.kq.app.marathon.entity.HyYdzb;
import com.kq.app.marathon.entity.YdzbVO;
import com.kq.app.marathon.entity.query.HySportRecordQuery;
import com.kq.app.marathon.global.ServiceConst;

import java.util.ArrayList;
import java.util.List;

public class SportLoader extends CommonLoader {
    public SportLoader(Context context) {
        super(context);
    }

    /**
     * Each ydjlzbList entry holds a coordinate string: points are split on ";" and fields on ",".
     * For example, "120.1,30.2,1500;0,30.2" yields one HyYdzb with lcsbj 1500. The second point is
     * dropped because its x is 0.
     */
    public void getYdzbs(String ydjlid, final OnCallbackListener<HyYdjlVO> callbackListener) {
        HySportRecordQuery query = new HySportRecordQuery();
        query.setYdjlid(ydjlid);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getlscjdju"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity responseEntity) {
                try {
                    JsonObject data = responseEntity.getData().getAsJsonObject();
                    final HyYdjlVO ydjlvo = new HyYdjlVO();
                    // The record fields and the point array come from the same data object; the
                    // array is read separately under ydjlzbList.
                    final HyYdjl ydjl = GsonUtils.fromJson(data, HyYdjl.class);
                    JsonArray zbsArray = data.getAsJsonArray("ydjlzbList");

                    final List<HyYdzb> ydzbs = Lists.newArrayList();
                    // When the reply has no ydjlzbList, setYdzbList is never called, so the value
                    // object keeps whatever default it has.
                    if (zbsArray != null) {
                        List<YdzbVO> zbs = GsonUtils.fromJson(zbsArray, new TypeToken<List<YdzbVO>>() {
                        }.getType());
                        if (zbs != null) {
                            for (YdzbVO zbvo : zbs) {
                                String[] zbcs = zbvo.getZbc().split(";");
                                for (String zbc : zbcs) {
                                    try {
                                        String[] ydzb = zbc.split(",");
                                        double x = Double.valueOf(ydzb[0]);
                                        double y = Double.valueOf(ydzb[1]);
                                        // Any point with a zero x or zero y is skipped rather than
                                        // stored.
                                        if (x != 0 && y != 0) {
                                            HyYdzb hyYdzb = new HyYdzb();
                                            hyYdzb.x = x;
                                            hyYdzb.y = y;
                                            // The third field is optional; it is parsed only when
                                            // it is present and non-empty.
                                            if (ydzb.length == 3 && !TextUtils.isEmpty(ydzb[2])) {
                                                hyYdzb.lcsbj = Long.parseLong(ydzb[2]);
                                            }
                                            ydzbs.add(hyYdzb);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        callbackListener.onFailed(ex);
                                        return;
                                    }
                                }
                            }
                        }
                        ydjlvo.setYdzbList(ydzbs);
                    }

                    ydjlvo.setYdjl(ydjl);
                    // The chart requests start only after the track is parsed. They reuse the
                    // record id from this query so that all three requests describe the same
                    // record.
                    getPsChart(query.getYdjlid(), new OnCallbackListener<ResponseEntity>() {
                        @Override
                        public void onSucceed(ResponseEntity responseEntity) {
                            // A missing ydpsDTOList or a non-array value throws here. getPsChart's
                            // own try turns that into onFailed of this listener, which passes it
                            // on to the caller.
                            List<HyYdps> ydpsList=GsonUtils.fromJson(
                                    responseEntity.getData().getAsJsonObject().get("ydpsDTOList")
                                            .getAsJsonArray(),new TypeToken<List<HyYdps>>() {}.getType());

                            ydjlvo.setYdpsList(ydpsList);
                            getBpBfChart(query.getYdjlid(), new OnCallbackListener<ResponseEntity>() {
                                @Override
                                public void onSucceed(ResponseEntity responseEntity) {
                                    List<HyYdbs> ydbsList=GsonUtils.fromJson(
                                            responseEntity.getData().getAsJsonObject().get("ydbpbfDTOList")
                                                    .getAsJsonArray(),new TypeToken<List<HyYdbs>>() {}.getType());
                                    ydjlvo.setYdbsList(ydbsList);

                                    // The caller gets the value object only here, after all three
                                    // replies have been merged into it.
                                    callbackListener.onSucceed(ydjlvo);
                                }

                                @Override
                                public void onFailed(Throwable throwable) {
                                    callbackListener.onFailed(throwable);
                                }
                            });
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            callbackListener.onFailed(throwable);
                        }
                    });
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
     * Posts the record id and hands the raw response to the listener. An exception thrown inside
     * the listener's onSucceed is caught and reported through the same listener's onFailed.
     */
    public void getPsChart(String ydjlid, final OnCallbackListener<ResponseEntity> callbackListener) {
        HySportRecordQuery query = new HySportRecordQuery();
        query.setYdjlid(ydjlid);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getPsChart"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity responseEntity) {
                try {
                    callbackListener.onSucceed(responseEntity);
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
     * Same pattern as getPsChart, against the getBpBfChart endpoint; getYdzbs relies on the try to
     * route its parse errors to onFailed.
     */
    public void getBpBfChart(String ydjlid, final OnCallbackListener<ResponseEntity> callbackListener) {
        HySportRecordQuery query = new HySportRecordQuery();
        query.setYdjlid(ydjlid);
        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/getBpBfChart"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity responseEntity) {
                try {
                    callbackListener.onSucceed(responseEntity);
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
     * Appends the track to ydjl.zb, which must already be a non-null list. Calling this twice with
     * the same record appends the points again. A list of 250 points becomes three YdzbVO groups
     * of 100, 100 and 50. A list of 100 points or fewer becomes a single group.
     */
    public void uploadSportRecord(HyYdjl ydjl, List<HyYdzb> hyYdzbs ,final OnCallbackListener<JsonObject> callbackListener) {
        if (hyYdzbs.size() > 100) {
            List<List<HyYdzb>> split = fixedGrouping(hyYdzbs, 100);
            for (List<HyYdzb> list : split) {
                ydjl.zb.add(new YdzbVO(list));
            }
        } else ydjl.zb.add(new YdzbVO(hyYdzbs));

        postAjaxResponse(ServiceConst.getUrl(mContext, "/page/grzx/addydjl"), ydjl, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity responseEntity) {
                try {
                    // A transport success can still carry a non-200 code. In that case the server
                    // message becomes the failure's exception text.
                    if (responseEntity.getCode() == 200) {
                        // The cast assumes the data of a 200 reply is a JSON object; any other
                        // shape throws and is reported as a failure.
                        JsonObject data = (JsonObject) responseEntity.getData();
                        callbackListener.onSucceed(data);
                    } else {
                        Exception e = new Exception(responseEntity.getMsg());
                        callbackListener.onFailed(e);
                    }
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

    //把list里面的数据按顺序分组
    private <T> List<List<T>> fixedGrouping(List<T> source, int n) {

        // Returns null, not an empty list, for a null or empty source or a non-positive n.
        if (null == source || source.size() == 0 || n <= 0)
            return null;
        List<List<T>> result = new ArrayList<>();
        // Number of full groups. The loop runs one more time to collect the remainder; j is
        // bounded by source.size() so that last group takes only the items that exist.
        int size = (source.size() / n);
        for (int i = 0; i < size + 1; i++) {
            List<T> subset = new ArrayList<>();
            for (int j = i * n; j < (i + 1) * n; j++) {
                if (j < source.size()) {
                    subset.add(source.get(j));
                }
            }
            result.add(subset);
        }
        return result;
    }

}
