// Stand-in for RxEasyHttp's PostRequest: a real POST (JSON or form body) to the base URL plus the path, run on
// an IO thread; the answer reaches the CallBack on the main thread, and onCompleted follows success and error alike
// (the app's list screens close their refresh state only there). With CallBack<String> the raw body is handed
// over; otherwise the body is read as ApiResult<T> and a non-zero code becomes an ApiException.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private final String url;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private String json;
    private String cacheKey;

    public PostRequest(String url) {
        this.url = url;
    }

    /**
     * The key is only stored: this stub caches nothing, so no answer ever comes from a cache,
     * whatever the cache mode.
     */
    public PostRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public PostRequest addInterceptor(Interceptor interceptor) {
        if (interceptor == null) throw new NullPointerException("interceptor == null");
        interceptors.add(interceptor);
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest upJson(Map map) {
        this.json = GSON.toJson(map);
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public <T> Disposable execute(final CallBack<T> callBack) {
        final Type type = resultType(callBack);
        callBack.onStart();
        return Observable.fromCallable(() -> call(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> deliver(callBack, result), error -> {
                    if (!(error instanceof ApiException)) throw new RuntimeException(error);
                    callBack.onError((ApiException) error);
                    callBack.onCompleted();
                });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(CallBack<T> callBack, Object[] result) {
        callBack.onSuccess((T) result[0]);
        callBack.onCompleted();
    }

    private Object[] call(Type type) throws Exception {
        OkHttpClient.Builder builder = EasyHttp.getInstance().getOkHttpClient().newBuilder();
        for (Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        String base = EasyHttp.getInstance().getBaseUrl();
        String full = url.startsWith("http") ? url : base.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        Request request = new Request.Builder().url(full).post(body).build();
        String text;
        try (Response response = builder.build().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new ApiException(response.message(), response.code());
            text = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            throw new ApiException(e, 504);
        }
        if (type == String.class) return new Object[]{text};
        ApiResult<?> result;
        try {
            result = GSON.fromJson(text, TypeToken.getParameterized(ApiResult.class, type).getType());
        } catch (RuntimeException e) {
            throw new ApiException(e, 1001);
        }
        if (result == null) throw new ApiException("empty answer", 1001);
        if (!result.isOk()) throw new ApiException(result.getMsg(), result.getCode());
        return new Object[]{result.getData()};
    }

    /** The T of the callback's anonymous subclass, e.g. SimpleCallBack<List<Bean>>. */
    private static Type resultType(Object callBack) {
        for (Class<?> c = callBack.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (!(arg instanceof java.lang.reflect.TypeVariable)) return arg;
            }
        }
        return String.class;
    }
}
