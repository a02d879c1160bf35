/*
 * Reads identity-card details from a photo through an external OCR REST service. The bitmap is
 * compressed to JPEG and Base64-encoded, placed in a JSON body with a configure string, and posted
 * with Retrofit. The reply is parsed into IDCard. Unlike the other loaders this does not go
 * through postAjaxResponse: a Retrofit instance and IdCardService proxy are built on each call.
 * Success and failure both come back asynchronously on the given listener, and a null bitmap fails
 * at once.
 */
package com.kq.app.marathon.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.kq.app.common.mvp.CommonLoader;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.marathon.entity.IDCard;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 自动识别信息
 */

public class OCRLoader extends CommonLoader {
    /**
     * Sent in the Authorization header as "APPCODE " followed by this value; the service
     * authenticates the request by it.
     */
    private final String appCode = "YOUR_APP_CODE"; //阿里云 ocr 市场申请的 app code

    public OCRLoader(Context mContext) {
        super(mContext);
    }


    public void getIDCardMessage(Bitmap bitmap, final OnCallbackListener<IDCard> onCallbackListener) {
        if (bitmap != null) {
            // bitmapToBase64 adds a data-URI prefix and the next line strips it again, so the net
            // result is bare Base64 as the OCR body expects.
            String imgStr = bitmapToBase64(bitmap);
            imgStr = base64ToNoHeaderBase64(imgStr);
            // Built by string concatenation without escaping; this holds because NO_WRAP Base64
            // has no quotes, backslashes or newlines. The configure member is itself a JSON
            // string, hence the escaped quotes around side and face.
            String json = "{\n" +
                    "\t\"image\":  \"" + imgStr + "\",\n" +
                    "\t\"configure\": \"{\\\"side\\\":\\\"face\\\"}\" \n" +
                    "}";

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .baseUrl("http://dm-51.data.aliyun.com/").build();
            IdCardService service = retrofit.create(IdCardService.class);
            Call<ResponseBody> call = service.getTestResult(body, "APPCODE " + appCode);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit's body() is null for non-2xx responses, so an HTTP error
                        // surfaces here as a NullPointerException and reaches onFailed. Read
                        // errors and malformed JSON take the same path.
                        IDCard idCard = new Gson().fromJson(response.body().string(), IDCard.class);
                        onCallbackListener.onSucceed(idCard);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallbackListener.onFailed(e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    onCallbackListener.onFailed(t);
                }
            });
        }else{
            // A null bitmap is reported right away with a fixed message and no request is made.
            onCallbackListener.onFailed(new Exception("身份信息有误"));
        }
    }



    //图片转base64字符串
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 of 100 trades image detail for a much smaller request body; raising it
        // enlarges every upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return "data:image/jpeg;base64," + Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
    }

    //去掉base64的前缀
    public static String base64ToNoHeaderBase64(String base64) {
        // The prefix contains ':' and ';', which never occur in Base64 output, so this replace can
        // only remove the prefix and never alters the encoded data.
        String result = base64.replace("data:image/jpeg;base64,","");
        return result;
    }


    public interface IdCardService {

        /**
         * The relative path is resolved against the base URL set in getIDCardMessage; the
         * Authorization header value is passed per call.
         */
        @POST("rest/160601/ocr/ocr_idcard.json")
        Call<ResponseBody> getTestResult(@Body RequestBody body, @Header("Authorization") String Authorization);
    }
}
