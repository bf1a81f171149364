/*
 * Writes a device token into outgoing requests and resends a request once when its token turns out
 * to be expired. createTokenParams captures the value of the "JWT_TOKEN_NAME" header, which names
 * where the token goes: HEAD, PATH or BODY. createToken reads the current token, and buildRequest
 * with buildHeaderPathBody places its "token" entry into headers, query parameters or the JSON
 * body. After the response arrives, isTokenExpired records the expiry of each token in
 * TokenParams. responseExpired then force-reads the expired tokens, rebuilds from the request that
 * was actually sent, closes the first response and proceeds again.
 */
package com.hihonor.feed.net.interceptor

import com.hihonor.feed.net.token.domain.IAccessToken
import com.hihonor.feed.net.token.domain.model.TokenParams
import com.hihonor.feed.net.token.presentation.TokenManager
import com.hihonor.feed.net.utils.RequestBodyUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.TypeToken
import com.squareup.moshi.JsonAdapter
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

internal class DeviceTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        // The media type is taken from the body, then from the Content-Type header, then from a
        // JSON default. It decides whether the token is added before the first send.
        val mediaType =
            oldRequest.body?.contentType() ?: oldRequest.header("Content-Type")
                ?.toMediaTypeOrNull()
            ?: "application/json; charset=UTF-8".toMediaTypeOrNull()
        Logger.d(
            TAG,
            "DeviceTokenInterceptor host: %s, contentType: %s",
            oldRequest.url,
            mediaType
        )
        // 抽象出请求过程可能用到的一些参数，后续会根据相关参数来获取token、是否过期，以及token应该写到什么地方
        val tokenParams = createTokenParams(oldRequest)
        var newWorkRequest = oldRequest
        // Only text or JSON requests, and GET requests, get a token before the first send. A
        // multipart POST, for example, goes out unchanged.
        if (isText(mediaType) || oldRequest.method.equals("GET", true)) {
            // 读取本地信息，读取token,[toke名,token值]
            // 可能会修改请求参数，封装Token
            newWorkRequest = buildRequest(tokenParams, createToken(tokenParams))
        }
        // 将新的oldRequest替换掉老的oldRequest
        tokenParams.request = newWorkRequest
        // 进行网络请求
        val oldResponse = chain.proceed(newWorkRequest)
        // Expiry is checked after the response, through each token's own isExpired. The result for
        // each key is stored for responseExpired to use.
        if (isTokenExpired(tokenParams)) {
            // token过期的场景下，responseExpired方法
            return responseExpired(tokenParams, chain, oldResponse)
        }
        return oldResponse
    }

    /**
     * Refreshes only the keys marked expired and does not check the media type, so a request
     * skipped on the first pass can still get a token here. The retry response is returned as it
     * is, with no second expiry check, so each call retries at most once.
     */
    private fun responseExpired(
        tokenParams: TokenParams,
        chain: Interceptor.Chain,
        oldResponse: Response
    ): Response {
        Logger.d(TAG, "DeviceTokenInterceptor responseExpired")
        var readTokenResult = true
        val newTokenMap = HashMap<IAccessToken, Map<String, String>>()
        tokenParams.tokenMap.keys.forEach { key ->
            // 本地的token还没过期，就不修改
            if (tokenParams.tokenExpiredResult[key] == true) {
                Logger.d(TAG, "DeviceTokenInterceptor responseExpired, readToken forceUpdate")
                val token = key.readToken(true)
                // A single failed refresh cancels the retry even when the others succeed. For
                // example, with two expired keys where the second returns null, the first response
                // is returned.
                readTokenResult = readTokenResult && token != null && token.isNotEmpty()
                if (!token.isNullOrEmpty()) {
                    newTokenMap[key] = token
                }
            }
        }
        return if (readTokenResult) {
            val newRequest = buildRequest(tokenParams, newTokenMap)
            // The first response is closed before this second proceed.
            oldResponse.close()
            chain.proceed(newRequest)
        } else {
            Logger.d(
                TAG,
                "responseExpired, try to readToken failed, return old response"
            )
            oldResponse
        }
    }

    /**
     * Only entries named "token" are written. Where each one goes is the header value captured for
     * that key in createTokenParams. For example, a value "HEAD" and the token map
     * {"token":"abc","exp":"…"} set the header token: abc and ignore "exp". Locations other than
     * HEAD, PATH or BODY are collected but never applied.
     */
    private fun buildRequest(
        tokenParams: TokenParams,
        tokenMap: Map<IAccessToken, Map<String, String>>
    ): Request {
        val request = tokenParams.request
        val builder = request.newBuilder()
        val urlBuilder = request.url.newBuilder()
        val modifyMap: MutableMap<String, MutableMap<String, String>> = HashMap<String, MutableMap<String, String>>()
        for ((iAccessToken, map) in tokenMap) {
            map.entries.forEach { entry ->
                if (entry.key == "token") {
                    //Token写，默认在BODY中
                    tokenParams.tokenMap[iAccessToken]?.let {
                        val pathRoot = it
                        modifyMap.getOrPut(pathRoot) { HashMap() }[entry.key] = entry.value
                    } ?: kotlin.run {
                        modifyMap.getOrPut("BODY") { HashMap() }[entry.key] = entry.value
                    }
                }
            }
            // The header named by the accessor is dropped for every key in tokenMap, even when
            // that key has no "token" entry.
            builder.removeHeader(iAccessToken.name())
        }
        buildHeaderPathBody(modifyMap, builder, urlBuilder, request)
        return builder.url(urlBuilder.build()).build()
    }

    /**
     * header() and setQueryParameter() replace existing values of the same name, so a retry
     * overwrites the old token instead of adding a second one.
     */
    private fun buildHeaderPathBody(
        modifyMap: MutableMap<String, MutableMap<String, String>>,
        builder: Request.Builder,
        urlBuilder: HttpUrl.Builder,
        request: Request
    ) {
        modifyMap["HEAD"]?.let {
            for ((key, value) in it) {
                builder.header(key, value)
            }
        }

        modifyMap["PATH"]?.let {
            for ((key, value) in it) {
                urlBuilder.setQueryParameter(key, value)
            }
        }

        modifyMap["BODY"]?.let { tokenMap ->
            // 如果写路径是在BODY中，分GET请求和其他的请求，这两类请求Token写入的时候稍有区别
            val method = request.method
            val requestBody = request.body
            // When there is no body, a GET puts the token into query parameters, and any other
            // method puts it into headers.
            if (requestBody == null) {
                if (method.equals("GET", true)) {
                    tokenMap.forEach {
                        urlBuilder.setQueryParameter(it.key, it.value)
                    }
                } else {
                    Logger.d(TAG, "buildRequest without body, return original request")
                    tokenMap.forEach {
                        builder.header(it.key, it.value)
                    }
                }
            } else {
                // A body that is not JSON is sent unchanged, without the token.
                val requestBodyNew = this.createRequestBody(requestBody, tokenMap)
                builder.method(request.method, requestBodyNew)
            }
        }
    }

    private fun isText(mediaType: MediaType?): Boolean {
        if (mediaType == null) {
            return false
        }
        if ("text" == mediaType.type) {
            return true
        }
        if ("json" == mediaType.subtype) {
            return true
        }
        return false
    }

    /**
     * Every key is queried with no short-circuit, because isExpired runs before the OR. This way
     * each key's result is recorded even after an earlier key reports expiry.
     */
    private fun isTokenExpired(tokenParams: TokenParams): Boolean {
        var result = false
        for (iAccessToken in tokenParams.tokenMap.keys) {
            val isExpired = iAccessToken.isExpired()
            tokenParams.tokenExpiredResult[iAccessToken] = isExpired
            result = result || isExpired
        }
        Logger.d(TAG, "DeviceTokenInterceptor isTokenExpired: $result")
        return result
    }

    /**
     * Keys whose readToken gives null or an empty map are left out, so their location in the
     * request stays untouched.
     */
    private fun createToken(tokenParams: TokenParams): Map<IAccessToken, Map<String, String>> {
        val tokenMap = HashMap<IAccessToken, Map<String, String>>()
        tokenParams.tokenMap.keys.forEach { key ->
            key.readToken()?.let {
                if (it.isNotEmpty()) {
                    tokenMap[key] = it
                }
            }
        }
        Logger.d(TAG, "DeviceTokenInterceptor createToken: $tokenMap")
        return tokenMap
    }

    /**
     * Gives at most one entry. It exists only when the request carries a non-empty
     * "JWT_TOKEN_NAME" header and TokenManager returns an accessor. With no entry, nothing is
     * written and isTokenExpired is false, so no retry happens.
     */
    private fun createTokenParams(request: Request): TokenParams {
        val tokenMap = HashMap<IAccessToken, String>()
        val tokenParams = TokenParams(tokenMap, HashMap(), request)
        val headers = request.headers
        val accessToken = TokenManager.accessToken("JWT_TOKEN_NAME")

        val value = headers["JWT_TOKEN_NAME"]
        if (!value.isNullOrEmpty() && accessToken != null) {
            tokenMap[accessToken] = value
        }
        Logger.d(TAG, "DeviceTokenInterceptor createTokenParams:%s", tokenParams)
        return tokenParams
    }

    /**
     * For example, a body {"data":{"token":"old","x":1}} with {token: new} becomes
     * {"data":{"token":"new","x":1}}. If no object holds a token key, the token is added at the
     * top level. Any Throwable returns the original body, and the new body keeps the original
     * content type.
     */
    private fun createRequestBody(
        requestBody: RequestBody,
        tokenMap: Map<String, String>
    ): RequestBody? {
        val bodyString = RequestBodyUtils.readBody(requestBody)
        var jsonBody: String
        try {
            val jsonAdapter: JsonAdapter<JSONObject> =
                MoshiUtils.moshiBuild
                    .adapter(object : TypeToken<JSONObject>() {}.type)
            // A null parse result is replaced by an empty object, so the token is then written
            // into a fresh {}.
            val jsonObject = jsonAdapter.fromJson(bodyString) ?: JSONObject()
            val findToken = findTokenFromJsonObject(jsonObject, tokenMap)
            tokenMap.forEach { (key, value) ->
                findToken.put(key, value)
            }
            jsonBody = jsonObject.toString()
            Logger.d(
                TAG,
                "buildRequest createRequestFromBody jsonBody:%s",
                jsonBody
            )
        } catch (e: Throwable) {
            Logger.d(TAG, "buildRequest createRequestFromBody unknown format body")
            return requestBody
        }
        return jsonBody.toRequestBody(requestBody.contentType())
    }

    private fun findTokenFromJsonObject(
        json: JSONObject,
        tokenMap: Map<String, String>
    ): JSONObject {
        Logger.d(TAG, "findTokenFromJsonObject: %s", json)
        // Keys are visited in iteration order. The first direct match, or the first nested object
        // or array element that holds a match, decides the target. When nothing matches, this
        // object itself is returned.
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // 有可能是json是要写入的根结点
            if (tokenMap.containsKey(key)) {
                Logger.d(TAG, "findTokenFromJsonObject: %s, match key:%s", json, key)
                return json
            }
            json[key]?.let {
                when (it) {
                    is JSONObject -> {
                        Logger.d(TAG, "findTokenFromJsonObject, try to find sub JSONObject")
                        // A nested object ends the search only when it holds a match.
                        val found = findTokenFromJsonObject(it, tokenMap)
                        if (tokenMap.keys.any { name -> found.has(name) }) {
                            return found
                        }
                    }
                    is JSONArray -> {
                        Logger.d(TAG, "findTokenFromJsonObject, try to find sub JsonArray")
                        findTokenFromJsonArray(it, tokenMap)?.let { jsonObject ->
                            return jsonObject
                        }
                    }
                }
            }
        }
        return json
    }

    private fun findTokenFromJsonArray(
        jsonArray: JSONArray,
        tokenMap: Map<String, String>
    ): JSONObject? {
        jsonArray.let { array ->
            for (i in 0 until array.length()) {
                // The first element object that holds a match is returned; elements without one
                // are skipped, and null means none matched.
                return when (val any = array[i]) {
                    is JSONArray -> {
                        Logger.d(TAG, "findTokenFromJsonObject, try to find sub JsonArray")
                        findTokenFromJsonArray(any, tokenMap) ?: continue
                    }
                    is JSONObject -> {
                        Logger.d(TAG, "findTokenFromJsonObject, try to find sub JSONObject")
                        findTokenFromJsonObject(any, tokenMap)
                            .takeIf { found -> tokenMap.keys.any { name -> found.has(name) } } ?: continue
                    }
                    else -> continue
                }
            }
        }
        return null
    }

    companion object {
        private const val TAG = "DeviceTokenInterceptor"
    }
}
