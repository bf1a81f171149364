/*
 * Runs an interpolating seek over a media input. startSeek builds a search state from the seek
 * map. The caller then calls seekInput (ResourceLoader3 sources) or seekInputLong (Loader2
 * sources); each pass skips to an estimated position, hands the source the value being sought, and
 * moves one side of the state's bounds, until the bounds lie within bufferSize or the source
 * reports a hit. Results come back as a code plus a holder position. resetState ends a search by
 * dropping currentState and notifying the source, and type picks the classes every method casts
 * state, map and source to.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.extractor.ExtractorInput;

/**
 * Narrows a seek range step by step until the target position is close enough,
 * for either of two kinds of input.
 */
public abstract class BinarySearchSeeker {
    /**
     * Widest remaining gap between the two position bounds at which a search stops probing and
     * settles.
     */
    public final int bufferSize;
    /**
     * LinearSeekMap for type 1 and TransformSeekMap for type 0; supplies the values each new
     * search state starts from.
     */
    public final Object seekMap;
    /**
     * ValueInterpolator (type 1) or TimeRangeMapper (type 0) for the search in progress, or null
     * when there is none; startSeek creates it and resetState clears it.
     */
    public Object currentState;
    /**
     * 1 when built with a SeekSource and ResourceLoader3, 0 when built with a ValueTransform and
     * Loader2; hasSeekState, resetState and startSeek branch on it.
     */
    public final int type;
    /**
     * ResourceLoader3 or Loader2 to match type; probed once per loop pass and notified when a
     * search ends.
     */
    public final Object source;

    public BinarySearchSeeker(SeekSource seekSource, ResourceLoader3 source, long startOffset, long dataSize, long dataStart, long dataEnd, long bitrate, int bufferSize) {
        type = 1;
        this.source = source;
        this.bufferSize = bufferSize;
        seekMap = new LinearSeekMap(seekSource, startOffset, dataSize, dataStart, dataEnd, bitrate);
    }

    public BinarySearchSeeker(ValueTransform transform, Loader2 source, long startOffset, long dataSize, long dataStart, long dataEnd, long bitrate, int bufferSize) {
        type = 0;
        this.source = source;
        this.bufferSize = bufferSize;
        seekMap = new TransformSeekMap(transform, startOffset, dataSize, dataStart, dataEnd, bitrate);
    }

    /**
     * Returns 0 if the input already is at the position, otherwise stores the position
     * in the holder and returns 1.
     */
    public static int applyPositionInput(ExtractorInput input, long position, StableIdSource holder) {
        // Return code shared by both loops: 0 lets the caller keep reading in place, and 1 asks it
        // to move the input to holder.position and call again.
        if (position == input.getPosition()) {
            return 0;
        }
        holder.position = position;
        return 1;
    }

    public static int applyPositionInputLong(SeekableInput input, long position, StableIdSource holder) {
        if (position == input.getPosition()) {
            return 0;
        }
        holder.position = position;
        return 1;
    }

    /**
     * Requires startSeek first, because checkNotNull throws when no state exists. Each pass either
     * returns a code or narrows the state and loops again. It only fits a type 1 seeker, since
     * source is cast to ResourceLoader3. An unknown result kind throws IllegalStateException.
     */
    public final int seekInput(ExtractorInput input, StableIdSource holder) throws IOException {
        while (true) {
            ValueInterpolator state = (ValueInterpolator) this.currentState;
            Preconditions.checkNotNull(state);
            long outputEnd = state.outputEnd;
            long offset = state.offset;
            long target = state.interpolatedValue;

            // Stops once the bounds are close. With bufferSize 100000, offset 5,000,000 and
            // outputEnd 4,950,000 the gap is 50,000, so the search ends at outputEnd.
            if (offset - outputEnd <= (long) this.bufferSize) {
                this.resetState();
                return applyPositionInput(input, outputEnd, holder);
            }

            //获取位偏移，即目标位置减去当前位置
            long skip = target - input.getPosition();

            // A backward move or a jump beyond 262144 bytes is not skipped in place: the caller is
            // asked to reposition to the estimate, and the state is kept for the next call.
            if (skip < 0L || skip > (long) 262144) {
                return applyPositionInput(input, target, holder);
            }

            input.skipFully((int) skip);
            //清除内部peekbuffer
            input.resetPeekPosition();
            // Probes at the estimate, passing rangeStart as the sought value; the result kind
            // decides the next step.
            SeekResult result = ((ResourceLoader3) this.source).openSource(input, state.rangeStart);
            switch (result.kind) {
                // -3 ends the search and sends the input to the current estimate.
                case -3:
                    this.resetState();
                    return applyPositionInput(input, target, holder);

                case 0:
                    // On a hit, a short forward gap is skipped here so that the caller usually
                    // gets 0. A backward or long gap is left to the caller through the holder.
                    long remaining = result.position - input.getPosition();
                    if (remaining >= 0L && remaining <= (long) 262144) {
                        input.skipFully((int) remaining);
                    }

                    this.resetState();
                    return applyPositionInput(input, result.position, holder);

                case -1:
                    // -1 and -2 each move one side of the bounds to the probed position and
                    // recompute the estimate before the next pass.
                    state.outputStart = result.bound;
                    state.offset = result.position;
                    state.interpolatedValue = ValueInterpolator.interpolate(state.rangeStart, state.rangeEnd, state.outputStart, state.outputEnd, state.offset, state.scrollOffset);
                    break;

                case -2:
                    state.rangeEnd = result.bound;
                    state.outputEnd = result.position;
                    state.interpolatedValue = ValueInterpolator.interpolate(state.rangeStart, state.rangeEnd, state.outputStart, state.outputEnd, state.offset, state.scrollOffset);
                    break;

                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }

    /**
     * Same loop as seekInput for type 0 state, with the Loader2 source.
     */
    public final int seekInputLong(SeekableInput input, StableIdSource holder) throws IOException {
        while (true) {
            TimeRangeMapper state = (TimeRangeMapper) this.currentState;
            Intrinsics.checkNotNull(state);
            long targetEnd = state.targetEnd;
            long scrollOffset = state.scrollOffset;
            long mapped = state.mappedValue;

            // Same stop rule as seekInput, measured between scrollOffset and targetEnd.
            if (scrollOffset - targetEnd <= (long) this.bufferSize) {
                this.resetState();
                return applyPositionInputLong(input, targetEnd, holder);
            }

            long skip = mapped - input.getPosition();
            if (skip < 0L || skip > (long) 262144) {
                return applyPositionInputLong(input, mapped, holder);
            }

            input.skipFully((int) skip);
            //清除peek缓存
            input.resetPeekPosition();
            SeekResult result = ((Loader2) this.source).load(input, state.originStart);
            switch (result.kind) {
                case -3:
                    this.resetState();
                    return applyPositionInputLong(input, mapped, holder);

                case 0:
                    //目标位置-当前位置,正负
                    long remaining = result.position - input.getPosition();
                    if (remaining >= 0L && remaining <= (long) 262144) {
                        input.skipFully((int) remaining);
                    }

                    this.resetState();
                    return applyPositionInputLong(input, result.position, holder);

                case -1:
                    state.targetStart = result.bound;
                    state.scrollOffset = result.position;
                    state.mappedValue = TimeRangeMapper.interpolate(state.originStart, state.originEnd, state.targetStart, state.targetEnd, state.scrollOffset, state.spanLength);
                    break;

                case -2:
                    state.originEnd = result.bound;
                    state.targetEnd = result.position;
                    state.mappedValue = TimeRangeMapper.interpolate(state.originStart, state.originEnd, state.targetStart, state.targetEnd, state.scrollOffset, state.spanLength);
                    break;

                default:
                    throw new IllegalStateException("Invalid case");
            }
        }
    }

    /**
     * True only between startSeek and resetState.
     */
    public final boolean hasSeekState() {
        boolean hasState = false;
        switch (this.type) {
            case 0:
                if ((TimeRangeMapper) this.currentState != null) {
                    hasState = true;
                }

                return hasState;
            default:
                if ((ValueInterpolator) this.currentState != null) {
                    hasState = true;
                }

                return hasState;
        }
    }

    /**
     * Runs on every exit that ends a search. The source is told through onIdle for type 0 or
     * cancel for type 1.
     */
    public final void resetState() {
        switch (this.type) {
            case 0:

                this.currentState = null;

                ((Loader2) this.source).onIdle();
                break;
            default:

                this.currentState = null;

                ((ResourceLoader3) this.source).cancel();
                break;
        }

    }

    /**
     * Repeating a call for the same target keeps the existing state and its narrowed bounds. Type
     * 0 checks the state's rangeStart and type 1 checks its current field. Any other target starts
     * over from the seek map values, paired with the map's transform of target.
     */
    public final void startSeek(long target) {
        switch (this.type) {
            case 0:
                TimeRangeMapper mapper = (TimeRangeMapper) this.currentState;
                if (mapper == null || mapper.rangeStart != target) {
                    TransformSeekMap transformMap = (TransformSeekMap) seekMap;
                    this.currentState = new TimeRangeMapper(target, transformMap.transform.transform(target), transformMap.startOffset, transformMap.dataSize, transformMap.dataStart, transformMap.dataEnd, transformMap.bitrate);
                }

                return;
            default:
                ValueInterpolator interpolator = (ValueInterpolator) this.currentState;
                if (interpolator == null || interpolator.current != target) {
                    LinearSeekMap linearMap = (LinearSeekMap) seekMap;
                    currentState = new ValueInterpolator(target, linearMap.source.transform(target), linearMap.startOffset, linearMap.dataSize, linearMap.dataStart, linearMap.dataEnd, linearMap.bitrate);
                }

                return;
        }

    }
}
