package ads_mobile_sdk;

import java.io.IOException;
import java.nio.ByteBuffer;
import okhttp3.RequestBody;
import okio.Buffer;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

/**
 * Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.BufferedUploadDataProvider}): a Cronet upload body of known length that writes the
 * OkHttp request body into memory once and serves it in chunks (rewinding starts again from the first byte).
 */
public final class BufferedUploadDataProvider extends UploadDataProvider {
    private final long length;
    private final RequestBody body;
    private byte[] bytes;
    private int position;

    public BufferedUploadDataProvider(long length, RequestBody body) {
        this.length = length;
        this.body = body;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer buffer) throws IOException {
        if (bytes == null) {
            Buffer out = new Buffer();
            body.writeTo(out);
            bytes = out.readByteArray();
        }
        int n = Math.min(buffer.remaining(), bytes.length - position);
        buffer.put(bytes, position, n);
        position += n;
        sink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink sink) {
        position = 0;
        sink.onRewindSucceeded();
    }
}
