// Stand-in for the Tencent Cloud COS (object storage) SDK COSXMLDownloadTask, which no registry serves: a download task.
package com.tencent.cos.xml.transfer;

public class COSXMLDownloadTask extends COSXMLTask {

}
