/*
 * Runs one resumable HTTP download on an executor thread, writing into a per-user temp file under
 * the cache directory and renaming it to filePath plus fileName when the body ends. start checks
 * completion and the network, then submits this runnable. run calls download, which may first send
 * a probe request for size and range support, then requests the body, with a Range header when the
 * temp file exists, and copies it in 8 KB chunks. pause, destroy and onNetStateSwitch set volatile
 * flags that the copy loop checks before each write, and progress is stored through the DbHelper
 * download DAO.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.hihonor.search.base.listener.NetworkStateManager;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

public final class DownloadTask implements Runnable {
    /**
     * RandomAccessFile mode: read and write, with every content update written synchronously to
     * the storage device.
     */
    private static final String ACCESS_MODE = "rwd";
    private static final int LENGTH_FILE_NAME = 9;
    private static final String TAG = "DownloadTask";
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private TaskListener downloadListener;
    private boolean isDestroy = false;
    /**
     * Allows a single automatic retry after a socket failure; it is never set back to true in this
     * class.
     */
    private boolean isRetry = true;
    private Executor mPool;
    private DownloadInfo2 mInfo;
    /**
     * Volatile because pause and onNetStateSwitch run on other threads while the copy loop reads
     * these flags.
     */
    private volatile boolean mIsPause;
    private volatile boolean mIsPauseByNetwork;
    private String mCacheDir;
    /**
     * Canonical path of <userId>_<taskID>.tmp in cacheDir joined with /temp; stays null if the
     * first getCanonicalPath call fails.
     */
    private String mTempPath;
    private String mUserId;

    public DownloadTask(Executor executor, DownloadInfo2 downloadInfo, String userId, boolean scheduleInit, TaskListener taskListener, String cacheDir) {
        this.mPool = executor;
        this.mInfo = downloadInfo;
        this.mUserId = userId;
        this.downloadListener = taskListener;
        this.mCacheDir = cacheDir;
        getTempPath(cacheDir);
        // The DelayedTaskRunnable gets code 0 here and code 1 in destroy; it runs on the service's
        // database executor, off the caller's thread.
        if (scheduleInit) {
            DownloadServiceHolder.getInstance().dbExecutor.submit(new DelayedTaskRunnable(this, 0));
        }
    }

    public static void runDeleteDownloadInfo(DownloadTask task) {
        task.deleteDownloadInfo();
    }

    private HashMap<String, String> addHeaders(boolean resume) {
        HashMap<String, String> hashMap = new HashMap<>();
        Map<String, String> headers = this.mInfo.headers;
        for (String key : headers.keySet()) {
            hashMap.put(key, headers.get(key));
        }
        // On resume, the Range header is built from "bytes=", the saved downloadSize and "-",
        // asking for the rest of the body from that offset.
        if (resume) {
            hashMap.put("Range", StringUtils3.concatLongString("bytes=", this.mInfo.downloadSize, "-"));
        }
        return hashMap;
    }

    private String addParams(String url) {
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        Map<String, String> params = this.mInfo.params;
        for (String key : params.keySet()) {
            buildUpon.appendQueryParameter(key, params.get(key));
        }
        return buildUpon.build().toString();
    }

    public static void runSaveDownloadInfo(DownloadTask task) {
        task.saveDownloadInfo();
    }

    private boolean canDownloadInCurrentNetwork() {
        if (!((DownloadConfig) DownloadServiceHolder.getInstance().config).wifiOnlyEnabled) {
            return true;
        }
        // Wi-Fi is required only when both the global wifiOnlyEnabled switch and the task's
        // useWifiOnly flag are set.
        if (!this.mInfo.useWifiOnly) {
            return true;
        }
        return NetworkStateManager.isWifiType(NetworkStateManager.getNetworkType());
    }

    private void checkAndCreateTempDirectory() {
        if (TextUtils.isEmpty(this.mTempPath)) {
            return;
        }
        String tempPath = this.mTempPath;
        // If the temp file's parent directory no longer exists, getTempPath recreates it and
        // recomputes the path.
        if (!new File(tempPath.substring(0, tempPath.lastIndexOf(File.separator))).exists()) {
            getTempPath(this.mCacheDir);
        }
    }

    private void download() {
        // A pause set before the worker started makes this run a no-op.
        if (this.mIsPause) {
            return;
        }
        checkAndCreateTempDirectory();
        if (shouldPauseDueToWifiRestriction()) {
            return;
        }
        // Marks the task as downloading for isDownLoading and start; the finally block clears it
        // on every exit from the try.
        this.mInfo.supportsResume = true;

        InputStream byteStream = null;
        RandomAccessFile randomAccessFile = null;

        try {
            // Probe mode sends one request without extra headers to learn range support, the total
            // size, and whether the saved file is already complete.
            if (((DownloadConfig) DownloadServiceHolder.getInstance().config).probeEnabled) {
                Response<ResponseBody> response = getResponse(new HashMap<>());
                if (response.body() == null) {
                    Log.e(TAG, "firstResponseBody is null ! url = " + this.mInfo.url);
                    this.downloadListener.onError(this.mInfo, new Throwable("firstResponseBody is null"));
                    return;
                }

                File file = new File(this.mTempPath);
                handleDownloadResponse(response.headers(), file);

                ResponseBody responseBody = response.body();
                long contentLength = responseBody.contentLength();

                // OkHttp reports -1 for an unknown length, so both unknown and empty bodies end
                // here, with the temp file deleted and a zero size saved.
                if (contentLength <= 0) {
                    if (file.exists()) file.delete();
                    this.mInfo.downloadSize = 0L;
                    saveDownloadInfo();
                    this.downloadListener.onError(this.mInfo, new IOException("Terminate the download process, contentLength: " + contentLength));
                    responseBody.close();
                    return;
                }

                // Size already matches and the temp file exists, so the probe response is
                // finalised without a second request.
                if (this.mInfo.downloadSize == contentLength && file.exists()) {
                    downloadSuccess(getHeaderValue(response.headers(), "Content-Disposition"),
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(getHeaderValue(response.headers(), "Content-Type")));
                    responseBody.close();
                    return;
                }
                // fileSize is recorded only in probe mode; getUptimeMillis and destroy compare
                // downloadSize against it.
                this.mInfo.fileSize = contentLength;
                responseBody.close();
            }

            File tempFile = new File(this.mTempPath);
            // The resume decision rests only on the temp file existing; without probe mode, the
            // saved downloadSize is used unchecked.
            boolean shouldResume = tempFile.exists();

            Response<ResponseBody> response = getResponse(addHeaders(shouldResume));
            if (response.body() == null) {
                Log.e(TAG, "secondResponseBody is null ! url = " + this.mInfo.url);
                this.downloadListener.onError(this.mInfo, new Throwable("secondResponseBody is null"));
                return;
            }

            randomAccessFile = new RandomAccessFile(this.mTempPath, ACCESS_MODE);

            // Writes continue where the Range request starts: a saved size of 4096 puts 4096 in
            // the header and seeks to byte 4096. If the probe reset the size to 0, the request
            // starts at 0 and the file is overwritten from its start.
            if (shouldResume) {
                randomAccessFile.seek(this.mInfo.downloadSize);
            } else {
                // A fresh file starts from zero, and the reset is saved so the stored record
                // matches the empty file.
                this.mInfo.downloadSize = 0L;
                saveDownloadInfo();
            }

            ResponseBody responseBody = response.body();
            byteStream = responseBody.byteStream();

            byte[] buffer = new byte[8192];
            int length;
            long lastUpdateTime = SystemClock.uptimeMillis();

            while ((length = byteStream.read(buffer)) != -1) {
                // The flags are checked after each read and before its write, so a pause stops
                // within one 8 KB chunk. The chunk just read is dropped, and because downloadSize
                // counts only written bytes, a resume requests it again.
                if (this.mIsPause || this.mIsPauseByNetwork) {
                    Log.i(TAG, "mIsPause = " + this.mIsPause + " mIsPauseByNetwork = " + this.mIsPauseByNetwork);
                    // Skipped once destroy has been called, so progress from a destroyed task is
                    // not stored.
                    if (!this.isDestroy) saveDownloadInfo();
                    this.downloadListener.onStart(this.mInfo);
                    responseBody.close();
                    randomAccessFile.close();
                    byteStream.close();
                    return;
                }
                randomAccessFile.write(buffer, 0, length);
                this.mInfo.downloadSize += (long) length;
                lastUpdateTime = getUptimeMillis(lastUpdateTime);
            }

            String contentDisposition = getHeaderValue(response.headers(), "Content-Disposition");
            downloadSuccess(contentDisposition,
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(getHeaderValue(response.headers(), "Content-Type")));
            responseBody.close();

        } catch (Exception e) {
            if (!this.isDestroy) saveDownloadInfo();
            // The match is on the class name text, so java.net.SocketException qualifies but
            // SocketTimeoutException does not. The retry reruns download on this same thread after
            // progress has been saved.
            if (!this.isDestroy && this.isRetry && e.getClass().toString().contains("SocketException")) {
                Log.e(TAG, "Download failed: connection interrupted, retrying");
                this.isRetry = false;
                download();
            } else {
                Log.e(TAG, "Download failed: " + e.getMessage());
                this.downloadListener.onError(this.mInfo, e);
            }
        } finally {
            // Safely close resources
            try {
                if (randomAccessFile != null) randomAccessFile.close();
                if (byteStream != null) byteStream.close();
            } catch (IOException e) {
                Log.e(TAG, "close file error: " + e.getMessage());
            }
            // Clears the downloading flag even on failure, so start can be called again.
            this.mInfo.supportsResume = false;
        }
    }

    private void downloadSuccess(String contentDisposition, String extension) {
        String responseFileName = getResponseFileName(contentDisposition);
        // Fallback name built from uptime and the MIME extension: uptime 123456 with extension pdf
        // gives 123456.pdf.
        String fileName = SystemClock.uptimeMillis() + "." + extension;
        if (!TextUtils.isEmpty(responseFileName)) {
            // Takes the text after the first "=" of the decoded name, reduced to its last path
            // segment. With no "=", indexOf gives -1 and the whole name is kept, so report.pdf
            // stays report.pdf.
            String baseName = lastPathSegment(responseFileName.substring(responseFileName.indexOf("=") + 1));
            if (baseName != null) {
                fileName = baseName;
            }
        }
        // A name already in mInfo wins; the response or fallback name is used only when it is
        // empty.
        if (TextUtils.isEmpty(this.mInfo.fileName)) {
            this.mInfo.fileName = fileName;
        }
        String targetPath = this.mInfo.filePath + this.mInfo.fileName;
        String tempPath = this.mTempPath;
        File file = new File(targetPath);
        String renamedName = "";
        // On a clash, the local date and time go in before the last dot, using YEAR, MONTH
        // (zero-based, hence +1), DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND. So a.pdf becomes
        // a(<year>-<month>-<day> <hour>_<minute>_<second>).pdf, with no zero padding.
        if (file.exists()) {
            Calendar calendar = new GregorianCalendar();
            StringBuilder builder = new StringBuilder();
            builder.append(calendar.get(1));
            builder.append("-");
            builder.append(calendar.get(2) + 1);
            builder.append("-");
            builder.append(calendar.get(5));
            builder.append(" ");
            builder.append(calendar.get(11));
            builder.append("_");
            builder.append(calendar.get(12));
            builder.append("_");
            builder.append(calendar.get(13));
            String timestamp = builder.toString();
            if (targetPath.contains(".")) {
                targetPath = targetPath.substring(0, targetPath.lastIndexOf(".")) + "(" + timestamp + ")" + targetPath.substring(targetPath.lastIndexOf("."));
            } else {
                targetPath = targetPath + "(" + timestamp + ")";
            }
            file = new File(targetPath);
        }
        File tempFile = new File(tempPath);
        String parentPath = targetPath.substring(0, targetPath.lastIndexOf("/"));
        File parentDir = new File(parentPath);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        // renameTo reports failure by returning false, which leaves renamedName empty for the
        // error path below.
        if (tempFile.renameTo(file)) {
            renamedName = file.getName();
        }
        if (!TextUtils.isEmpty(renamedName)) {
            if (!renamedName.equals(this.mInfo.fileName)) {
                this.mInfo.fileName = renamedName;
            }
            this.mInfo.completeTime = System.currentTimeMillis();
            saveDownloadInfo();
            this.mInfo.supportsResume = false;
            this.downloadListener.onComplete(this.mInfo);
            return;
        }
        // On rename failure, the temp file is removed and downloadSize is reset here without being
        // saved, so a new start begins from zero.
        File staleTempFile = new File(this.mTempPath);
        if (staleTempFile.exists()) {
            boolean deleted = staleTempFile.delete();
            if (!deleted) {
                Log.w(TAG, "Failed to delete temp file");
            }
        }
        this.mInfo.downloadSize = 0L;
        this.downloadListener.onError(this.mInfo, new IOException("Failed to rename the downloaded file"));
    }

    private static String lastPathSegment(String name) {
        // Cuts at whichever of '/' or '\' comes last: a/b\c.txt gives c.txt, while dir/ gives an
        // empty name and so null.
        String baseName = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName)) {
            return null;
        }
        return baseName;
    }

    private String getHeaderValue(Headers headers, String name) {
        if (headers == null) {
            Log.e(TAG, "headers is null");
            return "";
        }
        // OkHttp's Headers.get returns null for an absent header, so callers can receive null as
        // well as the empty string.
        return headers.get(name);
    }

    private Response<ResponseBody> getResponse(HashMap<String, String> headers) throws IOException {
        String url = addParams(this.mInfo.url);
        if (NetworkManager.networkClient == null) {
            Log.e("NetworkManager", "networkClient is null");
        }
        // Runs the Retrofit call synchronously on the current thread; network failures surface as
        // IOException to the catch in download.
        return NetworkManager.networkClient.getRetrofit().create(DownloadApi.class).getFile(url, headers).execute();
    }

    private String getResponseFileName(String contentDisposition) {
        // Example: attachment; filename="a%20b.pdf" yields "a%20b.pdf", which decodes to "a b.pdf"
        // and then loses its quotes to give a b.pdf. URLDecoder also turns '+' into a space.
        if (contentDisposition != null && contentDisposition.length() > 9 && contentDisposition.contains("filename=")) {
            try {
                // "filename=" is present, so +9 starts right after it, inside or at the end of the
                // string.
                return URLDecoder.decode(contentDisposition.substring(contentDisposition.indexOf("filename=") + 9), "UTF-8").replaceAll("\"", "");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "getResponseFileName error", e);
                return null;
            }
        }
        return null;
    }

    private void getTempPath(String cacheDir) {
        String tempDir = StringFormat.joinPath(cacheDir, "/temp");
        File file = new File(tempDir);
        if (!file.exists() && !file.mkdirs()) {
            Log.e(TAG, "Failed to create temp directory: " + tempDir);
        }

        try {
            File tempFile = new File(tempDir, this.mUserId + "_" + this.mInfo.taskID + ".tmp");
            // On IOException, mTempPath keeps its previous value, which is null on the first call.
            this.mTempPath = tempFile.getCanonicalPath();
        } catch (IOException e) {
            Log.e(TAG, "Failed to get temp path", e);
        }
    }

    /**
     * Reports progress rather than returning uptime. When probe mode has set fileSize, onPause
     * fires once more than 500 ms of System.currentTimeMillis time have passed since lastTime, or
     * once progress reaches 100, and the report time is returned. Worked: 512 of 1024 bytes gives
     * 50.
     */
    private long getUptimeMillis(long lastTime) {
        if (((DownloadConfig) DownloadServiceHolder.getInstance().config).probeEnabled) {
            DownloadInfo2 info = this.mInfo;
            int progress = (int) (((((float) info.downloadSize) * 1.0f) / ((float) info.fileSize)) * 100.0f);
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastTime > 500 || progress >= 100) {
                this.downloadListener.onPause(this.mInfo);
                return currentTimeMillis;
            }
            return lastTime;
        }
        return lastTime;
    }

    private void handleDownloadResponse(Headers headers, File file) {
        // Unless the server shows range support, the saved offset is dropped and the download
        // restarts.
        if (!isResponseSupportBreakpoint(headers)) {
            this.mInfo.downloadSize = 0L;
            if (((DownloadConfig) DownloadServiceHolder.getInstance().config).verboseLog) {
                Log.e(TAG, "file is not support breakpoint download ! url=" + this.mInfo.url);
                return;
            }
            return;
        }

        // With range support, the offset is kept only if the temp file exists and its length
        // equals the saved size: a 3000-byte file against a saved 4096 resets to 0.
        if (!file.exists() || file.length() != this.mInfo.downloadSize) {
            this.mInfo.downloadSize = 0L;
        }
    }

    private boolean isResponseSupportBreakpoint(Headers headers) {
        String contentRange = headers.get("Content-Range");
        String acceptRanges = headers.get("Accept-Ranges");
        // Either header with any non-empty value counts as range support.
        return !TextUtils.isEmpty(contentRange) || !TextUtils.isEmpty(acceptRanges);
    }

    private void deleteDownloadInfo() {
        DbHelper dbHelper = DbHelperHolder.instance;
        String userId = this.mUserId;
        String taskId = this.mInfo.taskID;
        // Both DAO writes lock DbHelper.class, so they are serialised with each other and with any
        // other code holding that lock; failures are logged and never thrown.
        synchronized (DbHelper.class) {
            try {
                dbHelper.database.downloadDao().delete(userId, taskId);
            } catch (Exception e) {
                Log.e("DbHelper", "deleteDownLoadInfo error", e);
            }
        }
    }

    private void saveDownloadInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        DownloadInfo2 info = this.mInfo;
        if (info.createTime == 0) {
            info.createTime = currentTimeMillis;
        }
        info.modifyTime = currentTimeMillis;
        DbHelper dbHelper = DbHelperHolder.instance;
        synchronized (DbHelper.class) {
            try {
                dbHelper.database.downloadDao().save(info);
            } catch (Exception e) {
                Log.e("DbHelper", "saveDownLoadInfo error", e);
            }
        }
    }

    private boolean shouldPauseDueToWifiRestriction() {
        // Reads the network flag already set by start or onNetStateSwitch, rather than checking
        // the network again.
        if (((DownloadConfig) DownloadServiceHolder.getInstance().config).wifiOnlyEnabled && this.mIsPauseByNetwork && this.mInfo.useWifiOnly) {
            Log.e(TAG, "this task can only download in wifi !");
            this.downloadListener.onStart(this.mInfo);
            return true;
        }
        return false;
    }

    public void destroy(boolean deleteFile) {
        // isDestroy is set before pause so the copy loop and the catch block skip saving progress
        // for this task.
        this.isDestroy = true;
        pause();
        DownloadServiceHolder.getInstance().dbExecutor.submit(new DelayedTaskRunnable(this, 1));
        File file = new File(this.mTempPath);
        if (file.exists()) {
            boolean deleted = file.delete();
            Log.e(TAG, "temp file delete state = " + deleted + " url =" + this.mInfo.url);
        }
        // The finished file is removed only when asked and when downloadSize equals fileSize.
        if (deleteFile && this.mInfo.downloadSize == this.mInfo.fileSize) {
            File downloadedFile = new File(this.mInfo.filePath + this.mInfo.fileName);
            if (downloadedFile.exists()) {
                boolean deleted = downloadedFile.delete();
                Log.e(TAG, "download file delete state = " + deleted + " url =" + this.mInfo.url);
            }
        }
    }

    public DownloadInfo2 getDownLoadInfo() {
        return this.mInfo;
    }

    public String getTaskID() {
        return this.mInfo.taskID;
    }

    public boolean isDownLoading() {
        // supportsResume doubles as the downloading flag: set at the start of download, and
        // cleared by pause, onNetStateSwitch and the end of each run.
        return this.mInfo.supportsResume;
    }

    public void onNetStateSwitch(boolean wifiConnected) {
        if (!((DownloadConfig) DownloadServiceHolder.getInstance().config).wifiOnlyEnabled) {
            return;
        }
        // Losing Wi-Fi mid-download sets the network pause, which the copy loop sees before its
        // next write.
        if (this.mInfo.useWifiOnly && !wifiConnected && isDownLoading()) {
            this.mIsPauseByNetwork = true;
            this.mInfo.supportsResume = false;
            this.downloadListener.onStart(this.mInfo);
        }
        // Wi-Fi returning after such a pause resubmits this runnable, which resumes from the temp
        // file when it exists.
        if (this.mInfo.useWifiOnly && wifiConnected && !isDownLoading() && this.mIsPauseByNetwork) {
            this.mIsPauseByNetwork = false;
            this.downloadListener.onResume(this.mInfo);
            this.mPool.execute(this);
        }
    }

    public void pause() {
        this.mIsPause = true;
        // Cleared at once so start can run again without waiting for the worker to stop.
        this.mInfo.supportsResume = false;
        this.downloadListener.onStart(this.mInfo);
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        download();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public void start() {
        // Ignored while a run is in progress, so the same task is not submitted twice.
        if (isDownLoading()) {
            Log.d(TAG, "task " + getTaskID() + "is already downloading !");
            return;
        }
        this.mIsPause = false;
        this.isDestroy = false;
        // Set here from the current network so shouldPauseDueToWifiRestriction can stop the run
        // before any request.
        this.mIsPauseByNetwork = !canDownloadInCurrentNetwork();
        this.downloadListener.onResume(this.mInfo);
        if (this.mInfo.isDownloadComplete()) {
            Log.e(TAG, "file is downloaded!");
            // A complete task is reported complete again unless redownloadCompleted is set, in
            // which case it restarts from zero.
            if (!((DownloadConfig) DownloadServiceHolder.getInstance().config).redownloadCompleted) {
                this.downloadListener.onComplete(this.mInfo);
                return;
            } else {
                this.mInfo.downloadSize = 0L;
            }
        }
        this.mPool.execute(this);
    }

    public void stopAutoDownload() {
        // Clearing the flag stops onNetStateSwitch from resubmitting the task when Wi-Fi returns.
        this.mIsPauseByNetwork = false;
    }
}
