package unnamed;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * The file download engine that FileDownloadManager drives: one shared list of DownloadTasks, their
 * settings (DownloadConfig) and the listener that reports their states. Used by its callers
 * (FileDownloadManager, DownloadTask, PauseTaskCoroutine, DownloadCoroutine's start steps).
 */
public final class DownloadServiceHolder {
    private static final DownloadServiceHolder INSTANCE = new DownloadServiceHolder();

    public final Object lock = new Object();
    public volatile Object config = new DownloadConfig();
    public final CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    /** "users" stands for every user's downloads. */
    public String userId = "users";
    public TaskListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Saves and deletes the tasks' records one at a time (DownloadTask). */
    public final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();
    /** The id of the download keep-alive job, given at initialization. */
    public int jobId;

    public static DownloadServiceHolder getInstance() {
        return INSTANCE;
    }

    /** The task whose id is taskId, or null when none is registered (GetDownloadInfoContinuation). */
    public DownloadTask getSingleTaskById(String taskId) {
        synchronized (this.lock) {
            for (DownloadTask task : this.tasks) {
                if (task.getTaskID().equals(taskId)) {
                    return task;
                }
            }
            return null;
        }
    }

    /**
     * Sets the engine up once: a pool of maxTasks download threads and the listener of every task;
     * the first call restores the tasks saved in the engine's records (DispatchRunnable's restore).
     */
    public boolean initialize(int maxTasks, int jobId, TaskListener listener) {
        synchronized (this.lock) {
            DownloadConfig downloadConfig = (DownloadConfig) this.config;
            if (downloadConfig.client == null) {
                downloadConfig.client = Executors.newFixedThreadPool(maxTasks);
            }
            if (NetworkManager.networkClient == null) {
                NetworkManager.networkClient = new NetworkManager(new OkHttpClient());
            }
            this.jobId = jobId;
            boolean restore = this.listener == null;
            this.listener = listener;
            if (restore) {
                new DispatchRunnable(-1, this, null).run();
            }
            return true;
        }
    }

    /**
     * Starts (or resumes) the download of url into Download/QuickFind/, named after the URL's last
     * path segment; the task id is the MD5 of url, folder and name, so the same file keeps its task.
     */
    public boolean start(String url, boolean wifiOnly) {
        String directory = StringFormat.joinPath(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                "/QuickFind/");
        List<String> segments = Uri.parse(url).getPathSegments();
        String fileName = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        if (fileName != null) {
            fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        }
        if (fileName == null || fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
            fileName = "file_" + System.currentTimeMillis();
        }
        String taskId = md5(url + "-" + directory + "-" + fileName);
        synchronized (this.lock) {
            DownloadTask existing = getSingleTaskById(taskId);
            if (existing != null) {
                existing.start();
                return true;
            }
            DownloadInfo2 info = new DownloadInfo2();
            info.params = new HashMap();
            info.headers = new HashMap();
            info.userID = this.userId;
            info.taskID = taskId;
            info.url = url;
            info.filePath = directory;
            info.fileName = fileName;
            info.useWifiOnly = wifiOnly;
            DownloadTask task = new DownloadTask(((DownloadConfig) this.config).client, info, this.userId, true,
                    this.listener, AppContextHolder2.getAppContext().getCacheDir().getPath());
            this.tasks.add(task);
            task.start();
            return true;
        }
    }

    private static String md5(String text) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hash = new StringBuilder();
        for (byte b : md5.digest(text.getBytes(StandardCharsets.UTF_8))) {
            hash.append(String.format("%02x", b & 255));
        }
        return hash.toString();
    }
}
