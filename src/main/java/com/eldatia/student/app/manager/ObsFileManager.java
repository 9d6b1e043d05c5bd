/*
 * Uploads local files to an OBS object-storage bucket with public-read access, through one
 * ObsClient built in init. uploadFile sends the file in a single put under a timestamped key.
 * multipartUploadFile splits the file into 100 MB parts, uploads them in parallel on a 20-thread
 * pool, waits for all of them, and merges them only if every part succeeded. Both methods write
 * status "200" with the object URL, or "400" with error text, into one shared UploadResponse and
 * return that same object. Object keys are built from the folder name, the user's passport id read
 * once in init, and the file name.
 */
package com.eldatia.student.app.manager;

import android.content.Context;

import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.AccessControlList;
import com.obs.services.model.CompleteMultipartUploadRequest;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.InitiateMultipartUploadRequest;
import com.obs.services.model.InitiateMultipartUploadResult;
import com.obs.services.model.PartEtag;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.obs.services.model.UploadPartRequest;
import com.obs.services.model.UploadPartResult;
import com.eldatia.student.mvp.model.entry.UploadResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 操作华为obs文件
 */
public class ObsFileManager {

    /**
     * Taken from the system property eldatia.obs.endpoint when set, otherwise from the fixed
     * default.
     */
    final String endPoint = System.getProperty("eldatia.obs.endpoint", "obs.cn-north-1.myhuaweicloud.com");
    final String AK = "YOUR_OBS_ACCESS_KEY";
    final String SK = "YOUR_OBS_SECRET_KEY";
    public Context mContext;
    public ObsClient obsClient;
    /**
     * Collects error text across calls; only init replaces it, so earlier failures stay in later
     * messages.
     */
    public StringBuilder sb;
    /**
     * The same instance is returned by every upload call, so a result a caller holds changes on
     * the next call.
     */
    public UploadResponse uploadResponse;
    public UserInfo userInfo;

    public ObsFileManager(Context mContext) {
        this.mContext = mContext;
        init();
    }

    public void init() {
        sb = new StringBuilder();
        uploadResponse = new UploadResponse();

        obsClient = new ObsClient(AK, SK, endPoint);
        // Read once here, so a later change of user only takes effect after init runs again.
        userInfo = CommonUtils.getUserInfo(mContext);

    }

    public UploadResponse uploadImage(String filePath, String bucketName, String fileFolderName) {
        // Its return value is unused; the upload reads whatever is at filePath after this call.
        ImageUtils.compressForUpload(filePath);

        return uploadFile(filePath, bucketName, fileFolderName);
    }

    public UploadResponse uploadFile(String filePath, String bucketName, String fileFolderName) {

        try {
            String userIdFolder = "";
            if (userInfo != null) {
                userIdFolder = userInfo.getPassportId() + "/";
            }

            // Without any "/", lastIndexOf gives -1 and the whole path is used.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

            // For example, folder "img/" and passport id 42 give "img/42/" + millis + "a.jpg",
            // with no separator before the name; the millis keep repeated uploads of one name
            // apart.
            String objectKey = fileFolderName + userIdFolder + System.currentTimeMillis() + fileName;

            PutObjectRequest request = new PutObjectRequest(bucketName, objectKey);
            request.setFile(new File(filePath));
            // Public read lets the returned object URL be opened without credentials.
            request.setAcl(AccessControlList.REST_CANNED_PUBLIC_READ);
            request.setProgressListener(new ProgressListener() {
                @Override
                public void progressChanged(ProgressStatus progressStatus) {
                    Timber.i("progressStatus = " + progressStatus.getAverageSpeed() + "  " + progressStatus.getTransferPercentage());
                }
            });
            // Every 1024 bytes the progress is only logged.
            request.setProgressInterval(1024L);

            PutObjectResult result = obsClient.putObject(request);
            uploadResponse.setStatus("200");
            uploadResponse.setMsg(result.getObjectUrl());
            Timber.e("uploadFile = " + result.getObjectUrl());
            return uploadResponse;
        } catch (ObsException e) {
            sb.append("\n\n");
            sb.append("Response Code:" + e.getResponseCode()).append("\n\n");
            sb.append("Error Message:" + e.getErrorMessage()).append("\n\n");
            sb.append("Error Code:" + e.getErrorCode()).append("\n\n");
            sb.append("Request ID:" + e.getErrorRequestId()).append("\n\n");
            sb.append("Host ID:" + e.getErrorHostId());
            uploadResponse.setStatus("400");
            uploadResponse.setMsg(sb.toString());
        } finally {
            try {
                // Runs after success and after ObsException, so the client is closed once this
                // method returns.
                obsClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only after an ObsException, carrying status "400".
        return uploadResponse;
    }

    public UploadResponse multipartUploadFile(String filePath, String bucketName, String fileFolderName) {

        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        String idFolder = "";
        if (userInfo != null) {
            idFolder = userInfo.getPassportId() + "";
        }

        // Unlike uploadFile there is no timestamp and no "/" after the id: "img/" + "42" + "a.mp4"
        // gives "img/42a.mp4", so uploading the same name again targets the same key.
        final String mObjectKey = fileFolderName + idFolder + fileName;

        ExecutorService pool = Executors.newFixedThreadPool(20);
        final File file = new File(filePath);

        //初始化任务
        final InitiateMultipartUploadRequest request = new InitiateMultipartUploadRequest(bucketName, mObjectKey);
        request.setAcl(AccessControlList.REST_CANNED_PUBLIC_READ);
        InitiateMultipartUploadResult result;
        try {
            // A failure here returns "400" before any part task is submitted.
            result = obsClient.initiateMultipartUpload(request);
        } catch (ObsException e) {
            uploadResponse.setStatus("400");
            uploadResponse.setMsg(e.getErrorMessage());
            return uploadResponse;
        }
        final String uploadId = result.getUploadId();
        Timber.i("uploadId = " + uploadId);

        long fileSize = file.length();

        //设置每块为100M
        final long partSize = 1024 * 1024 * 100L;
        //计算共有多少块
        long partCount = (fileSize % partSize) == 0 ? (fileSize / partSize) : (fileSize / partSize + 1);

        // Part tasks add their tags concurrently, so the list is synchronized.
        final List<PartEtag> partEtagList = Collections.synchronizedList(new ArrayList<>());

        for (int i = 0; i < partCount; i++) {
            //分块上传
            final long offset = i * partSize;
            // Only the last part takes the remainder; every other part is exactly partSize.
            final long currPartSize = (i + 1 == partCount) ? fileSize - offset : partSize;

            // Part numbers start at 1.
            final int partNumber = i + 1;


            pool.execute(new Runnable() {
                @Override
                public void run() {

                    //上传段消息
                    UploadPartRequest uploadPartRequest = new UploadPartRequest();
                    uploadPartRequest.setBucketName(bucketName);
                    uploadPartRequest.setObjectKey(mObjectKey);
                    uploadPartRequest.setUploadId(uploadId);
                    uploadPartRequest.setFile(file);

                    //每一段的大小
                    uploadPartRequest.setPartSize(currPartSize);
                    //段的偏移量以及段号
                    uploadPartRequest.setOffset(offset);
                    uploadPartRequest.setPartNumber(partNumber);

                    //设置进度回调
                    uploadPartRequest.setProgressListener(new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus status) {
                            // Each status is posted untagged, and with an interval of 1 byte
                            // events are very frequent.
                            EventBus.getDefault().post(status);
                        }
                    });
                    //设置报告进度的间隔
                    uploadPartRequest.setProgressInterval(1L);

                    try {
                        UploadPartResult result = obsClient.uploadPart(uploadPartRequest);
                        Timber.i("partNumber = " + partNumber);
                        // Only successful parts are added, so the size check after the pool ends
                        // detects any failed part.
                        partEtagList.add(new PartEtag(result.getEtag(), result.getPartNumber()));
                    } catch (ObsException e) {
                        // 各分段在线程池中并发上传，错误信息加锁记录
                        synchronized (uploadResponse) {
                            sb.append("\n\n");
                            sb.append("Response Code:" + e.getResponseCode()).append("\n\n");
                            sb.append("Error Message:" + e.getErrorMessage()).append("\n\n");
                            sb.append("Error Code:" + e.getErrorCode()).append("\n\n");
                            sb.append("Request ID:" + e.getErrorRequestId()).append("\n\n");
                            sb.append("Host ID:" + e.getErrorHostId());
                            uploadResponse.setStatus("400");
                            uploadResponse.setMsg(sb.toString());
                        }
                    }

                }
            });

        }

        // No new tasks are accepted; the loop then waits in 5-second steps until every part task
        // has finished, logging interrupts and continuing to wait.
        pool.shutdown();
        while (!pool.isTerminated()) {
            try {
                pool.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // 空文件没有分段，不做合并；有分段没有上传成功时也不合并，返回失败
        if (partCount == 0 || partEtagList.size() < partCount) {
            return uploadResponse;
        }

        //多段合并
        CompleteMultipartUploadRequest completeMultipartUploadRequest = new CompleteMultipartUploadRequest(bucketName, mObjectKey, uploadId, partEtagList);
        CompleteMultipartUploadResult completeMultipartUploadResult;
        try {
            // Merges the parts listed in partEtagList into one object under mObjectKey.
            completeMultipartUploadResult = obsClient.completeMultipartUpload(completeMultipartUploadRequest);
        } catch (ObsException e) {
            uploadResponse.setStatus("400");
            uploadResponse.setMsg(e.getErrorMessage());
            return uploadResponse;
        }
        uploadResponse.setStatus("200");
        uploadResponse.setMsg(completeMultipartUploadResult.getObjectUrl());
        Timber.e("multipartUploadFile = " + completeMultipartUploadResult.getObjectUrl());
        return uploadResponse;
    }

}
