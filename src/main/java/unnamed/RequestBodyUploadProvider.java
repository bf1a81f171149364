/*
 * Builds a buffered Cronet upload provider for an OkHttp request body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.RequestBody;

import org.chromium.net.UploadDataProvider;

/**
 * 根据 RequestBody 创建定长的 UploadDataProvider。
 */
public final class RequestBodyUploadProvider implements UploadDataProviderFactory {

    @Override
    public final UploadDataProvider create(RequestBody requestBody, int i) throws IOException {
        long jContentLength = requestBody.contentLength();
        // A negative length means the body size is unknown. Only sizes from 0 to 1048576 bytes (1
        // MiB) pass, so e.g. a 2,000,000-byte body throws IOException.
        if (jContentLength < 0 || jContentLength > 1048576) {
            throw new IOException(StringUtils3.concatLong("Expected definite length less than 1048576but got ", jContentLength));
        }
        return new ads_mobile_sdk.BufferedUploadDataProvider(jContentLength, requestBody);
    }
}
