/*
 * Wraps an Okio source to count the bytes read and post progress to the main handler of its
 * ProgressResponseBody. Each read adds the chunk to totalBytesRead and, if a listener is set and
 * the total has moved, posts an IndexedRunnable carrying the new total.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressForwardingSource extends ForwardingSource {
    public long lastReportedBytes;
    public final ProgressResponseBody progressOwner;
    public long totalBytesRead;

    public ProgressForwardingSource(BufferedSource bufferedSource, ProgressResponseBody progressResponseBody) {
        super(bufferedSource);
        this.progressOwner = progressResponseBody;
    }

    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer buffer, long byteCount) throws IOException {
        long read = super.read(buffer, byteCount);
        // At end of stream read is -1 and adds 0, so the unchanged total fails the
        // lastReportedBytes check and no duplicate report is posted.
        long totalRead = this.totalBytesRead + (read == -1 ? 0 : read);
        this.totalBytesRead = totalRead;
        ProgressResponseBody progressResponseBody = this.progressOwner;
        // Only notify when the total has changed since the last report
        if (progressResponseBody.listener != null && this.lastReportedBytes != totalRead) {
            this.lastReportedBytes = totalRead;
            ProgressResponseBody.mainHandler.post(new IndexedRunnable(6, totalRead, progressResponseBody));
        }
        return read;
    }
}
