package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The download engine's HTTP client (DownloadTask's requests): one Retrofit over an OkHttp client,
 * set up when the engine initializes (DownloadServiceHolder.initialize). Every request names its
 * full URL (DownloadApi's @Url), so the base URL Retrofit requires is never used.
 */
public final class NetworkManager {
    public static volatile NetworkManager networkClient;

    private final OkHttpClient client;
    private Retrofit retrofit;

    public NetworkManager(OkHttpClient client) {
        this.client = client;
    }

    public synchronized Retrofit getRetrofit() {
        if (this.retrofit == null) {
            this.retrofit = new Retrofit.Builder().baseUrl("http://localhost/").client(this.client).build();
        }
        return this.retrofit;
    }
}
