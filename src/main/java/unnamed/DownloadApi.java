package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The download engine's one request: the file at url, with the task's headers (a Range header when
 * resuming), streamed rather than read into memory (DownloadTask reads the body in chunks).
 */
public interface DownloadApi {
    @Streaming
    @GET
    Call<ResponseBody> getFile(@Url String url, @HeaderMap Map<String, String> headers);
}
