/*
 * Mutable holder for playback state: playing flag, cursor, track lists, position and source.
 */
package unnamed;

import java.util.List;

public final class StreamState {
    public boolean isPlaying;
    public ExtraConfig cursor;
    public List tracks;
    public List buffered;
    public List pending;
    public long position;
    public DnsStatsListener source;
}
