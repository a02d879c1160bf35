/*
 * Fetches paged online-match lists by posting a query through the inherited postAjaxResponse and
 * turning the reply into a Pageable of HyMatchOnline. Both methods parse in two passes. First the
 * paging fields are read through the raw Pageable.class. Then the "records" array is parsed again
 * with a TypeToken, because erasure leaves the raw pass unable to type the list elements. Parse
 * errors and transport failures are both passed to the caller's onFailed.
 */
package com.kq.app.marathon.loader;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HyMatchOnlineQuery;
import com.kq.app.marathon.global.ServiceConst;

import java.util.List;

/**
 * 线上赛事加载类
 */

public class MatchOnlineLoader extends CommonLoader {
    /**
     * The context is kept by CommonLoader as mContext, which every request below uses to build its
     * full URL through ServiceConst.getUrl.
     */
    public MatchOnlineLoader(Context mContext) {
        super(mContext);
    }

    /**
     * Lists online matches for the given query; the result arrives asynchronously through the
     * listener.
     */
    public void getMatchs(HyMatchOnlineQuery query, final OnCallbackListener<Pageable<HyMatchOnline>> onCallbackListener) {
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/xsss/getxssslb"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    Pageable<HyMatchOnline> entity = GsonUtils.from(response.getData(),Pageable.class);
                    // If the data is not an object, or has no "records" array, this throws (for
                    // example a NullPointerException from get returning null). The catch below
                    // then sends it to onFailed, and the paging-only entity is never delivered.
                    entity.setRecords((List<HyMatchOnline>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(),new TypeToken<List<HyMatchOnline>>(){}.getType()));
                    onCallbackListener.onSucceed(entity);
                }catch (Exception e){
                    // Delivers parse errors the same way as network errors, so the caller needs
                    // only one failure path.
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
     * 获取我的赛事
     *
     * @param query
     */
    public void getOnLineMatchs(HyMatchOnlineQuery query, final OnCallbackListener<Pageable<HyMatchOnline>> onCallbackListener) {
        // Same two-pass parsing as getMatchs; only the endpoint differs, so the server decides
        // which matches count as the user's own.
        postAjaxResponse(ServiceConst.getUrl(mContext,"/page/xsss/getMyXsssYbmList"), query, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity response) {
                try {
                    Pageable<HyMatchOnline> entity = GsonUtils.from(response.getData(),Pageable.class);
                    entity.setRecords((List<HyMatchOnline>) GsonUtils.fromJson(response.getData().getAsJsonObject().get("records").getAsJsonArray(),new TypeToken<List<HyMatchOnline>>(){}.getType()));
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
}
