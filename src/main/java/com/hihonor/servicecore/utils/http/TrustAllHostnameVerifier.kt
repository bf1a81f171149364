/*
 * HostnameVerifier whose verify returns true for every hostname and session, so a TLS connection
 * using it skips hostname matching.
 */
package com.hihonor.servicecore.utils.http

import android.annotation.SuppressLint
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * @description  自定义HostnameVerifier
 *  1. 重写verify方法
 *  2. 不做host校验
 */
class TrustAllHostnameVerifier : HostnameVerifier {
    @SuppressLint("BadHostnameVerifier")
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return true
    }
}
