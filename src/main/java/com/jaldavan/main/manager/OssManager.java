/*
 * Uploads files to Alibaba Cloud OSS using temporary STS credentials. init, or stsWorkNet
 * directly, posts to /user/getOssUploadAuth and, on a non-null answer, builds the OSS client
 * through initOss. ossPutFile then queues an async upload of a local path under a given or
 * generated object key. One shared instance, bound to the application context, holds the client,
 * so uploads only work after a credential request has succeeded.
 */
package com.jaldavan.main.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.jaldavan.common.api.GlobalData;
import com.jaldavan.common.callback.SimpleCallBack;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.main.bean.STSInfoBean;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.LoginUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

public class OssManager {
    private static OssManager manager;
    private Context context;
    /**
     * Null until initOss runs; ossPutFile checks it to decide whether credentials have to be
     * fetched first.
     */
    OSS oss;
    String endpoint;
    private Gson gson;
    private String bucketName;
    private String filePath;
    //连接与socket超时时间（秒）
    private int time;
    public final static String bukectUrl = "https://oss-bucket.example/";

    public OssManager(Context context) {
        this.context = context;
        endpoint = "https://oss-cn-beijing.aliyuncs.com";
        bucketName = "chouyugames";
        filePath = "production/androidVideo/image/";
        // Seconds; initOss multiplies it by 1000 for the millisecond timeouts, giving 10000 ms.
        time = 10;
        gson = new Gson();
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their context.
     * Storing the application context keeps the singleton from holding an activity.
     */
    public static OssManager newInstance(Context context) {
        if (manager == null) {
            manager = new OssManager(context.getApplicationContext());
        }
        return manager;
    }

    public void init() {
        stsWorkNet();
    }

    public void stsWorkNet() {
        PostRequest postRequest = EasyHttp.post("/user/getOssUploadAuth");
        // The cache key is the class name of the stored application context.
        postRequest.cacheKey(context.getClass().getSimpleName());
        postRequest.addInterceptor(GlobalData.getHeadParam(context, null));
        postRequest.execute(new SimpleCallBack<STSInfoBean>() {
            @Override
            public void onSuccess(STSInfoBean stsInfoBean) {
                // A null answer or an error leaves oss unset, so the next upload tries the
                // credential request again.
                if (stsInfoBean != null) {
                    initOss(stsInfoBean.accessKeyId, stsInfoBean.accessKeySecret, stsInfoBean.securityToken);
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.e("OssManager", "getOssUploadAuth failed", e);
            }
        });
    }


    /**
     * Each call replaces the client, so fresh STS credentials apply to uploads started afterwards.
     */
    public void initOss(String accessKeyId, String accessKeySecret, String securityToken) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(time * 1000); // 连接超时
        conf.setSocketTimeout(time * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * 获取输出的路径
     */
    public String getFileName() {
        // The key is filePath + DateTimeUtils date string + "/" + uid + millis + ".png". For
        // example, uid "42" at millis 1000 ends in "/421000.png". Without local user data the uid
        // is empty, so the name is just the millis.
        long currentTimeMillis = System.currentTimeMillis();
        UserDataViewModel userLocalData = LoginUtils.getUserLocalData();
        String uid = "";
        if (userLocalData != null) {
            uid = userLocalData.userId;
        }
        return filePath + DateTimeUtils.getCurrentTimeDate(currentTimeMillis) + "/" + uid + currentTimeMillis + ".png";
    }

    public String getFileName(String fileName) {
        // The extension is the text after the last dot: "clip.v2.mp4" gives "mp4". A name with no
        // dot is kept whole, so "photo" ends the key in ".photo".
        String[] split = fileName.split("\\.");
        String s = split[split.length - 1];
        long currentTimeMillis = System.currentTimeMillis();
        UserDataViewModel userLocalData = LoginUtils.getUserLocalData();
        String uid = "";
        if (userLocalData != null) {
            uid = userLocalData.userId;
        }
        return filePath + DateTimeUtils.getCurrentTimeDate(currentTimeMillis) + "/" + uid + currentTimeMillis + "." + s;
    }

    /**
     * 阿里云文件上传
     */
    public void ossPutFile(String fileName, String path, OSSCompletedCallback callback, boolean isVideo) {
        // With no client, the credential request restarts and the callback fails at once with a
        // null request and null exceptions. Callers must handle those nulls and try again later.
        if (oss == null) {
            stsWorkNet();
            DToastX.showX(context, "服务器异常请稍后重试!");
            callback.onFailure(null, null, null);
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileName();//如果未传值。设置一个默认值
        }
        // 构造上传请求。
        PutObjectRequest request = new PutObjectRequest(bucketName, fileName, path);
        // 异步上传时可以设置进度回调。
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // For content type, isVideo gives video/mp4; otherwise a key ending in .png gives
        // image/png, and any other key, such as "a.gif", gives image/jpeg.
        ObjectMetadata metadata = new ObjectMetadata();
        //指定上传的内容类型。
        metadata.setContentType(isVideo ? "video/mp4" : fileName.endsWith(".png") ? "image/png" : "image/jpeg");
        //被下载时网页的缓存行为。
        metadata.setContentDisposition("inline");
        request.setMetadata(metadata);
        // The result arrives on the caller's callback; progress is only logged.
        oss.asyncPutObject(request, callback);
    }
}
