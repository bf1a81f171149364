/*
 * X509TrustManager whose client and server checks return without throwing, so every certificate
 * chain passes, and whose accepted-issuer list is empty.
 */
package com.hihonor.servicecore.utils.http

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * @description  自定义X509TrustManager
 *  1. 重写checkClientTrusted方法，不做处理
 *  2. 重写checkServerTrusted方法，不做处理
 *  3. 重写getAcceptedIssuers方法，返回空数组
 *  4. 忽略所有证书，实现信任任意服务端证书
 */
@SuppressLint("TrustAllX509TrustManager", "CustomX509TrustManager")
class TrustAllManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    /**
     * Returning normally means the chain is accepted; only an exception would reject it.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return emptyArray()
    }

    override fun toString(): String {
        return "TrustAllManager"
    }
}
