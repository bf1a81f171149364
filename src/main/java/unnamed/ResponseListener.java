package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Reports either a ServerResponse with its callback and id generator, or a ParsableByteArray on
 * failure.
 */
public interface ResponseListener {
    void onResponse(TimestampAdjuster response, TaskCallback2 taskCallback2, IdGenerator2 idGenerator2);

    void onFailure(ParsableByteArray headerBuffer);
}
