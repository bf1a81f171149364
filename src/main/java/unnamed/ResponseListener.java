package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reports either a ServerResponse with its callback and id generator, or a ParsableByteArray on
 * failure.
 */
public interface ResponseListener {
    void onResponse(ServerResponse response, TaskCallback2 taskCallback2, IdGenerator2 idGenerator2);

    void onFailure(ParsableByteArray headerBuffer);
}
