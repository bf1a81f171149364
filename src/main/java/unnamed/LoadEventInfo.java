/*
 * Holds a process-wide atomic counter, nextId. Neither constructor keeps any instance state.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventInfo
{

	public static final AtomicLong nextId = new AtomicLong();

	public LoadEventInfo(DataSpec dataSpec) {
		Uri uri = dataSpec.uri;
		Collections.emptyMap();
	}

	public LoadEventInfo() {}
}
