/*
 * Builds the OkHttpClient for this package from a fixed base setup plus optional strategies read
 * from a Base64-encoded JSON asset. getDefaultOkHttpClient first calls getOkHttpBuilder for
 * timeouts, a bounded connection pool, a time-limited DNS resolver, a metering event listener and
 * TLS settings. It then hands that builder to addNetWorkStrategiesOf, which loads the asset
 * through getLocalNetworkConfig and, when the app context and config both exist, wraps the builder
 * in a NetworkConfigBuilder with a DNS strategy, a debug-only logger strategy and an event report
 * listener. Otherwise the builder is built directly through the NBS instrumentation hook.
 */
package com.hihonor.intellianalytics.unifiedaccess.http;

import android.content.Context;

import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intellianalytics.utils.log.RunLog;
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory;
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.DnsStrategy;
import unnamed.DnsStrategy2;
import unnamed.HttpDnsLog;
import unnamed.LogCache;
import unnamed.LogPrinter;
import unnamed.Logger4;
import unnamed.NetLogger;
import unnamed.LoggerStrategy;
import unnamed.NetworkConfig;
import unnamed.NetworkConfigBuilder;
import unnamed.ReportSwitch;
import unnamed.ShaderProgram;
import unnamed.StatusMessage;
import unnamed.StringFormat;

/**
 * 网络配置
 */
@NBSInstrumented
public class NetworkRequestManager {
    private static final String TAG = NetworkRequestManager.class.getSimpleName();

    /**
     * Asset read by getLocalNetworkConfig; its content must be Base64 text whose decoded bytes
     * form a JSON object.
     */
    private static final String NETWORK_CONFIG_FILE_NAME = "intelli-network-kit-config.txt";

    /**
     * 连接池最大空闲连接数
     */
    private static final int MAX_CONNECTION_POOL_NUM = 5;

    /*默认DNS请求超时时长*/
    private static final long DEFAULT_DNS_TIMEOUT = 5000L;

    /**
     * Declared volatile so that the double-checked locking in getInstance does not hand another
     * thread a reference to a partly constructed instance.
     */
    private static volatile NetworkRequestManager instance;

    private NetworkRequestManager() {}

    /**
     * Public entry for writing a debug line under the NetworkLogger tag; it only delegates, so it
     * works without calling getInstance.
     */
    public static void logNetworkMessage(String msg) {
        logToNetworkLogger(msg);
    }

    /**
     * 添加DNS配置
     *
     * @param builder 网络配置构建器
     * @param config 本地网络配置
     * @param context 应用上下文
     */
    private void addDnsStrategy(
            NetworkConfigBuilder builder,
            JSONObject config,
            Context context
    ) {
        // Stays null when the config has no dns key or its value is not an object, because
        // getJSONObject throws in both cases; then no DNS strategy is added at all.
        JSONObject dnsJson = null;
        try {
            dnsJson = config.getJSONObject("dns");
        } catch (JSONException e) {
            RunLog.e(TAG, "addDnsStrategy get dns config exception");
        }

        if (dnsJson != null) {
            DnsStrategy dnsConfig = new DnsStrategy();
            // The 60 survives only if parsing fails before the ttl line below; once that line
            // runs, a config with neither ttl nor localTTL sets expireTime to 0, since the inner
            // optLong falls back to 0.
            dnsConfig.expireTime = 60;
            try {
                // httpPriority, whiteList, ttl and preloadHosts are read in order inside one try;
                // getBoolean and getJSONArray throw on a missing or mistyped key, which skips
                // every later field but still registers the partly filled dnsConfig at the end.
                dnsConfig.enabled = dnsJson.getBoolean("httpPriority");
                dnsConfig.ips = DnsStrategy.jsonArrayToStringArray(dnsJson.getJSONArray("whiteList"));
                // 优先级ttl > localTTL
                dnsConfig.expireTime = dnsJson.optLong("ttl", dnsJson.optLong("localTTL"));
                dnsConfig.hosts = DnsStrategy.jsonArrayToStringArray(dnsJson.getJSONArray("preloadHosts"));
                if (dnsJson.has("tencentConfig")) {
                    try {
                        JSONObject tencentConfig = dnsJson.getJSONObject("tencentConfig");
                        ShaderProgram _tencentConfig = null;
                        // Three credential shapes are tried in this order: id with desKey, id with
                        // aesKey, then token. A config holding id, desKey and aesKey takes the
                        // first branch, and one matching none leaves ipStrategy unset.
                        if (tencentConfig.has("id") && tencentConfig.has("desKey")) {
                            String id = tencentConfig.getString("id");
                            String desKey = tencentConfig.getString("desKey");
                            int timeout = tencentConfig.optInt("timeoutMillis");
                            _tencentConfig = new ShaderProgram();
                            _tencentConfig.programId = 2000;
                            _tencentConfig.uniforms = id;
                            _tencentConfig.uniformsByName = desKey;
                            // 腾讯请求超时时间，未配置时默认2000
                            _tencentConfig.programId = timeout > 0 ? timeout : 2000;
                        } else if (tencentConfig.has("id") && tencentConfig.has("aesKey")) {
                            String id = tencentConfig.getString("id");
                            String aesKey = tencentConfig.getString("aesKey");
                            String desKey = tencentConfig.optString("desKey");
                            int timeout = tencentConfig.optInt("timeoutMillis");
                            // In this branch the raw timeout, possibly 0, goes to the constructor
                            // without the 2000 fallback applied in the other two branches.
                            _tencentConfig = new ShaderProgram(id, aesKey, desKey, timeout);
                        } else if (tencentConfig.has("token")) {
                            String token = tencentConfig.getString("token");
                            int timeout = tencentConfig.optInt("timeoutMillis");
                            _tencentConfig = new ShaderProgram();
                            _tencentConfig.programId = 2000;
                            _tencentConfig.attributes = token;
                            _tencentConfig.programId = timeout > 0 ? timeout : 2000;
                        }
                        if (_tencentConfig != null) {
                            dnsConfig.ipStrategy = _tencentConfig;
                        }
                    } catch (JSONException e) {
                        // 解析出错时只记录日志，继续解析其余配置
                        AppLog.logError("DnsStrategy", "[resetFromJson]: getTencentConfig error: " + e.getMessage());
                    }
                }
                // Only the presence of reportConfig is checked; if its value is not an object,
                // optJSONObject yields null and the empty JSONObject supplies the defaults, so
                // intervalDays becomes 10.
                if (dnsJson.has("reportConfig")) {
                    // 默认10天上报一次
                    JSONObject reportConfig = Optional.ofNullable(dnsJson.optJSONObject("reportConfig"))
                            .orElse(new JSONObject());
                    int intervalDays = reportConfig.optInt("intervalDays", 10); // 默认10天
                    String oldUrl = reportConfig.optString("collectUrl");
                    dnsConfig.ipCache = new StatusMessage(intervalDays, oldUrl, 2);
                }
                // Both race settings are required: a missing enableIpRace or ipRaceTimeMinutes
                // throws and leaves alternateIps unparsed.
                dnsConfig.ipv6Enabled = dnsJson.getBoolean("enableIpRace");
                dnsConfig.timestamp = dnsJson.getLong("ipRaceTimeMinutes");
                if (dnsJson.has("alternateIps")) {
                    JSONArray itemsArray = dnsJson.getJSONArray("alternateIps");
                    int length = itemsArray.length();
                    if (length > 0) {
                        // A capacity of length / 0.75 + 1 keeps the map under the default load
                        // factor so it never rehashes while filling: 3 hosts give (int) 4.0 + 1 =
                        // 5.
                        HashMap<String, List<String>> _extras = new HashMap<>((int) (length / 0.75f) + 1);
                        for (int i = 0; i < length; i++) {
                            JSONObject itemObject = itemsArray.getJSONObject(i);
                            // A host listed twice keeps the ips of its last entry, because put
                            // replaces the earlier mapping.
                            _extras.put(
                                    itemObject.getString("host"),
                                    Arrays.asList(DnsStrategy.jsonArrayToStringArray(itemObject.getJSONArray("ips")))
                            );
                        }
                        dnsConfig.extras = _extras;
                    }
                }
            } catch (Exception e) {
                AppLog.logError("DnsStrategy", "getDnsConfig error:" + e.getMessage());
            }
            // Runs even after a parsing error, so the strategy is added with whichever fields were
            // set before the failure.
            builder.strategies.add(new DnsStrategy2(context, dnsConfig));
            RunLog.d(TAG, "addDnsStrategy success");
        }
    }

    /**
     * 添加日志配置
     *
     * @param builder 网络配置构建器
     */
    private void addLoggerStrategy(NetworkConfigBuilder builder) {
        // The logger strategy is added only when RunLog reports debug enabled; otherwise the
        // builder gets no logger strategy.
        if (RunLog.isDebugEnable()) {
            Logger4 appLogger = NetLogger.LOGGER;
            // Each flag is written while holding that logger object's monitor, so code that reads
            // it under the same lock sees the change.
            synchronized (appLogger) {
                appLogger.enabled = true;
            }
            Logger4 dnsLogger = HttpDnsLog.logger;
            synchronized (dnsLogger) {
                dnsLogger.enabled = true;
            }

            // 空配置，各项均取默认值
            JSONObject logStrategyJson = new JSONObject();
            // This JSON object is always empty, so every opt call returns its fallback: level is
            // NONE and all four flags are false, which leaves the report switch and reportEnabled
            // off.
            String level = logStrategyJson.optString("level", "NONE");
            level = level.toUpperCase(Locale.ENGLISH);
            boolean requestEnabled = logStrategyJson.optBoolean("requestEnabled", false);
            boolean responseEnabled = logStrategyJson.optBoolean("responseEnabled", false);
            boolean errorEnabled = logStrategyJson.optBoolean("errorEnabled", false);
            boolean reportEnabled = logStrategyJson.optBoolean("reportEnabled", false);

            LogCache cache = new LogCache(25);
            ReportSwitch leader = new ReportSwitch();

            LogPrinter printer = new LogPrinter();
            leader.enabled = reportEnabled;

            LoggerStrategy loggerStrategy = new LoggerStrategy();
            loggerStrategy.logLevel = 4;
            loggerStrategy.requestEnabled = false;
            loggerStrategy.responseEnabled = false;
            loggerStrategy.appenderEnabled = true;
            loggerStrategy.printer = printer;
            loggerStrategy.cache = cache;
            loggerStrategy.reportSwitch = leader;
            loggerStrategy.reportEnabled = reportEnabled;
            builder.strategies.add(loggerStrategy);
            RunLog.d(TAG, "addLoggerStrategy success");
        }
    }

    /**
     * 添加网络相关策略
     *
     * @param builder OkHttpClient构建器
     */
    private OkHttpClient addNetWorkStrategiesOf(OkHttpClient.Builder builder) {
        // Both early returns skip every strategy; a non-null builder then goes through
        // NBSOkHttp3Instrumentation.builderInit to produce the client.
        Context context = EnvironmentUtil.getAppContext();
        if (context == null) {
            RunLog.w(TAG, "addNetWorkStrategies failed, context is null");
            return !(builder instanceof OkHttpClient.Builder) ?
                    builder.build() :
                    NBSOkHttp3Instrumentation.builderInit(builder);
        }
        Optional<JSONObject> configJson = getLocalNetworkConfig(context);
        if (!configJson.isPresent()) {
            RunLog.w(TAG, "addNetWorkStrategies failed, local config is null");
            return !(builder instanceof OkHttpClient.Builder) ?
                    builder.build() :
                    NBSOkHttp3Instrumentation.builderInit(builder);
        }
        NetworkConfigBuilder networkConfigBuilder = new NetworkConfigBuilder(context);
        // Strategies are appended to builder.strategies in call order, so the DNS strategy comes
        // before the logger strategy.
        addDnsStrategy(networkConfigBuilder, configJson.get(), context);
        addLoggerStrategy(networkConfigBuilder);
        CustomerEventReportListener listener = new CustomerEventReportListener();
        networkConfigBuilder.eventReportListener = listener;
        // The prepared OkHttp builder is set last, after the strategies and listener, and build()
        // runs only after that.
        networkConfigBuilder.setClientBuilder(builder);
        NetworkConfig build = networkConfigBuilder.build();
        OkHttpClient client = build.httpClient;
        // When the built config exposes no httpClient, the client comes from its Retrofit call
        // factory; the cast throws ClassCastException if that factory is not an OkHttpClient.
        return client == null ?
                (OkHttpClient) build.getRetrofit().callFactory() :
                client;
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static NetworkRequestManager getInstance() {
        //Use the DCL way to improve performance and ensure thread safety
        if (instance == null) {
            synchronized (NetworkRequestManager.class) {
                if (instance == null) {
                    instance = new NetworkRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 读取本地配置
     *
     * @param context 应用上下文
     * @return 解析后的配置，读取失败时为空
     */
    private Optional<JSONObject> getLocalNetworkConfig(Context context) {
        JSONObject configJson = null;
        // try-with-resources closes the asset stream and the buffer even when decoding or parsing
        // throws.
        try (InputStream is = context.getAssets().open(NETWORK_CONFIG_FILE_NAME)) {
            // 读取asset到字节流中
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                // The chunk size only changes how many reads are needed; a 3000-byte asset takes
                // three reads of up to 1024 bytes.
                byte[] buf = new byte[1024];
                int len;
                while ((len = is.read(buf)) != -1) {
                    /*
                     * 每次读取到字节流之后，将字节流写入到baos中
                     * 读取到流末尾，会返回-1，停止循环
                     */
                    baos.write(buf, 0, len);
                }
                String configStr = baos.toString("UTF-8");
                RunLog.d(TAG, "getLocalNetworkConfig: length=" + configStr.length());
                // Base64.getDecoder is the basic decoder, which accepts no line breaks or other
                // characters outside the Base64 alphabet in the asset text.
                byte[] decode = Base64.getDecoder().decode(configStr);
                configJson = new JSONObject(new String(decode));
            }
        } catch (IOException | JSONException e) {
            // A missing asset or malformed JSON only logs here, and configJson stays null, giving
            // an empty Optional.
            RunLog.e(TAG, "getLocalNetworkConfig occur exception");
        }
        return Optional.ofNullable(configJson);
    }

    /**
     * 获取默认OkHttpClient
     *
     * @param connectionPoolKeepAliveDurationSec keep-alive时长（秒）
     * @param connectionTimeoutMs                连接超时时间（毫秒）
     * @param readTimeoutMs                      读超时时间（毫秒）
     * @param writeTimeoutMs                     写超时时间（毫秒）
     * @return 默认OkHttpClient
     */
    public OkHttpClient getDefaultOkHttpClient(
            int connectionPoolKeepAliveDurationSec,
            long connectionTimeoutMs,
            long readTimeoutMs,
            long writeTimeoutMs
    ) {
        // The builder is completed first, so addNetWorkStrategiesOf attaches its strategies to a
        // builder that already carries the timeouts, pool, DNS and TLS settings.
        return addNetWorkStrategiesOf(
                getOkHttpBuilder(
                        connectionPoolKeepAliveDurationSec,
                        connectionTimeoutMs,
                        readTimeoutMs,
                        writeTimeoutMs
                )
        );
    }

    /**
     * 获取默认OkHttpBuilder
     *
     * @param connectionPoolKeepAliveDurationSec keep-alive时长（秒）
     * @param connectionTimeoutMs                连接超时时间（毫秒）
     * @param readTimeoutMs                      读超时时间（毫秒）
     * @param writeTimeoutMs                     写超时时间（毫秒）
     * @return 默认OkHttpBuilder
     */
    private OkHttpClient.Builder getOkHttpBuilder(
            int connectionPoolKeepAliveDurationSec,
            long connectionTimeoutMs,
            long readTimeoutMs,
            long writeTimeoutMs
    ) {
        SecureSSLSocketFactory secureFactory = null;
        SecureX509TrustManager secureX509TrustManager = null;
        X509HostnameVerifier secureX509HostnameVerifier = null;
        // Any listed failure leaves the factory, the trust manager or both null, which sends the
        // code to the fallback branch below.
        try {
            // 使用安全SSL组件提供的SocketFactory、TrustManager和HOSTNAME验证器
            secureFactory = SecureSSLSocketFactory.getInstance(EnvironmentUtil.getAppContext());
            secureX509TrustManager = new SecureX509TrustManager(EnvironmentUtil.getAppContext());
            secureX509HostnameVerifier = SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IllegalAccessException | KeyManagementException | IOException e) {
            RunLog.e(TAG, "SecureSSL init error: " + e.getClass().getSimpleName(), e);
        }

        // Timeouts are given in milliseconds and the pool keep-alive in seconds;
        // retryOnConnectionFailure lets OkHttp retry a request after a connection problem.
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(connectionTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .connectionPool(new ConnectionPool(
                        MAX_CONNECTION_POOL_NUM,
                        connectionPoolKeepAliveDurationSec,
                        TimeUnit.SECONDS))
                .dns(new Mdns(DEFAULT_DNS_TIMEOUT))
                .eventListener(new NetworkMeterEventListener());

        // Both objects must be present to use the secure component, and the strict hostname
        // verifier is attached only in this branch.
        if (secureFactory != null && secureX509TrustManager != null) {
            b.sslSocketFactory(secureFactory, secureX509TrustManager)
                    .hostnameVerifier(secureX509HostnameVerifier);
        } else {
            RunLog.e(TAG, "SecureSSLSocketFactory is null");
            // Falls back to the platform default trust store. No hostnameVerifier is set, so
            // OkHttp's default verifier applies, and either value from SslSocketClient can be null
            // if its own setup failed.
            b.sslSocketFactory(SslSocketClient.getSslSocketFactory(), SslSocketClient.getX509TrustManager());
        }
        return b;
    }

    /**
     * 输出网络日志
     *
     * @param msg 需打印日志
     */
    private static void logToNetworkLogger(String msg) {
        RunLog.d("NetworkLogger", msg);
    }

    /**
     * Dns implementation that caps the blocking system lookup at a wall-clock timeout by running
     * it on a new thread for each call.
     */
    public static class Mdns implements Dns {
        private final long timeout;

        public Mdns(long timeout) {
            this.timeout = timeout;
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            // Dns.lookup declares UnknownHostException, so a null name is reported that way
            // instead of as a NullPointerException.
            if (hostname == null) throw new UnknownHostException("hostname == null");

            try {
                // 在独立线程中解析，超时后放弃等待
                Callable<List<InetAddress>> callable = () -> Arrays.asList(InetAddress.getAllByName(hostname));
                FutureTask<List<InetAddress>> task = new FutureTask<>(callable);
                // Starts a fresh thread for each lookup; get then waits at most timeout
                // milliseconds, e.g. 5000 with the default builder.
                new Thread(task).start();
                return task.get(timeout, TimeUnit.MILLISECONDS);

            } catch (ExecutionException | TimeoutException | InterruptedException e) {
                UnknownHostException uhe = new UnknownHostException(StringFormat.concat("Broken system behaviour for dns lookup of:", e));
                uhe.initCause(e);
                throw uhe;
            }
        }
    }
}
