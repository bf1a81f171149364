/*
 * Holds the state of one owner's COS transfers: context, TransferManager, bucket name and local
 * download directory are fixed at construction. objectKey and the current upload and download
 * tasks are mutable fields. The tasks start as null.
 */
package unnamed;

import android.content.Context;

import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * cos上传所有者类。
 *
 */
public final class CosUploadOwner {

    public final Context context;
    public final TransferManager transferManager;

    public final String bucketName;
    public final String downloadDir;
    public String objectKey;
    public COSXMLUploadTask uploadTask;
    public COSXMLDownloadTask downloadTask;

    public CosUploadOwner(Context context,
                          TransferManager transferManager,
                          String bucket,
                          String downSavePathDir) {
        // bucket and downSavePathDir are checked for null here; context and transferManager are
        // stored unchecked.
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        Intrinsics.checkNotNullParameter(downSavePathDir, "downSavePathDir");
        this.context = context;
        this.transferManager = transferManager;
        this.bucketName = bucket;
        this.downloadDir = downSavePathDir;
        this.objectKey = "";
    }
}
