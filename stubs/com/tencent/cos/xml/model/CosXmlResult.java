// Stand-in for the Tencent Cloud COS (object storage) SDK CosXmlResult, which no registry serves: a storage request result (HTTP code, object URL).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;

    public String getAccessUrl() {
        return accessUrl;
    }
}
