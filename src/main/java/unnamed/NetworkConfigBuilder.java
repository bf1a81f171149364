package unnamed;

import android.content.Context;

import com.hihonor.intellianalytics.unifiedaccess.http.CustomerEventReportListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Builder of the network kit's NetworkConfig, used by its callers (NetworkRequestManager fills it,
 * NetworkConfig reads it). Each strategy is applied to the client builder when the config is built: a
 * client configurer (DnsStrategy2: the HttpDns resolver) configures it, an interceptor hook
 * (DnsStrategy2's retry on a failed connection, LoggerStrategy) is added through StrategyInterceptor.
 */
public final class NetworkConfigBuilder {
    public final Context context;
    public final List<Object> strategies = new ArrayList<>();
    public CustomerEventReportListener eventReportListener;
    public OkHttpClient.Builder httpClientBuilder;
    public String baseUrl;
    public ApiConfig apiConfig;

    public NetworkConfigBuilder(Context context) {
        this.context = context;
    }

    public final void setClientBuilder(OkHttpClient.Builder builder) {
        this.httpClientBuilder = builder;
    }

    public final NetworkConfig build() {
        if (httpClientBuilder == null) {
            httpClientBuilder = new OkHttpClient.Builder();
        }
        for (Object strategy : strategies) {
            if (strategy instanceof HttpClientConfigurer) {
                ((HttpClientConfigurer) strategy).configure(httpClientBuilder);
            }
            if (strategy instanceof NetworkInterceptorHook) {
                httpClientBuilder.addInterceptor(new StrategyInterceptor((NetworkInterceptorHook) strategy));
            }
        }
        return new NetworkConfig(this);
    }
}
