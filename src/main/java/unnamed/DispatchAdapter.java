/*
 * Implements many single-method callbacks in one class; the int given to the constructor picks
 * what several of them do. onBundle rebuilds media objects from a Bundle: id 0 gives a track
 * override, 1 track selection settings, 3 a track group status, 5 a subtitle cue, and any other id
 * a track group list. evaluate scores a decoder name, createExtractor finds optional extractor
 * constructors by reflection, and invoke sends a fixed player-listener event. The rest ignore the
 * id: createFromBundle builds a PlaybackError, createDataSource a new DataSourceImpl, and accept
 * releases a holder's resource.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import androidx.media3.datasource.DataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class DispatchAdapter implements
    BundleMapper,
    DataSource.Factory,
    ListenerEvent,
    EventCallback,
    PlayerEventSource,
    IFlowCollector,
    Releasable,
    CodecScorer,
    ObjectSink,
    ResourceConsumer,
    BundleFactory,
    ObjectConsumer {
    /**
     * Read by the switches in onBundle, evaluate, createExtractor and invoke; an id that a switch
     * does not name falls to that switch's default branch.
     */
    public final int ownerClassId;

    @Override
    public final BundleProduct createFromBundle(Bundle bundle) {
        // Ignores the id: every call builds a PlaybackError from the bundle.
        return new PlaybackError(bundle);
    }

    @Override
    public final BundleValue onBundle(Bundle bundle) {
        switch (ownerClassId) {
            case 0: {
                Bundle groupBundle = bundle.getBundle(TrackOverride.FIELD_TRACK_GROUP);
                // getClass() works as a null check here: a bundle without the group entry throws
                // NullPointerException at once.
                groupBundle.getClass();
                TrackGroupInfo group = (TrackGroupInfo) TrackGroupInfo.DECODER.decode(groupBundle);
                int[] trackIndices = bundle.getIntArray(TrackOverride.FIELD_TRACKS);
                trackIndices.getClass();
                // An empty index array becomes an empty list; otherwise IntArrayView covers the
                // whole array, from 0 to its length.
                return new TrackOverride(group,
                        trackIndices.length == 0 ? Collections.emptyList()
                                : new IntArrayView(trackIndices, 0, trackIndices.length));
            }
            case 1:
                return TrackSelectionSettings.fromBundle(bundle);
            case 3: {
                String groupKey = TrackGroupStatus.FIELD_GROUP;
                BundleDecoder decoder = TrackGroupInfo.DECODER;
                Bundle groupBundle = bundle.getBundle(TrackGroupStatus.FIELD_GROUP);
                groupBundle.getClass();
                TrackGroupInfo group = (TrackGroupInfo) decoder.decode(groupBundle);
                // A missing support or selection array is replaced by a zero-filled array sized by
                // the group length. For a group of 3, that is [0,0,0] and [false,false,false].
                int[] trackSupport = (int[]) CoroutineLauncher.firstNonNull(
                        bundle.getIntArray(TrackGroupStatus.FIELD_TRACK_SUPPORT), new int[group.length]);
                boolean[] trackSelected = (boolean[]) CoroutineLauncher.firstNonNull(
                        bundle.getBooleanArray(TrackGroupStatus.FIELD_TRACK_SELECTED), new boolean[group.length]);
                // Adaptive support defaults to false when the key is absent.
                boolean adaptiveSupported = bundle.getBoolean(TrackGroupStatus.FIELD_ADAPTIVE_SUPPORTED, false);
                return new TrackGroupStatus(group, adaptiveSupported, trackSupport, trackSelected);
            }
            case 5: {
                CharSequence textValue = bundle.getCharSequence(SubtitleCue.FIELD_TEXT);
                CharSequence text = textValue != null ? textValue : null;
                Layout.Alignment alignmentValue =
                        (Layout.Alignment) bundle.getSerializable(SubtitleCue.FIELD_TEXT_ALIGNMENT);
                Layout.Alignment alignment = alignmentValue != null ? alignmentValue : null;
                Layout.Alignment multiRowValue =
                        (Layout.Alignment) bundle.getSerializable(SubtitleCue.FIELD_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignment = multiRowValue != null ? multiRowValue : null;
                Bitmap bitmapValue = (Bitmap) bundle.getParcelable(SubtitleCue.FIELD_BITMAP);
                Bitmap bitmap = bitmapValue != null ? bitmapValue : null;
                String lineKey = SubtitleCue.FIELD_LINE;
                float line;
                int lineType;
                // The line value is used only when both the value key and the type key are
                // present. If either is missing, both fall back to -3.4028235E38F (the negative of
                // Float.MAX_VALUE) and Integer.MIN_VALUE.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = SubtitleCue.FIELD_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    } else {
                        line = -3.4028235E38F;
                        lineType = Integer.MIN_VALUE;
                    }
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                String lineAnchorKey = SubtitleCue.FIELD_LINE_ANCHOR;
                // Fields read from a single key use the same fallbacks: Integer.MIN_VALUE for ints
                // and -3.4028235E38F for floats.
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = SubtitleCue.FIELD_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38F;
                String positionAnchorKey = SubtitleCue.FIELD_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey)
                        ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = SubtitleCue.FIELD_TEXT_SIZE;
                int textSizeType;
                float textSize;
                // Text size follows the same both-keys rule as line: size and type are read
                // together or both fall back.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = SubtitleCue.FIELD_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    } else {
                        textSize = -3.4028235E38F;
                        textSizeType = Integer.MIN_VALUE;
                    }
                } else {
                    textSize = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                String sizeKey = SubtitleCue.FIELD_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38F;
                String bitmapHeightKey = SubtitleCue.FIELD_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey)
                        ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38F;
                String windowColorKey = SubtitleCue.FIELD_WINDOW_COLOR;
                int windowColor;
                boolean hasWindowColor;
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey);
                    hasWindowColor = true;
                } else {
                    // Without a stored color, the color defaults to -16777216 and is marked as
                    // absent.
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // windowColorSet is true only when the set flag is true and a color key was
                // present; a set flag with no color gives false.
                boolean windowColorSet =
                        !bundle.getBoolean(SubtitleCue.FIELD_WINDOW_COLOR_SET, false) ? false : hasWindowColor;
                String verticalTypeKey = SubtitleCue.FIELD_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey)
                        ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shearKey = SubtitleCue.FIELD_SHEAR_DEGREES;
                // Unlike the other floats, shear falls back to 0.0F when absent.
                float shear = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0F;
                return new SubtitleCue(text, alignment, multiRowAlignment, bitmap, line, lineType, lineAnchor,
                        position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet,
                        windowColor, verticalType, shear);
            }
            default: {
                ArrayList groupList = bundle.getParcelableArrayList(TrackGroupList.FIELD_GROUPS);
                // A missing groups list gives an empty TrackGroupList. Otherwise each entry is
                // decoded with TrackGroupInfo.DECODER and passed in as an array.
                return groupList == null ? new TrackGroupList()
                        : new TrackGroupList((TrackGroupInfo[]) BundleListUtils
                                .fromBundleList(TrackGroupInfo.DECODER, groupList).toArray(new TrackGroupInfo[0]));
            }
        }
    }

    public DispatchAdapter(int i) {
        this.ownerClassId = i;
    }

    @Override
    public final int evaluate(Object player) {
        switch (this.ownerClassId) {
            // Example for id 18: "OMX.google.x" and "c2.android.x" score 1.
            // "OMX.MTK.AUDIO.DECODER.RAW" scores -1 below SDK 26 and 0 from SDK 26 on. Any other
            // name scores 0.
            case 18: {
                CacheMap map = (CacheMap) player;
                Pattern pattern = CodecUtil.PATTERN;
                String name = map.name;
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            }
            default: {
                CacheMap map = (CacheMap) player;
                Pattern pattern = CodecUtil.PATTERN;
                // Other ids score 1 only for names that start with "OMX.google", and 0 otherwise.
                return map.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public final void accept(Object holder) {
        ((ResourceHolder) holder).resource.release();
    }

    @Override
    public final void onEventsFinished(Object listener, PlayerEvents events) {
        EventInfo info = (EventInfo) listener;
    }

    /**
     * Reflection errors such as ClassNotFoundException reach the caller when the extension class
     * is not on the classpath.
     */
    public final Constructor createExtractor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.ownerClassId) {
            case 22: {
                int[] order = ExtractorConstants.EXTRACTOR_ORDER;
                // Id 22 returns the FLAC extractor's int constructor only when the static
                // isAvailable() returns TRUE, and null otherwise; invoke(null) is used because the
                // method is static.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke((Object) null)) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(androidx.media3.extractor.Extractor.class).getConstructor(int.class) : null;
            }
            default: {
                int[] order = ExtractorConstants.EXTRACTOR_ORDER;
                // Any other id returns MidiExtractor's no-argument constructor without checking
                // for a native library.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(androidx.media3.extractor.Extractor.class).getConstructor();
            }
        }
    }

    @Override
    public final ByteDataSource createDataSource() {
        // Each call returns a new DataSourceImpl.
        return new DataSourceImpl();
    }

    @Override
    public final void invoke(Object listener) {
        // Ids 10 and 28 report a playback error with code 1003 built around a TimeoutCause. Id 10
        // expects a media3 listener and 28 an ExoPlayer 2 listener. Id 11 (media3) and the default
        // (ExoPlayer 2) send onSeekProcessed, and 12 sends onRenderedFirstFrame. A listener of the
        // wrong library type throws ClassCastException.
        switch (this.ownerClassId) {
            case 10: {
                androidx.media3.common.Player.Listener playerListener = (androidx.media3.common.Player.Listener) listener;
                int state = PlayerEngine.DEFAULT_STATE;
                TimeoutCause cause = new TimeoutCause(1, 0);
                playerListener.onPlayerError(new PlaybackErrorCompat(2, cause, 1003));
                return;
            }
            case 11:
                ((androidx.media3.common.Player.Listener) listener).onSeekProcessed();
                return;
            case 12:
                ((androidx.media3.common.Player.Listener) listener).onRenderedFirstFrame();
                return;
            case 28: {
                com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) listener;
                int state = PlayerEngineCompat.DEFAULT_STATE;
                TimeoutCause cause = new TimeoutCause(1, 1);
                playerListener.onPlayerError(new PlaybackError(2, cause, 1003));
                return;
            }
            default:
                ((com.google.android.exoplayer2.Player.Listener) listener).onSeekProcessed();
                return;
        }
    }

    @Override
    public final void release() {
    }
}
