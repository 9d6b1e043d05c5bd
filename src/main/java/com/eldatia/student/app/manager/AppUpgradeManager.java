/*
 * Downloads a newer APK of this app through the system DownloadManager into the public Downloads
 * folder and then opens the package installer for it. If a file there already has the same version
 * name, this app's package name and the same signatures, it is installed without downloading. The
 * download task id is kept in shared preferences, so the completion receiver, the
 * notification-click receiver and the progress polling all filter broadcasts and queries by that
 * id. While a download runs, a content observer starts a 200 ms polling task on a single-thread
 * executor, and each result is posted to a main-thread Handler. That Handler shows progress either
 * as an EventBus event (forced upgrade) or as a notification. The constructor registers both
 * receivers, so every instance must be paired with unInit.
 */
package com.eldatia.student.app.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.mvp.ui.activity.SettingActivity;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.utils.DownloadNotificationHelper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class AppUpgradeManager {
    public Context mContext;

    private String apkName, downloadApkPath, uriDownload;

    /**
     * When true, an offline check in downloadApk returns without a toast.
     */
    public boolean isCheckLatestVersionBackground = false;//是否在后台检查更新

    private DownloadManager downloader;
    private DownloadReceiver downloaderReceiver;
    private NotificationClickReceiver notificationClickReceiver;

    private AppUpgrade mAppUpgrade;

    private DownloadChangeObserver downloadObserver;

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Written on the main thread by DownloadChangeObserver.onChange and read and cancelled on the
     * executor thread by progressRunnable, hence volatile.
     */
    private volatile ScheduledFuture<?> progressFuture;

    public final int WHAT_ID_INSTALL_APK = 1;
    public final int WHAT_ID_DOWNLOAD_INFO = 2;
    /**
     * Bound to the main looper, so installation, toasts and notifications run on the main thread
     * even when updateProgress is called from the polling thread.
     */
    public Handler downLoadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_ID_INSTALL_APK) {
                // The obj is either a plain file path (local APK reused in downloadApk) or
                // DownloadManager's COLUMN_LOCAL_URI string; installAPKFile turns both into a path
                // with Uri.parse(...).getPath().
                uriDownload = (String) msg.obj;
                installAPKFile();
            } else if (msg.what == WHAT_ID_DOWNLOAD_INFO) {
                if (mContext == null) return;
                int bytes_downloaded = msg.arg1;
                int bytes_total = msg.arg2;
                // Sizes stay -1 until the query finds the task, and a total of 0 would divide by
                // zero, so such messages are dropped.
                if (bytes_downloaded < 0 || bytes_total <= 0) return;
                // For example, 3,000,000 of 12,000,000 bytes gives 0.25 * 100 = 25.
                int progress = (int) ((float) bytes_downloaded / bytes_total * 100);
                Timber.e("[AppUpgradeManager] progress=%d%%", progress);

                String contentTitle = ArmsUtils.getString(mContext, R.string.app_name) + "_v" + mAppUpgrade.getVersionName();
                // An isForce of "1" sends the percentage to subscribers of the UPGRADE tag; every
                // other value shows it in a notification instead.
                if ("1".equals(mAppUpgrade.getIsForce())) {//强制更新
                    EventBus.getDefault().post(progress, EldaTiaConstants.EvenBusTag.UPGRADE);
                } else {
                    DownloadNotificationHelper.sendDefaultNotice(mContext, "正在更新", contentTitle, progress);
                }
            }
        }
    };

    /**
     * Registers both broadcast receivers immediately, so the caller must call unInit when done.
     */
    public AppUpgradeManager(Context context, AppUpgrade appUpgrade) {
        mContext = context;
        mAppUpgrade = appUpgrade;
        init();
    }

    public void init() {
        // Putting the version in the name gives each version its own file, which the reuse check
        // in downloadApk relies on.
        apkName = "eldatia-student_v" + mAppUpgrade.getVersionName() + ".apk";

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String dirPath = file.getAbsolutePath();

        // Avoids a doubled separator if the directory path already ends with one.
        downloadApkPath = dirPath + (dirPath.endsWith(File.separator) ? "" : File.separator) + apkName;

        downloaderReceiver = new DownloadReceiver();
        notificationClickReceiver = new NotificationClickReceiver();

        // Both receivers hear every app's downloads; they compare against the stored task id to
        // pick out this one.
        mContext.registerReceiver(downloaderReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        mContext.registerReceiver(notificationClickReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

    }

    /**
     * After this, mContext is null, so the Handler's progress branch returns early.
     */
    public void unInit() {
        if (downloaderReceiver != null)
            mContext.unregisterReceiver(downloaderReceiver);

        if (notificationClickReceiver != null)
            mContext.unregisterReceiver(notificationClickReceiver);

        // Runs before downloadObserver is cleared, because unregisterContentObserver does nothing
        // once the observer is null.
        unregisterContentObserver();
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdownNow();

        mContext = null;
        downloadObserver = null;
    }

    /**
     * Returns silently without a context, upgrade info or file URL. On Wi-Fi it downloads at once;
     * otherwise a dialog asks first, and only its positive button starts the download.
     */
    public void doUpdate() {
        if (mContext == null || mAppUpgrade == null || TextUtils.isEmpty(mAppUpgrade.getFileUrl())) {
            return;
        }
        if (DeviceUtils.isWifiOpen(mContext)) {
            downloadApk();
        } else {
            new AlertDialog
                    .Builder(mContext)
                    .setTitle("流量提醒")
                    .setMessage("您当前使用的不是wifi，更新会产生一些网络流量，是否继续下载？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        downloadApk();
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * 下载更新安装包
     */
    private void downloadApk() {
        Timber.e("[AppUpgradeManager] downloadApk====");
        boolean isOnline = DeviceUtils.hasInternet(mContext);
        if (!isOnline) {
            if (!isCheckLatestVersionBackground) {
                ArmsUtils.makeText(mContext, "无法连接网络，请您检查后重试");
            }
            return;
        }

        //判断本地是否已经下载过最新版本的安装包，如果已经下载了，则直接进行安装操作，不再执行下载
        //公共下载目录里的同名文件也可能是别的应用放的：须是本应用、与本应用同一签名
        File localFile = new File(downloadApkPath);
        // The archive must parse, match the expected versionName and pass isSignedAsThisApp; then
        // the plain path is sent for installation and no download starts.
        if (localFile.exists()) {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageArchiveInfo(downloadApkPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (packageInfo != null && mAppUpgrade.getVersionName().equals(packageInfo.versionName) && isSignedAsThisApp(packageInfo)) {
                downLoadHandler.obtainMessage(WHAT_ID_INSTALL_APK, downloadApkPath).sendToTarget();
                Timber.e("下载过安装包，直接安装");
                return;
            }
        }
        // Reached only when the checks above failed, so a stale, unreadable or foreign file of the
        // same name is removed before downloading again.
        File tempFile = new File(downloadApkPath);
        if (tempFile.exists()) {
            boolean isDelSuc = tempFile.delete();
            Timber.e("[currentIsLatest] isDelSuc=%b", isDelSuc);
        }

        if (downloader == null)
            downloader = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

        //判断DownloadManager是否正在下载最新版本的安装包
        DownloadManager.Query query = new DownloadManager.Query();
        // If the stored task is still pending, running or paused, the method returns, so repeated
        // calls never enqueue a second download.
        long currentDownloadTaskId = getDownloadTaskId();
        Timber.e("[downloadApk]setFilterById:%d", currentDownloadTaskId);
        query.setFilterById(currentDownloadTaskId);

        Cursor cursor = downloader.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int currentStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (DownloadManager.STATUS_PENDING == currentStatus
                    || DownloadManager.STATUS_RUNNING == currentStatus
                    || DownloadManager.STATUS_PAUSED == currentStatus
                    ) {
                cursor.close();
                return;
            }
        }
        if (cursor != null) cursor.close();

        // The observer is created once; its constructor also creates the polling executor.
        if (downloadObserver == null) {
            downloadObserver = new DownloadChangeObserver();
        }
        registerContentObserver();

        String downloadUriString = mAppUpgrade.getFileUrl();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUriString));
        request.setVisibleInDownloadsUi(true);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);


        request.setAllowedOverRoaming(false);
        request.setMimeType("application/vnd.android.package-archive");
        // The system notification is hidden; progress is shown through the Handler instead.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // 允许被系统媒体扫描到
        request.allowScanningByMediaScanner();

        // Without mounted storage the system picks the location; installation still works because
        // DownloadReceiver uses COLUMN_LOCAL_URI, not downloadApkPath.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //设置存储的本地文件夹，这里也可以不设置
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    apkName);
        }

        long taskId = downloader.enqueue(request);
        // Persisted so that later downloadApk calls, both receivers and the polling task compare
        // against this task.
        setDownloadTaskId(taskId);
        Timber.e("[downloadApk]saveDownloadTaskId:%d", taskId);

        // Only "0" gets this toast; forced upgrades show progress through EventBus.
        if ("0".equals(mAppUpgrade.getIsForce())) {
            ArmsUtils.makeText(mContext, "正在后台下载更新");
        }

    }

    /**
     * May run on the polling thread; it only queries and hands arg1 = downloaded and arg2 = total
     * bytes to the main-thread Handler.
     */
    public void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(getDownloadTaskId());
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(WHAT_ID_DOWNLOAD_INFO, bytesAndStatus[0], bytesAndStatus[1]));
    }

    /**
     * 通过query查询下载状态，包括已下载数据大小和总大小
     *
     * @param downloadId 下载任务id
     * @return {已下载大小, 总大小, 0}，未查到时大小为-1
     */
    public int[] getBytesAndStatus(long downloadId) {
        // Sizes default to -1, which the Handler ignores, when the task is not found.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloader.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.e("[AppUpgradeManager] DownloadReceiver onReceive====");
            // The manager is only set by downloadApk, so a null manager means this instance never
            // enqueued a download.
            if(downloader == null){
                return;
            }
            // A missing extra yields 0, which fails the id comparison and is ignored.
            long downloadTaskId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long saveDownloadId = getDownloadTaskId();
            Timber.e("[DownloadReceiver] completeId=%d, downloadTaskId=%d", downloadTaskId, saveDownloadId);
            if (downloadTaskId != saveDownloadId) return;//获取下载完成的id，与本地存储的下载id比较，判断是否为当前下载任务

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(saveDownloadId);
            Cursor cursor = downloader.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {
                    Timber.e("[AppUpgradeManager] download finish!");
                    // Sends one last progress message (downloaded equals total, so 100%) before
                    // installation, since the polling task stops itself without sending 100.
                    updateProgress();
                    String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    downLoadHandler.obtainMessage(WHAT_ID_INSTALL_APK, uriString).sendToTarget();
                } else {
                    // Any final status other than successful, such as failed, ends here.
                    ArmsUtils.makeText(mContext, "下载App最新版本失败!");
                    Timber.e("[DownloadReceiver]下载最新版本失败!");
                }
            }
            if (cursor != null) cursor.close();
        }

    }

    /**
     * Runs every 200 ms on the executor thread. At 100% it cancels its own future without sending,
     * leaving the final update to DownloadReceiver; in every other case, including unknown sizes,
     * it calls updateProgress.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long downloadTaskId = getDownloadTaskId();
            int[] bytesAndStatus = getBytesAndStatus(downloadTaskId);
            if (bytesAndStatus[0] >= 0 && bytesAndStatus[1] > 0) {
                int progress = (int) (((float) bytesAndStatus[0] / bytesAndStatus[1]) * 100);
                if (progress >= 100) {
                    // 下载完成，不再定时查询
                    if (progressFuture != null) progressFuture.cancel(false);
                    return;
                }
            }

            updateProgress();

        }
    };

    public class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver() {
            // onChange is delivered through downLoadHandler, so it runs on the main thread.
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {

            // 每次变化都会通知：只在还没有定时查询时安排一个（unInit 之后不再安排）
            if (!scheduledExecutorService.isShutdown() && (progressFuture == null || progressFuture.isDone())) {
                // Changes arrive many times per download, so only one polling task exists at a
                // time. After it cancels itself, isDone is true and a later download's changes
                // schedule a new one.
                progressFuture = scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0L, 200, TimeUnit.MILLISECONDS);
            }

        }
    }

    /**
     * 安装App
     */
    public void installAPKFile() {
        Timber.e("[AppUpgradeManager] installAPKFile====");
        if (TextUtils.isEmpty(uriDownload)) {
            ArmsUtils.makeText(mContext, "App安装文件不存在!");
            return;
        }

        // For a file: URI this yields its path; for a plain path string it yields the path
        // unchanged.
        File apkFile = new File(Uri.parse(uriDownload).getPath());
        if (!apkFile.exists()) {
            ArmsUtils.makeText(mContext, "App安装文件不存在!");
            return;
        }
        Intent intent = new Intent();
        Uri uri;
        // From Android N, exposing a file: URI to another app throws, so a FileProvider content
        // URI is used, readable by the installer through FLAG_GRANT_READ_URI_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.eldatia.student.fileprovider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        Timber.e("apkFileUri=%s", uri.toString());
        // Needed because mContext need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            DownloadNotificationHelper.cancelNotification(mContext);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e("installAPKFile exception:%s", e.toString());
        } finally {
            // Runs in finally, so a forced upgrade closes the upgrade popup and exits the app even
            // if no installer activity was found.
            if ("1".equals(mAppUpgrade.getIsForce())) {
                Activity activity = CommonUtils.scanForActivity(mContext);
                if (activity != null) {
                    // 设置页的“检查更新”也会走到这里
                    if (activity instanceof SettingActivity) {
                        ((SettingActivity) activity).dismissUpgradePop();
                    } else {
                        ((MainTabActivity) activity).dismissUpgradePop();
                    }
                    ArmsUtils.exitApp();
                }
            }
        }
    }


    public void registerContentObserver() {
        if (downloadObserver != null) {
            // 给下载的文件注册内容观察者
            mContext.getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), true,
                    downloadObserver);
        }
    }

    public void unregisterContentObserver() {
        if (downloadObserver != null) {
            // 注销
            mContext.getContentResolver().unregisterContentObserver(
                    downloadObserver);
        }
    }

    /**
     * 安装包须是本应用的，且与本应用同一签名
     */
    private boolean isSignedAsThisApp(PackageInfo packageInfo) {
        try {
            // Needs both the same package name and signature arrays that are equal element by
            // element, in order; if this app's own info can't be read, the result is false.
            Signature[] own = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return mContext.getPackageName().equals(packageInfo.packageName) && own != null && Arrays.equals(own, packageInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public long getDownloadTaskId() {
        // Shared preferences hold only the most recent task id, which setDownloadTaskId overwrites
        // on each enqueue.
        return CommonUtils.getLongForShare(mContext, EldaTiaConstants.SharePre.DOWNLOAD, EldaTiaConstants.SharePre.DOWNLOAD_ID);
    }

    public void setDownloadTaskId(long downloadId) {
        CommonUtils.setLongForShare(mContext, EldaTiaConstants.SharePre.DOWNLOAD, EldaTiaConstants.SharePre.DOWNLOAD_ID, downloadId);
    }

    public class NotificationClickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.e("[AppUpgradeManager] NotificationClickReceiver onReceive====");
            long[] extraDownloadIds = intent
                    .getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            long downloadTaskId = getDownloadTaskId();
            // Opens the system downloads page when the clicked ids include the stored task, or
            // when the broadcast carries no ids at all.
            if (extraDownloadIds != null && extraDownloadIds.length > 0) {
                for (long id : extraDownloadIds) {
                    if (id == downloadTaskId) {
                        openDownloadsPage(mContext);
                        break;
                    }
                }
            } else {
                openDownloadsPage(mContext);
            }
        }

        //启动手机自带下载器
        public void openDownloadsPage(Context context) {
            Intent pageView = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            pageView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pageView);
        }
    }
}
