/*
 * Named hook handed an OkHttpClient.Builder to adjust its settings.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface HttpClientConfigurer extends Named {
    void configure(OkHttpClient.Builder builder);
}
