/*
 * Loads the list of SysDict entries either from a JSON file bundled in the app's assets or from
 * the server's dictionary endpoint. Both paths parse a JSON array into List<SysDict> with
 * GsonUtils and report through the same listener type. A parse exception is passed to onFailed
 * rather than thrown. Only the location of the array differs: the asset file keeps it under a
 * "data" key, while the server reply carries it directly as its data.
 */
package com.kq.app.marathon.loader;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.reflect.TypeToken;
import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.global.ServiceConst;

import java.util.List;

public class SysLoader extends CommonLoader {

    public SysLoader(Context context) {
        super(context);
    }

    /**
     * Reads the bundled dictionary through CommonLoader's readAssetJson; the file's root object
     * must hold the array under "data".
     */
    public void getLocalSysDict(final OnCallbackListener<List<SysDict>> callbackListener) {
        readAssetJson("data/sysdicts.json", new OnCallbackListener<JsonObject>() {
            @Override
            public void onSucceed(JsonObject jsonObject) {
                try {
                    // The anonymous TypeToken subclass keeps the List<SysDict> generic type, so
                    // Gson builds SysDict elements.
                    List<SysDict> sysDicts = GsonUtils.fromJson(jsonObject.get("data")
                            .getAsJsonArray(), new TypeToken<List<SysDict>>() {
                    }.getType());
                    callbackListener.onSucceed(sysDicts);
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

    public void getSysDict(final OnCallbackListener<List<SysDict>> callbackListener) {
        // Sends an empty map as the request body; the whole response data is expected to be the
        // dictionary array.
        postAjaxResponse(ServiceConst.getUrl(mContext,"/dics/getsysdic"), Maps.newHashMap(), new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity responseEntity) {
                try {
                    List<SysDict> sysDicts = GsonUtils.fromJson(responseEntity.getData()
                            .getAsJsonArray(), new TypeToken<List<SysDict>>() {
                    }.getType());
                    callbackListener.onSucceed(sysDicts);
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
}
