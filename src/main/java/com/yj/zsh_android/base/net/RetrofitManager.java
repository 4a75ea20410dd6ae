package com.yj.zsh_android.base.net;

import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.ZshApplication;
import com.yj.zsh_android.constant.ApiService;
import com.yj.zsh_android.utils.Base64Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app. Its base URL is the setting api_base_url (res/values), which
 * the system property zsh.api.url overrides; every request carries the stored userId and
 * authToken as headers.
 */
public class RetrofitManager {
    private static volatile RetrofitManager mInstance;
    private final ApiService mApiService;

    private RetrofitManager() {
        String baseUrl = System.getProperty("zsh.api.url",
                ZshApplication.getInstance().getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .header("userId", SPUtils.getInstance().getString("use_id", ""))
                            .header("authToken", SPUtils.getInstance().getString("auth_token", ""))
                            .build();
                    return chain.proceed(request);
                })
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static RetrofitManager getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager();
                }
            }
        }
        return mInstance;
    }

    public ApiService getRequestService() {
        return mApiService;
    }

    /**
     * The raw upload body (upload/oss/image, upload/video): the file as Base64 text.
     */
    public RequestBody getUploadFileRequestBody(String path) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), Base64Util.imageToBase64(path));
    }

    /**
     * The multipart upload: one part "file" carrying the file under its name.
     */
    public static Map<String, RequestBody> getUploadFileParams(String path) {
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return params;
    }

    /**
     * Runs the request off the main thread and delivers to the listener on it.
     */
    public <T> Disposable doRequest(Observable<BaseHttpResponse<T>> observable, RxObserverListener<T> listener) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
    }
}
