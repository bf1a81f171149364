// Stand-in for the Tencent Cloud COS (object storage) SDK CosXmlRequest, which no registry serves: a storage request (bucket, object key).
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
    protected String bucket;
    protected String cosPath;

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
