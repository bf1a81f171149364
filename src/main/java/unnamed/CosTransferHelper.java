/*
 * Keeps process-wide COS upload state in static fields and hands out one CosUploadOwner per task
 * id. getUploadTask gives null until both appContext and transferManager have been set; after that
 * it builds an owner from the context, the manager, a region and the current bucket, and caches it
 * in taskCache for later calls with the same id.
 */
package unnamed;

import android.content.Context;

import com.hihonor.obs.cloud.data.CosAuthInfo;
import com.hihonor.obs.crossdevice.data.TempSecretKey;
import com.tencent.cos.xml.transfer.TransferManager;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class CosTransferHelper {

    public static CosAuthInfo authInfo;

    public static Context appContext;

    public static TempSecretKey tempKey;

    public static volatile TransferManager transferManager;
    public static volatile boolean isEnabled = true;

    public static String bucket = "";

    public static String region = "";

    public static final Lazy scopeLazy = kotlin.LazyKt.lazy(DownloadManager2::new);

    public static final ConcurrentHashMap taskCache = new ConcurrentHashMap();

    public static DownloadManager2 getScope() {
        return (DownloadManager2) scopeLazy.getValue();
    }

    /**
     * An owner already cached for taskId is returned as is, so a different regionOverride or a
     * changed bucket has no effect on a taskId seen before.
     */
    public static final CosUploadOwner getUploadTask(String taskId, String regionOverride) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Context context = appContext;
        CosUploadOwner uploadTask = null;
        if (context != null) {
            TransferManager manager = transferManager;
            if (manager != null) {
                // A null override falls back to the shared region, which is an empty string by
                // default.
                if (regionOverride == null) {
                    regionOverride = region;
                }
                String bucketName = bucket;
                ConcurrentHashMap concurrentHashMap = taskCache;
                Object task = concurrentHashMap.get(taskId);
                if (task == null) {
                    task = new CosUploadOwner(context, manager, regionOverride, bucketName);
                    // putIfAbsent settles races: if another thread stored an owner first, that one
                    // is used and the instance built here is dropped.
                    Object existing = concurrentHashMap.putIfAbsent(taskId, task);
                    if (existing != null) {
                        task = existing;
                    }
                }
                uploadTask = (CosUploadOwner) task;
            }
        }
        return uploadTask;
    }
}
