/*
 * Loads a progressive stream from one URI, reopening the data source from the last saved position
 * until extraction ends or loading is canceled. Each pass opens a statistics-wrapping source and
 * stores parsed ICY headers on the shared listener. When the headers carry a metadata interval,
 * the pass reads through an ICY source with its own track output. Reads wait on loadControl, and
 * each block of progress beyond minLoadBytes closes that gate and posts the listener's retry task.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.common.base.Preconditions;

import android.net.Uri;

import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;
import androidx.media3.extractor.ExtractorInput;

public final class ProgressiveMediaLoader implements Loadable {
  public final StatsDataSource dataSource;
  public final Uri uri;
  public final ReleaseTarget listener;
  public final GatedSignal loadControl;
  public final StableIdSource pollingBuffer;
  public Session2 extractorHolder;
  public boolean pendingSeek;
  public boolean released;
  public final MultiTypeHolder extractorsFactory;
  public final TaskCallback2 httpListener;
  public long readPosition;
  public DataSpec dataSpec;
  public volatile boolean loadCanceled;

  public ProgressiveMediaLoader(ReleaseTarget listener, Uri uri, DataSource dataSource, MultiTypeHolder extractorsFactory, TaskCallback2 httpListener, GatedSignal loadControl) {
    this.listener = listener;
    this.uri = uri;
    this.dataSource = new StatsDataSource(dataSource);
    this.extractorsFactory = extractorsFactory;
    this.httpListener = httpListener;
    this.loadControl = loadControl;
    this.pollingBuffer = new StableIdSource(4);
    // Starts true so that the first pass seeks the extractor to its start position, and is cleared
    // after that seek.
    released = true;
    LoadEventInfo.nextId.getAndIncrement();
    dataSpec = createDataSpec(0L);
  }

  @Override
  public final void release() {
    // Only sets the volatile cancel flag, which load checks between reads.
    loadCanceled = true;
  }

  public final DataSpec createDataSpec(long position) {
    Collections.emptyMap();
    String customKey = listener.cacheKey;
    Map httpRequestHeaders = ReleaseTarget.EMPTY_MAP;
    Uri uri = this.uri;
    Preconditions.checkNotNull(uri, "The uri must be set.");
    // Requests from the given position with length -1 (unset), no body, empty headers and the
    // listener's cacheKey as the key.
    return new DataSpec(uri, 0L, 1, null, httpRequestHeaders, position, -1L, customKey, 6, null);
  }

  @Override
  public final void load() throws IOException {
    int result = 0;
    // The outer loop repeats only when a pass ends with result 1, which finally resets to 0 so the
    // source reopens at the saved position. An exception leaves the loop after the source is
    // closed.
    while (result == 0 && !loadCanceled) {
      try {
        long position = pollingBuffer.stableId;
        dataSpec = createDataSpec(position);
        long length = dataSource.open(dataSpec);
        // A known length becomes an end offset, and the listener is notified on its handler. For
        // example, 500 bytes opened at 1000 gives 1500.
        if (length != -1L) {
          length += position;
          ReleaseTarget externalRef = this.listener;
          externalRef.handler.post(new OpcodeTask(externalRef, 2));
        }

        listener.icyHeaders = IcyHeaders.parse(dataSource.upstream.getResponseHeaders());
        DataSource upstreamDataSource = dataSource;
        if (listener.icyHeaders != null && listener.icyHeaders.metadataInterval != -1) {
          upstreamDataSource = new IcyDataSource(upstreamDataSource, listener.icyHeaders.metadataInterval, this);
          ReleaseTarget externalRef = listener;
          externalRef.getClass();
          Session2 trackOutput = externalRef.createTrackOutput(new TrackParams(0, true));
          extractorHolder = trackOutput;
          trackOutput.setFormat(ReleaseTarget.FORMAT);
        }

        extractorsFactory.extractFrom(upstreamDataSource, uri, dataSource.upstream.getResponseHeaders(), position, length, httpListener);
        if (listener.icyHeaders != null) {
          Extractor extractor = (Extractor) extractorsFactory.extra;
          if (extractor instanceof ExtractorFlags) {
            ((ExtractorFlags) extractor).needsReset = true;
          }
        }

        if (released) {
          MultiTypeHolder uri = extractorsFactory;
          long seekPosition = readPosition;
          Extractor extractor = (Extractor) uri.extra;
          extractor.getClass();
          extractor.seek(position, seekPosition);
          released = false;
        }

        while (result == 0 && !loadCanceled) {
          try {
            // An interruption while waiting is rethrown as InterruptedIOException, so load stays
            // within its IOException contract.
            loadControl.await();
          } catch (InterruptedException e) {
            throw new InterruptedIOException();
          }

          MultiTypeHolder extractor = extractorsFactory;
          StableIdSource uri = pollingBuffer;
          Extractor currentExtractor = (Extractor) extractor.extra;
          currentExtractor.getClass();
          ExtractorInput input = (ExtractorInput) extractor.payload;
          input.getClass();
          result = currentExtractor.read(input, uri);
          long r = extractorsFactory.getPosition2();
          // Progress beyond the checkpoint by more than minLoadBytes closes the gate and moves the
          // checkpoint. For example, with minLoadBytes 1000 from position 0, this fires at 1001.
          if (r > this.listener.minLoadBytes + position) {
            loadControl.reset();
            ReleaseTarget externalRef = this.listener;
            externalRef.handler.post(externalRef.retryTask);
            position = r;
          }
        }
      } finally {
        if (result == 1) {
          result = 0;
        } else if (extractorsFactory.getPosition2() != -1L) {
          pollingBuffer.stableId = extractorsFactory.getPosition2();
        }

        ViewFinder.closeQuietly(dataSource);
      }
    }

  }
}
