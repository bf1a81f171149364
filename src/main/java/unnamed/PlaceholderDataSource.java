/*
 * A media3 DataSource singleton that never yields data. open always throws an IOException and read
 * throws UnsupportedOperationException. close and listener registration do nothing.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;

public final class PlaceholderDataSource implements DataSource {
	public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

	@Override
	public final void close() {
	}

	@Override
	public final Uri getUri() {
		// No URI is ever set, because open never succeeds.
		return null;
	}

	@Override
	public final long open(DataSpec dataSpec) throws IOException {
		throw new IOException("PlaceholderDataSource cannot be opened");
	}

	@Override
	public final void addTransferListener(TransferListener transferListener) {
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) {
		throw new UnsupportedOperationException();
	}
}
