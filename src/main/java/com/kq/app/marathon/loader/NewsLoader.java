/*
 * Loads news data. There is a paged news list, a plain list of banner images, and a single news
 * item by id, each posted through postAjaxResponse. List responses carry the items in a "records"
 * array, parsed with a TypeToken so the elements come out as HyNews or HyLbt. The detail call
 * parses the whole data object as one HyNews and acts only on response code 200. Parse exceptions
 * inside each callback go to onFailed.
 */
package com.kq.app.marathon.loader;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.marathon.entity.HyLbt;
import com.kq.app.marathon.entity.HyNews;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyNewsQuery;
import com.kq.app.marathon.global.ServiceConst;

import java.util.List;

/**
 * 新闻加载类
 */

public class NewsLoader extends CommonLoader {
    /**
     * Passes the context to CommonLoader, where it becomes mContext for URL building.
     */
    public NewsLoader(Context mContext) {
        super(mContext);
    }

    /**
     * 获取新闻列表
     *
     * @param onCallbackListener
     */
    public void getNewsList(HyNewsQuery query,final OnCallbackListener<Pageable<HyNews>> onCallbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/ggorxw/getxwlb"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    Pageable<HyNews> entity = new Pageable<>();
                    // entity.getClass() is the raw Pageable class under erasure, so this step
                    // fills only the paging fields.
                    entity = GsonUtils.from(response.getData(),entity.getClass());
                    if(null!=response && null!=response.getData()) {
                        entity.setRecords((List<HyNews>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(), new TypeToken<List<HyNews>>() {
                        }.getType()));
                        onCallbackListener.onSucceed(entity);
                    }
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
     * 获取轮播图
     * @param onCallbackListener
     */
    public void getBanners(HyNewsQuery query,final OnCallbackListener<List<HyLbt>> onCallbackListener) {
        // Sets ssxt to "1" on the caller's own query before posting, just as getHotMaths does in
        // MatchPlaceLoader.
        query.setSsxt("1");
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/ggorxw/getsylbtlb"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    // Only the "records" array is returned; any paging fields in the data are
                    // dropped, so callers get a flat list with no page info.
                    List<HyLbt> list = (List<HyLbt>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(),new TypeToken<List<HyLbt>>(){}.getType());
                    onCallbackListener.onSucceed(list);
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
     * 获得新闻详情
     * @param onCallbackListener
     */
    public void getMewsDetails(HyNewsQuery hyNewsQuery,final OnCallbackListener<HyNews> onCallbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/ggorxw/getxwxxbyid"), hyNewsQuery, new OnCallbackListener<ResponseEntity>(){
            @Override
            public void onSucceed(ResponseEntity response) {
                if(200==response.getCode()){
                    try{
                        // The data element is turned back into JSON text and parsed with a fresh
                        // Gson. The data must therefore be a JSON object that maps onto HyNews
                        // fields.
                        String sss=response.getData().toString();
                        HyNews hsw =new Gson().fromJson(sss,HyNews.class);
                        onCallbackListener.onSucceed(hsw);
                    }catch (Exception e){
                        onCallbackListener.onFailed(e);
                    }
                }
            }
            @Override
            public void onFailed(Throwable exception) {
                onCallbackListener.onFailed(exception);
            }
        });
    }
}
