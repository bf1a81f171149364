/*
 * A callback contract for releasing, creating TrackOutput sessions by index and kind, and setting
 * a SeekMap listener; DEFAULT holds one shared DataSourceImpl(1).
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public interface TaskCallback2 {
    public static final DataSourceImpl DEFAULT = new DataSourceImpl(1);

    void release();

    TrackOutput createSession(int index, int kind);

    void setListener(SeekMap listener);
}
