/*
 * Describes one download task: its source URL and request data, the target path and name, byte
 * counts, flags and timestamps, plus a check of whether the file is complete on disk.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class DownloadInfo2 {
    public Map params;
    public Map headers;
    public String userID;
    public String taskID;
    public String url;
    public String filePath;
    public String fileName;
    public long fileSize;
    public long downloadSize;
    public boolean useWifiOnly;
    public long createTime;
    public long modifyTime;
    public long completeTime;
    public boolean supportsResume;

    /**
     * The path is filePath and fileName joined with no separator added, so filePath must end in
     * one, as in "/sdcard/dl/" + "a.apk". A download counts as complete only when that file exists
     * and downloadSize equals a nonzero fileSize, so with both sizes at 0 the result is false.
     */
    public final boolean isDownloadComplete() {
        File file = new File(this.filePath + this.fileName);
        return file.exists() && this.downloadSize == this.fileSize && this.fileSize != 0L;
    }

    @Override
    public final String toString() {
        return "DownloadInfo{"
                + "params="
                + this.params
                + ", headers="
                + this.headers
                + ", userID='"
                + this.userID
                + '\''
                + ", taskID='"
                + this.taskID
                + '\''
                + ", url='"
                + this.url
                + '\''
                + ", filePath='"
                + this.filePath
                + '\''
                + ", fileName='"
                + this.fileName
                + '\''
                + ", fileSize="
                + this.fileSize
                + ", downloadSize="
                + this.downloadSize
                + ", useWifiOnly="
                + this.useWifiOnly
                + ", createTime="
                + this.createTime
                + ", modifyTime="
                + this.modifyTime
                + ", completeTime="
                + this.completeTime
                + '}';
    }
}
