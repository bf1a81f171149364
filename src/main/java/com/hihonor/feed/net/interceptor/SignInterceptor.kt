/*
 * OkHttp interceptor that adds a "sign" header to requests with no interfaceType header and passes
 * all other requests through unchanged. For a signed request it joins the values of the
 * SIGN_FIELDS headers with "|" and signs that string in one of two ways. The
 * verifyDeviceCertificate URL is signed with a device private key that is fetched through
 * HuksUtils and cached in privateKey. Every other URL is signed with HMAC-SHA256, keyed by the
 * sign_key read from the stored JWT token. Both signers return the joined field names and the
 * signature as a pair.
 */
package com.hihonor.feed.net.interceptor

import com.hihonor.feed.net.token.presentation.TokenManager
import com.hihonor.feed.net.utils.CertChainUtil
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.encrypt.HuksUtils
import java.security.Key
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 签名拦截器
 */
internal class SignInterceptor : Interceptor {

    /**
     * Device private key shared by all requests through this interceptor instance;
     * generateSignInfo looks it up on first use, and looks it up again on every call while the
     * lookup keeps returning null.
     */
    private var privateKey: Key? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        Logger.d(TAG, "intercept")
        val originRequest = chain.request()
        // A missing or blank interfaceType header marks the request as a ServiceCenter call that
        // must be signed; any non-blank value skips signing entirely.
        if (!isServiceCenterInterface(originRequest)) {
            Logger.d(TAG, "non ServiceCenter interface")
            return chain.proceed(originRequest)
        }
        // Copies the shared companion list, so each request works on its own list rather than on
        // SIGN_FIELDS itself.
        val signFieldList: List<String> = SIGN_FIELDS.toMutableList()
        // Only the verifyDeviceCertificate URL takes the private-key path; every other signed
        // request takes the token-based HMAC path.
        val exposurePage = if (isNeedToken(originRequest)) {
            signWithSignKey(originRequest, signFieldList)
        } else {
            generateSignInfo(originRequest, signFieldList)
        }
        // Only the signature goes into the header; the joined field-name string in
        // Pair.first is not sent.
        val newHeaders =
            originRequest.headers.newBuilder().addAll(Headers.headersOf("sign", exposurePage.second as String)).build()
        // The logged header set already contains the new sign value.
        Logger.d(TAG, "ServiceCenter interface, auto add headers:%s", newHeaders)
        // headers() replaces the whole header set, so newHeaders must carry every original header;
        // addAll appends, so a sign header already on the request stays beside the new one.
        val resultRequest = originRequest.newBuilder().headers(newHeaders).build()
        return chain.proceed(resultRequest)
    }

    /**
     * 是否获取token
     */
    private fun isNeedToken(originRequest: Request): Boolean {
        // Checks the end of the whole URL string, ignoring case; a false result routes signing to
        // generateSignInfo instead of the token HMAC.
        return !originRequest.url.toString().endsWith("auth/v1/verifyDeviceCertificate", ignoreCase = true)
    }

    /**
     * 是否请求的为ServiceCenter的接口
     */
    private fun isServiceCenterInterface(originRequest: Request): Boolean {
        val interfaceType = originRequest.header("interfaceType")
        return interfaceType.isNullOrBlank()
    }

    /**
     * 生成签名信息
     * 例如：
     * 输入signFields：
     * String[] signFields = {"x-act", "other"}
     * 此函数生成：
     * return = new Pair<>("x-act|other","x-act|other"的签名信息)
     *
     * @param originRequest 原始request
     * @param signFields 需要参与签名的字段名
     * @return pair(参与签名的字段名，参与签名的字段名对应的签名字段值，使用分隔符连接）
     * "signFieldName" or "signFieldName1|signFieldName2" or "signFieldName1|signFieldName2|signFieldName3"
     *
     * @see SIGN_FIELDS
     * @see getHeaderValue
     * @see getHeaderValue
     */
    private fun generateSignInfo(
        originRequest: Request,
        signFields: List<String>
    ): Pair<*, *> {
        val pkgDatas = StringBuilder() //待签名字段名
        val data = StringBuilder()    //待签名字段名对应的字段值
        // Builds names and values in the same order, e.g. header values "a", missing, "c" give
        // "x-app-pkg|x-origin-udid|x-request-nonce" and "a||c"; a missing header still fills its
        // slot with an empty value, while a blank field name is skipped.
        signFields.forEachIndexed { index, signField ->
            if (!signField.isBlank()) {
                // Only the last index leaves out the trailing separator.
                if (index == signFields.size - 1) {
                    // the last item
                    pkgDatas.append(signField)
                    data.append(getHeaderValue(signField, originRequest))
                } else {
                    pkgDatas.append(signField).append("|")
                    data.append(getHeaderValue(signField, originRequest))
                        .append("|")
                }
            }
        }
        // The key is looked up after the strings are built, and only while none is cached; the
        // alias comes from CertChainUtil.
        if (privateKey == null) {
            val certChainAlias = CertChainUtil.certChainAlias
            Logger.d(TAG, "sign privateKey certChainAlias: $certChainAlias")
            privateKey = HuksUtils.getPrivateKey(certChainAlias)
        }
        Logger.d(TAG, "sign origin data sequence is %s", pkgDatas.toString())
        Logger.d(TAG, "sign origin data is %s", data.toString())
        val start = System.currentTimeMillis()
        // Only the UTF-8 bytes of the joined values are signed; the field names are not part of
        // the signed data.
        val signResult = HuksUtils.signData(privateKey, data.toString().toByteArray())
        val end = System.currentTimeMillis()
        Logger.d(TAG, "signData cost signResult [sum]:" + (end - start) + "ms")
        Logger.d(TAG, "sign data is %s", signResult)
        return Pair(pkgDatas.toString(), signResult)
    }

    /**
     * 通过原始request对象获取请求中某个请求头字段的值，用于后续进行签名
     *
     * @param headerName 请求头字段名
     * @return 当前请求中请求头字段名对应的字段值
     */
    private fun getHeaderValue(headerName: String, originRequest: Request): String {
        // A header that is absent becomes an empty string, so the joined data keeps one slot per
        // field.
        return originRequest.header(headerName).orEmpty()
    }

    /**
     * 添加sk签名
     * 例如：
     * 输入signFields：
     * String[] signFields = {"x-act", "other"}
     * 此函数生成：
     * return = new Pair<>("x-act|other","x-act|other".hasmac的签名信息)
     *
     * @param originRequest 原始request
     * @param signFields 需要参与签名的字段名
     * @return pair(参与签名的字段名，参与签名的字段名对应的签名字段值，使用分隔符连接）
     * "signFieldName" or "signFieldName1|signFieldName2" or "signFieldName1|signFieldName2|signFieldName3"
     *
     * @see SIGN_FIELDS
     * @see getHeaderValue
     * @see getHeaderValue
     */
    private fun signWithSignKey(
        originRequest: Request,
        signFields: List<String>
    ): Pair<*, *> {
        val pkgDatas = StringBuilder() //待签名字段名
        val data = StringBuilder()    //待签名字段名对应的字段值
        // Joins the fields exactly as generateSignInfo does, so both signers cover the same data
        // for the same request.
        signFields.forEachIndexed { index, signField ->
            if (!signField.isBlank()) {
                if (index == signFields.size - 1) {
                    // the last item
                    pkgDatas.append(signField)
                    data.append(getHeaderValue(signField, originRequest))
                } else {
                    pkgDatas.append(signField).append("|")
                    data.append(getHeaderValue(signField, originRequest))
                        .append("|")
                }
            }
        }
        Logger.d(TAG, "signWithSignKey origin data is %s", data.toString())
        // If there is no token holder, no token map or no sign_key entry, signKey is null, and it
        // is passed to encryptByHmacSHA256 as is.
        val accessToken = TokenManager.accessToken("JWT_TOKEN_NAME")
        val token = accessToken?.readToken(false)
        val signKey = token?.get("sign_key")
        // Masks the key in the log and shows only whether it is empty.
        Logger.d(TAG, "signWithSignKey signKey is %s", if (signKey.isNullOrEmpty()) "empty" else "***")
        val start = System.currentTimeMillis()
        // HMAC-SHA256 over the joined value string, keyed by the token's sign_key.
        val signResult = HuksUtils.encryptByHmacSHA256(signKey, data.toString())
        val end = System.currentTimeMillis()
        Logger.d(TAG, "signWithSignKey cost signResult [sum]:" + (end - start) + "ms")
        Logger.d(TAG, "signWithSignKey data is %s", signResult)
        return Pair(pkgDatas.toString(), signResult)
    }

    /**
     * The order of SIGN_FIELDS fixes the order of names and values in the signed string, so
     * reordering it changes every signature.
     */
    companion object {
        private const val TAG = "SignInterceptor"
        //签名字段
        val SIGN_FIELDS: ArrayList<String> = arrayListOf(
            "x-app-pkg", "x-origin-udid", "x-request-nonce"
        )
    }
}
