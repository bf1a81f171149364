// Stand-in for the Tencent Cloud COS (object storage) SDK COSXMLTask, which no registry serves: a transfer task that holds its listeners.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

public abstract class COSXMLTask {
    protected CosXmlResultListener resultListener;
    protected CosXmlProgressListener progressListener;

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }
}
