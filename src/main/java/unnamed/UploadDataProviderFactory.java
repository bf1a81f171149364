/*
 * Creates an upload data provider for an OkHttp request body; creation may throw IOException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.RequestBody;

import org.chromium.net.UploadDataProvider;

public interface UploadDataProviderFactory {
    UploadDataProvider create(RequestBody requestBody, int i) throws IOException;
}
