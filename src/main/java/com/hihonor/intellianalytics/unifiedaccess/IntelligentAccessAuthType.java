package com.hihonor.intellianalytics.unifiedaccess;

/**
 * 接入服务认证类型
 *
 * 该类是接入服务认证方式枚举
 *
 * 该类是权限认证类型，该类返回包含{@link com.hihonor.intellianalytics.unifiedaccess.access.IntelligentAccessContext}中，用于判断发送请求的方式
 */
public enum IntelligentAccessAuthType {
    /**
     * AK, SK认证
     */
    AK_SK,

    /**
     * PKI公钥基础设施认证
     */
    PKI
}
