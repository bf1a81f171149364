// Stand-in for the Tencent Cloud COS (object storage) SDK COSXMLUploadTask, which no registry serves: an upload task.
package com.tencent.cos.xml.transfer;

public class COSXMLUploadTask extends COSXMLTask {

}
