// Stand-in for the Aliyun OSS SDK's client. The endpoint the app names can't be reached here, so
// an upload stores the object on this machine, as <files dir>/oss/<bucket>/<object key>, on a
// worker thread, and then calls the completion callback from that thread as the real SDK does.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private final File root;
    private final ExecutorService executor;

    /**
     * The endpoint and credential provider are ignored here, unlike the SDK, which uses them to
     * sign requests and send them to the service.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        root = new File(context.getApplicationContext().getFilesDir(), "oss");
        executor = Executors.newFixedThreadPool(Math.max(1, conf.getMaxConcurrentRequest()), runnable -> {
            Thread thread = new Thread(runnable, "oss-put");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    putObject(request);
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException("cannot store " + request.getObjectKey(), e), null);
                    return;
                }
                callback.onSuccess(request, new PutObjectResult());
            }
        });
    }

    private void putObject(PutObjectRequest request) throws IOException {
        // Only a file path is read; the SDK can also upload from a byte array, which this stub
        // reports as a failure with no file to upload.
        if (request.getUploadFilePath() == null) {
            throw new IOException("no file to upload");
        }
        File source = new File(request.getUploadFilePath());
        File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long total = source.length();
        long done = 0;
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(request, done, total);
                }
            }
        }
    }
}
