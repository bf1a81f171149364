/*
 * Builds and caches the one Retrofit instance used by the feed network code. The base URL is read
 * lazily from a JSON asset. The OkHttp client is built with a custom socket factory and trust
 * manager, a strict hostname verifier, a proxy selector that delegates to the system one, fixed
 * timeouts and an ordered interceptor chain. A custom Moshi adapter factory is injected by
 * reflection into the shared Moshi instance before the converter is built from it. Callers go
 * through getRetrofit, whose first call runs this whole construction once.
 */
package com.hihonor.feed.net

import com.hihonor.feed.net.interceptor.BaseUrlInterceptor
import com.hihonor.feed.net.interceptor.DeviceTokenInterceptor
import com.hihonor.feed.net.interceptor.ErrorHandlingInterceptor
import com.hihonor.feed.net.interceptor.HeaderInterceptor
import unnamed.HttpLogInterceptor2 as HttpLogInterceptor
import com.hihonor.feed.net.interceptor.ReportInterceptor
import com.hihonor.feed.net.interceptor.SignInterceptor
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.secure.android.common.ssl.SecureApacheSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.getIntFiled
import com.hihonor.servicecore.utils.getObjectFiled
import com.hihonor.servicecore.utils.setIntFiled
import com.hihonor.servicecore.utils.setObjectFiled
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.InputStreamReader
import com.hihonor.servicecore.utils.LogUtils

@NBSInstrumented
object RetrofitClientManager {

    private const val TAG = "RetrofitClientManager"

    /**
     * Asset path under the app's assets root; the JSON there must hold a string under
     * LOCAL_SERVER_NAME.
     */
    private const val LOCAL_SERVER_FILE_PATH = "hihonor/server_address_feed.json"

    private const val LOCAL_SERVER_NAME = "base_url"

    //从assets中的本地配置文件读取base url，失败时返回空字符串
    private val grsBaseUrl: String  by lazy {
        // The inner catch turns a missing or unreadable asset into "", which then fails JSONObject
        // parsing and lands in the outer catch. A missing file, malformed JSON or an absent key
        // therefore all end as "".
        try {
            val json = try {
                val reader = InputStreamReader(serviceCoreGlobalContext.assets.open(LOCAL_SERVER_FILE_PATH))
                val text = reader.use { it.readText() }
                reader.close()
                text
            } catch (e: IOException) {
                LogUtils.e(e)
                ""
            }
            val jsonObject = JSONObject(json)
            jsonObject.getString(LOCAL_SERVER_NAME)
        } catch (e: Exception) {
            LogUtils.e("%s GrsRepositoryImpl getLocalAddress exception:%s", "grs_log_console", e.message)
            ""
        }
    }

    private fun addJsonAdapter() {
        val moshiBuild = MoshiUtils.getMoshiBuild()
        // lastOffset is read first because it is both the insertion index and the value written
        // back plus one. For example, offset 2 places the factory at index 2 and stores 3.
        val lastOffset = getIntFiled(moshiBuild, moshiBuild.javaClass, "lastOffset")
        //通过反射把InfoIdAdapter的工厂插入共享的moshi实例
        val factories = getObjectFiled(moshiBuild, Moshi::class.java, "factories") as List<*>
        val newFactories = factories.toMutableList()
        //插入JsonAdapter
        newFactories.add(lastOffset, InfoIdAdapter.FACTORY)
        // Written back as a read-only view. A later call copies the list again before inserting,
        // so each call adds one more InfoIdAdapter.FACTORY.
        val unmodifiableNewFactories = Collections.unmodifiableList(newFactories)
        setIntFiled(moshiBuild, Moshi::class.java, "lastOffset",  lastOffset + 1)
        setObjectFiled(moshiBuild, Moshi::class.java, "factories", unmodifiableNewFactories)
    }

    /**
     * 获取默认的ok http client
     */
    internal fun createDefaultOkHttpClient(): OkHttpClient {
        Logger.d(TAG,"createDefaultOkHttpClient")
        val httpLogInterceptor = HttpLogInterceptor()
        httpLogInterceptor.tag = "HttpLogInterceptor"
        // BASIC logs only request and response lines, while BODY also logs headers and bodies;
        // anonymous-log builds get the shorter form.
        val level = if (BuildConfigEx.isAnonLog()) {
            HttpLoggingInterceptor.Level.BASIC
        } else {
            HttpLoggingInterceptor.Level.BODY
        }
        //设置拦截器组
        httpLogInterceptor.level = level
        // OkHttp runs application interceptors in insertion order on the request and in reverse on
        // the response. So the logger sees the request after the URL, token, header and signing
        // steps, and sees the response after the error handling and report interceptors.
        val interceptors = mutableListOf<Interceptor>().apply {
            add(BaseUrlInterceptor())
            add(DeviceTokenInterceptor())
            add(HeaderInterceptor())
            add(SignInterceptor())
            add(httpLogInterceptor)
            add(ErrorHandlingInterceptor())
            add(ReportInterceptor())
        }

        val okHttpBuild = OkHttpClient.Builder()
            .dns(OkHttpDns())
            .sslSocketFactory(SecureSSLSocketFactory.getInstance(serviceCoreGlobalContext),
                SecureX509TrustManager(serviceCoreGlobalContext)
            )
            .hostnameVerifier(SecureApacheSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .proxySelector(object : ProxySelector() {
                override fun connectFailed(uri: URI, socketAddress: SocketAddress, ioe: IOException) {
                    ProxySelector.getDefault().connectFailed(uri, socketAddress, ioe)
                }

                // Delegates to the system selector. If that throws, it falls back to a direct
                // connection instead of failing the call.
                override fun select(uri: URI): List<Proxy> {
                    return try {
                        ProxySelector.getDefault().select(uri)
                    } catch (ex: Exception) {
                        Logger.w(TAG, "proxySelect failed, exception = ${ex.message}")
                        return listOf(Proxy.NO_PROXY)
                    }
                }
            })
        okHttpBuild.addInterceptors(interceptors)

        // When this flag is false, the socket factory set above is replaced by one from a TLSv1.2
        // context. That context uses a fresh SecureX509TrustManager and no key managers, and the
        // strict hostname verifier is set again.
        if (!BuildConfigEx.isSSLSafe1()) {
            val trustManager = SecureX509TrustManager(serviceCoreGlobalContext)
            val sslContext: SSLContext? = SSLContext.getInstance("TLSv1.2").also {
                it.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            }
            val socketFactory: SSLSocketFactory? = sslContext?.socketFactory
            okHttpBuild.sslSocketFactory(socketFactory!!, trustManager)
            okHttpBuild.hostnameVerifier(SecureApacheSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
        }

        val okHttpClient = if (okHttpBuild !is OkHttpClient.Builder) okHttpBuild.build() else 
            NBSOkHttp3Instrumentation.builderInit(okHttpBuild)

        // Raises the per-host limit to the overall limit. With OkHttp's defaults of 64 and 5, one
        // host may then have 64 requests running instead of 5.
        okHttpClient.dispatcher.maxRequestsPerHost = okHttpClient.dispatcher.maxRequests

        return okHttpClient
    }

    /**
     * SYNCHRONIZED lets only one thread build the client; concurrent first callers wait and
     * receive the same instance.
     */
    private val retrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofitClient(createDefaultOkHttpClient())
    }

    /**
     * 创建默认的Retrofit客户端
     */
    internal fun createRetrofitClient(okHttpClient: OkHttpClient): Retrofit {
        // Runs before the converter wraps MoshiUtils.getMoshiBuild(), so that instance already
        // holds the InfoIdAdapter factory. Every direct call here inserts the factory again.
        addJsonAdapter()
        return Retrofit.Builder()
            .baseUrl(grsBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(MoshiUtils.getMoshiBuild()))
            .build()
    }

    /**
     * 获取retrofit网络请求客户端
     * **/
    fun getRetrofit(): Retrofit {
        // The first call builds the OkHttp client and Retrofit; later calls return that cached
        // instance.
        return retrofitClient
    }
}
