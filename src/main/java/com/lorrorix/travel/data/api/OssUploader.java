/*
 * Uploads a picked image to OSS and resolves a React Native promise with the server's reply.
 * uploadImage resolves the file path, then zips it with temporary credentials fetched on the io
 * scheduler. uploadToOss runs the put with those credentials and emits the MD5 header and object
 * key. Those two values go to notifyServerOSSUploadSuccess, and the resulting Summary is turned
 * into a WritableMap by UploadResultConsumer through toWritableMap. Any error along the chain
 * rejects the same promise.
 */
package com.lorrorix.travel.data.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.android.common.logging.Log;
import com.facebook.react.bridge.WritableMap;
import com.imagepicker.utils.RealPathUtil;
import com.lorrorix.travel.data.model.OssCredentials;
import com.lorrorix.travel.data.model.Summary;
import com.lorrorix.travel.data.restful.UploadImageService;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.UUID;

import org.threeten.bp.LocalDateTime;

public final class OssUploader {
    private final Context context;
    private final UploadImageService uploadService;

    public OssUploader(Context context, UploadImageService uploadService) {
        this.context = context;
        this.uploadService = uploadService;
    }

    public final void uploadImage(Uri uri, final com.facebook.react.bridge.Promise promise) {
        // An empty or null resolved path rejects at once, before any token request is made.
        String imagePath = RealPathUtil.getRealPathFromURI(this.context, uri);
        if (TextUtils.isEmpty(imagePath)) {
            promise.reject(new IllegalArgumentException("文件名为空"));
            return;
        }
        //将token 和 文件路径 合并在一起
        Observable.zip(
                this.uploadService.requestToken().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                Observable.just(imagePath),
                Pair::new)
                .flatMap(p -> uploadToOss((OssCredentials) p.first, (String) p.second))
                .flatMap(p -> this.uploadService.notifyServerOSSUploadSuccess((String) p.first, (String) p.second))
                .subscribe(new UploadResultConsumer(this,promise), e ->{
                    promise.reject(e);
                });
    }

    /**
     * 通过 token 将 filePath 对应的文件 上传到oss 上边
     */
    private Observable<Pair<String, String>> uploadToOss(OssCredentials credentials, String filePath) {
        // The put is asynchronous, so the observable emits only from the SDK callback. A new
        // client is built for each upload from the freshly issued STS credentials.
        return Observable.create(emitter -> {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    credentials.accessKeyId, credentials.accessKeySecret, credentials.stsToken);
            OSS oss = new OSSClient(context, credentials.endPoint, credentialProvider);
            String objectKey = buildObjectKey();
            OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(new PutObjectRequest(credentials.bucket, objectKey, filePath),
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Only status 200 counts as success. On success exactly one Pair is
                            // emitted, holding the Content-MD5 response header and the generated
                            // object key, followed by completion.
                            if (result.getStatusCode() == 200) {
                                String md = (String) result.getResponseHeader().get("Content-MD5");
                                emitter.onNext(new Pair(md, objectKey));
                                emitter.onComplete();
                            } else {
                                emitter.onError(new IllegalStateException("上传到云端时失败"));
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request,
                                              ClientException clientExcepion, ServiceException serviceException) {

                            // A client-side error takes priority; the service error is reported
                            // only when there is no client exception.
                            if (clientExcepion != null) {
                                Log.e("OssManager", "客户端出错了:" + clientExcepion.getMessage());
                                //如果客户端出错了
                                emitter.onError(clientExcepion);
                            } else if (serviceException != null) {
                                //如果是服务器出错了
                                Log.e("OssManager", "服务器出错了:" + serviceException.getMessage());
                                emitter.onError(serviceException);
                            }
                        }
                    });
            // If the subscriber disposes before the callback fires, the in-flight SDK task is
            // cancelled through this wrapper.
            emitter.setCancellable(UploadTaskCanceller.wrap(task));
        });
    }

    /**
     * The key is date folders for year, month, day and hour, in local time and ending with a
     * slash, followed by a random UUID. Uploads in the same hour therefore share a prefix and
     * still get unique names.
     */
    private static String buildObjectKey() throws IOException {
        LocalDateTime now = LocalDateTime.now();
        org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy/MM/dd/HH/");
        String dateTimePath = formatter.format(now);
        return dateTimePath + UUID.randomUUID().toString();
    }

    /**
     * Fills the fields read by the JavaScript side: total goes under "id", name under "origin" and
     * city under "thumbnail".
     */
    static WritableMap toWritableMap(Summary summary) {
        WritableMap map = com.facebook.react.bridge.Arguments.createMap();
        map.putInt("id", summary.getTotal());
        map.putString("origin", summary.getName());
        map.putString("thumbnail", summary.getCity());
        return map;
    }

}
