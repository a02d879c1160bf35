/*
 * Sends the app's requests on one shared OkHttp client and posts the listener calls to the main
 * thread through a static Handler. The two POST methods build a JSON or multipart body and both
 * pass it to postEnvelope. postEnvelope adds the token header when one is kept, parses the reply
 * into a ResponseEntity and splits success from failure by code. getString skips the envelope and
 * hands on the raw body. readAssetJson works synchronously and calls its listener on the caller's
 * thread.
 */
package com.kq.app.common.mvp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.nohttp.OnCallbackListener;
import com.kq.app.common.nohttp.OnHttpListener;
import com.kq.app.common.util.TokenUtils;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Base of the loaders: sends the requests on OkHttp's threads and hands the results on on the main
 * thread. A reply is the envelope {@link ResponseEntity}: code 200 reaches onSucceed, any other code
 * reaches onFailed with the reply's msg, and a request that gets no reply reaches onFailed with its
 * exception.
 */
public class CommonLoader {
    /**
     * One client serves every loader, so all of them share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * OkHttp runs its callbacks on its own worker threads; results are posted through this handler
     * so listeners can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected Context mContext;

    public CommonLoader(Context context) {
        mContext = context;
    }

    /** POSTs the object as JSON, with the kept token. */
    public void postAjaxResponse(String url, Object body, OnCallbackListener<ResponseEntity> listener) {
        // Gson turns the object into a JSON string; postEnvelope handles the header, the sending
        // and the parsing.
        postEnvelope(url, RequestBody.create(JSON, new Gson().toJson(body)), listener);
    }

    /** POSTs a multipart form: the params as fields and the binary in the part named partName. */
    public void postFile(String url, Map<String, ?> params, String partName, Binary binary, OnCallbackListener<ResponseEntity> listener) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                // Values become text through String.valueOf, so a null value is sent as the field
                // text "null".
                form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        // This part body takes its type and length from the Binary and writes the Binary's bytes
        // straight into the request stream when OkHttp sends it.
        form.addFormDataPart(partName, binary.getFileName(), new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(binary.getMimeType());
            }

            @Override
            public long contentLength() {
                return binary.getLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                binary.onWriteBinary(sink.outputStream());
            }
        });
        postEnvelope(url, form.build(), listener);
    }

    /** GETs the url with the params as its query string and hands on the body as a String. */
    public void getString(String url, Map<String, Object> params, OnHttpListener<String> listener) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url before any call is made,
        // on the caller's thread.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        CLIENT.newCall(new Request.Builder().url(query.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailed(response(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) throws IOException {
                // string() blocks, so it runs here on the OkHttp thread. The status code is not
                // checked, so any reply that arrives reaches onSucceed with its body.
                String body = reply.body().string();
                MAIN.post(() -> listener.onSucceed(response(body, null)));
            }
        });
    }

    /** Reads an asset of the app as a JSON object. */
    public void readAssetJson(String assetPath, OnCallbackListener<JsonObject> listener) {
        JsonObject json;
        // try-with-resources closes the stream. Failing to open the asset, bad JSON, or a
        // top-level value that is not an object all reach onFailed.
        try (Reader reader = new InputStreamReader(mContext.getAssets().open(assetPath), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            listener.onFailed(e);
            return;
        }
        listener.onSucceed(json);
    }

    private void postEnvelope(String url, RequestBody body, OnCallbackListener<ResponseEntity> listener) {
        Request.Builder request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an empty or non-http url;
            // onFailed is then called directly on the caller's thread, not posted.
            request = new Request.Builder().url(url).post(body);
        } catch (IllegalArgumentException e) {
            // no server address set
            listener.onFailed(e);
            return;
        }
        // The header is the token type, a space, then the access token.
        if (TokenUtils.hasToken()) {
            request.header("Authorization", TokenUtils.getTokenType() + " " + TokenUtils.getAccessToken());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailed(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                ResponseEntity entity;
                try {
                    // A body that is not JSON makes Gson throw, and an empty body yields null,
                    // which becomes an IOException; either way the listener gets onFailed.
                    entity = new Gson().fromJson(reply.body().string(), ResponseEntity.class);
                    if (entity == null) {
                        throw new IOException("Empty reply");
                    }
                } catch (Exception e) {
                    MAIN.post(() -> listener.onFailed(e));
                    return;
                } finally {
                    // Runs on both the parsed and the failed path, so the reply is always closed
                    // before the result is posted.
                    reply.close();
                }
                MAIN.post(() -> {
                    // Only exactly 200 counts as success; a code such as 401 reaches onFailed with
                    // an Exception carrying the reply's msg.
                    if (entity.getCode() == 200) {
                        listener.onSucceed(entity);
                    } else {
                        listener.onFailed(new Exception(entity.getMsg()));
                    }
                });
            }
        });
    }

    /**
     * Adapts an OkHttp outcome to the nohttp Response that OnHttpListener takes; the callers here
     * set either the body or the exception, never both.
     */
    private static Response<String> response(String body, Exception exception) {
        return new Response<String>() {
            @Override
            public String get() {
                return body;
            }

            @Override
            public Exception getException() {
                return exception;
            }
        };
    }
}
