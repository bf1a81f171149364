package unnamed;

public final class SampleTrack {
    public final AudioHeader audioHeader;
    public int count;
    public final MediaFormat2 format;
    public final SampleReader2 reader;
    public final Result2 sink;

    public SampleTrack(MediaFormat2 format, SampleReader2 reader, Result2 sink) {
        this.format = format;
        this.reader = reader;
        this.sink = sink;
        // Only TrueHD audio gets an audio header; every other format leaves it null, so users must
        // check for null.
        this.audioHeader = "audio/true-hd".equals(format.format.mimeType) ? new AudioHeader(1) : null;
    }
}
