/*
 * Groups one track's format, sample table and output with a running count, plus a rechunker for
 * TrueHD audio.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.TrueHdSampleRechunker;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class SampleTrack {
    public final TrueHdSampleRechunker audioHeader;
    public int count;
    public final Track format;
    public final TrackSampleTable reader;
    public final TrackOutput sink;

    public SampleTrack(Track format, TrackSampleTable reader, TrackOutput sink) {
        this.format = format;
        this.reader = reader;
        this.sink = sink;
        // Only the audio/true-hd MIME type gets a rechunker; every other format leaves audioHeader
        // null.
        this.audioHeader = "audio/true-hd".equals(format.format.sampleMimeType) ? new TrueHdSampleRechunker() : null;
    }
}
