// Stand-in for the Tencent Cloud COS (object storage) SDK CosXmlProgressListener, which no registry serves: the progress callback of a transfer.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
