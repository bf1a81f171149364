// Stand-in for the Tencent Cloud CLS log producer AsyncProducerConfig, which no registry serves: the producer settings (endpoint and credentials).
package com.tencentcloudapi.cls.android.producer;

import android.content.Context;

public class AsyncProducerConfig {
    private final Context context;
    private final String endpoint;
    private String secretId;
    private String secretKey;
    private String securityToken;

    public AsyncProducerConfig(Context context, String endpoint, String secretId, String secretKey, String securityToken,
            String sourceIp) {
        this.context = context;
        this.endpoint = endpoint;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void resetSecurityToken(String secretId, String secretKey, String securityToken) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.securityToken = securityToken;
    }
}
