/*
 * Loads one media URI into an extractor for a media period, resuming from a held byte position.
 * Each pass of load opens the source at that position, records ICY headers on the media period,
 * wraps the source and creates a metadata track when they give a metadata interval, then sets up
 * the extractor and reads until it stops or the load is canceled. Reads wait on a gate that is
 * reset every check interval of bytes, when a continue-loading task is posted to the media
 * period's handler. The finally block saves the position and closes the source, so a new pass or a
 * later load call starts from there.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.metadata.icy.IcyHeaders;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.upstream.Loader;

public final class TrackOutputHolder implements Loader.Loadable {
    /**
     * The url to load.
     */
    public final Uri uri;

    /**
     * Provides data to be loaded.
     */
    public final CountingDataSource dataSource;

    public final ExtractorHost mediaPeriod;

    /**
     * Used to hold the extractor
     */
    public final LottieValueCallback extractorHolder;

    /**
     * Holds the position to continue reading from.
     */
    public final StableIdSource positionHolder;

    public final ExtractorOutput listener;
    public final GatedSignal loadCondition;
    /**
     * Passed to the extractor's seek on the first pass only.
     */
    public long seekTimeUs;

    public DataSpec dataSpec;
    public TrackOutput output;
    /**
     * Volatile because another thread may set it; both loops check it, so a cancel takes effect
     * between reads, not during one.
     */
    public volatile boolean canceled;
    public boolean firstLoad;
    public boolean loadingFinished;

    /**
     * @param mediaPeriod The media period that owns this loadable.
     * @param uri The {@link Uri} of the media stream to load.
     * @param dataSource The data source to read the media stream.
     * @param extractorHolder The extractor holder to process the data as it is loaded.
     * @param listener The listener on extractor call backs.
     * @param loadCondition Used to block the thread.
     */
    public TrackOutputHolder(ExtractorHost mediaPeriod, Uri uri,
            DataSource dataSource, LottieValueCallback extractorHolder,
            ExtractorOutput listener, GatedSignal loadCondition) {
        this.mediaPeriod = mediaPeriod;
        this.uri = uri;
        this.dataSource = new CountingDataSource(dataSource);
        this.extractorHolder = extractorHolder;
        this.listener = listener;
        this.loadCondition = loadCondition;
        // Its stableId is the byte position each pass opens at; the extractor may change it during
        // a read.
        positionHolder = new StableIdSource(1);
        this.firstLoad = true;
        IdGenerator.counter.getAndIncrement();
        dataSpec = buildDataSpec(0L);
    }

    /**
     * Build data spec with the position to start reading from.
     * @param position The position to start reading from.
     * @return The data spec.
     */
    public final DataSpec buildDataSpec(long position) {
        Collections.emptyMap();
        Uri uri = this.uri;
        String cacheKey = mediaPeriod.cacheKey;
        Map httpRequestHeaders = ExtractorHost.REQUEST_HEADERS;
        // Because the constructor calls this, a null uri fails construction with
        // IllegalStateException.
        if (uri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        return new DataSpec(uri, 0L, 1, null, httpRequestHeaders,
                position, -1L, cacheKey, 6, null);
    }

    @Override
    public final void load() throws IOException {
        int result = 0;
        while (result == 0 && !canceled) {
            try {
                long position = positionHolder.stableId;
                dataSpec = buildDataSpec(position);
                // A known length is counted from position, so adding position makes it an end
                // offset: opening at 1000 with 5000 bytes left gives 6000.
                long length = dataSource.open(dataSpec);
                if (length != -1L) {
                    length += position;
                    mediaPeriod.handler.post(
                            new ActionRunnable(mediaPeriod, 2));
                }

                mediaPeriod.icyHeaders =
                        IcyHeaders.parse(dataSource.upstream.getResponseHeaders());

                DataSource inputDataSource = dataSource;
                if (mediaPeriod.icyHeaders != null
                        && mediaPeriod.icyHeaders.metadataInterval != -1) {
                    inputDataSource =
                            new ChunkedDataSource(dataSource, mediaPeriod.icyHeaders.metadataInterval, this);
                    output = mediaPeriod.createTrackOutput(new CacheKey2(0, true));
                    output.format(ExtractorHost.METADATA_FORMAT);
                }
                extractorHolder.init(inputDataSource, uri, dataSource.upstream.getResponseHeaders(),
                        position, length, listener);

                // Any ICY headers, with or without a metadata interval, turn off seeking in a
                // SeekableExtractor.
                if (mediaPeriod.icyHeaders != null) {
                    Extractor2 unwrappedExtractor = (Extractor2) extractorHolder.extractor;
                    if (unwrappedExtractor instanceof SeekableExtractor) {
                        ((SeekableExtractor) unwrappedExtractor).seekingDisabled = true;
                    }
                }

                if (firstLoad) {
                    Extractor2 extractor = (Extractor2) extractorHolder.extractor;
                    extractor.seek(position, seekTimeUs);
                    firstLoad = false;
                }

                long checkpoint = position;
                while (result == 0 && !canceled) {
                    // 阻塞
                    try {
                        // Interruption is rethrown as InterruptedIOException so it leaves load as
                        // an IOException.
                        loadCondition.await();
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }
                    Extractor2 extractor = (Extractor2) extractorHolder.extractor;
                    ExtractorInput2 input = (ExtractorInput2) extractorHolder.input;
                    result = extractor.read(input, positionHolder);
                    position = extractorHolder.getPosition();
                    // With an interval of 1000 and a checkpoint of 0, reaching 1500 resets the
                    // gate, posts the task and moves the checkpoint to 1500; the next post needs
                    // more than 2500.
                    if (position > mediaPeriod.checkIntervalBytes + checkpoint) {
                        loadCondition.reset();
                        mediaPeriod.handler.post(mediaPeriod.continueLoadingRunnable);
                        checkpoint = position;
                    }
                }
            } finally {
                // Runs on normal exit and on exceptions; an exception still propagates after the
                // position is saved, so a retry resumes where the extractor stopped.
                if (result == 1) {
                    // The extractor has set the position to continue from.
                    result = 0;
                } else if (extractorHolder.getPosition() != -1L) {
                    positionHolder.stableId = extractorHolder.getPosition();
                }
                if (dataSource != null) {
                    try {
                        // Close errors are ignored so they cannot replace the result or an
                        // exception already in flight.
                        dataSource.close();
                    } catch (IOException e) {
                        // Ignore.
                    }
                }
            }
        }
    }

}
