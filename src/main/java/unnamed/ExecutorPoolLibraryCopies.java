/*
 * Several unrelated roles share one set of fields, told apart by type, so each method casts value,
 * extra and state to what its role stores. For type 3, load calls searchForSync twice to find two
 * successive frame sync points and compares their sample numbers with a target. For types 2 and 6,
 * value is a SparseArray with non-decreasing keys, extra receives each value that is dropped, and
 * state is a read cursor that is -1 while the buffer is empty. createFromXml builds either a
 * Shader or a ColorStateList, and the colour methods keep the current state's colour in state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.FrameLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Members of ExecutorPool, unchanged (kept out of the build): its type-3 role, the FLAC
 * stream's timestamp seeker (ExoPlayer's decompiled FlacBinarySearchSeeker: the StreamConfig
 * constructors, load and searchForSync, with Loader2 dropped from ExecutorPool's interfaces). No file
 * creates ExecutorPool with a StreamConfig, so the closure does not reach StableIdSource through it.
 * Also kept out for the same reason (nothing in the tree creates or calls them): the key-ordered
 * buffers of types 2 and 6 (ExoPlayer's decompiled SpannedData: the ElementHandler/EntryHandler
 * constructors, append2, flush, removeBefore, valueAtOrBefore, getLastValue, isEmpty), the complex colour
 * inflater of type 0 (androidx ComplexColorCompat: createFromXml, fillColors, hasStatefulColor,
 * updateColorForState) and the FrameLayout and RetryConfigHolder constructors.
 */
final class ExecutorPoolLibraryCopies {
    public ExecutorPool(StreamConfig config, int state) {
        this(state, config);
    }

    /**
     * Type 3: value is the stream config, state is the 16-bit marker that searchForSync compares
     * each two-byte window against, and extra is the StableIdSource whose value searchForSync
     * returns once a header check passes.
     */
    public ExecutorPool(int state, StreamConfig config) {
        this.type = 3;
        this.extra = new StableIdSource(0);
        this.value = config;
        this.state = state;
    }

    /**
     * Finds the sync frame at the peek position (sample s1) and the next one (s2), then places
     * targetTime among them. With s1=4096 and s2=8192, a target of 5000 gives kind 0 with the
     * first frame's peek position. A target of 9000 gives -2 with s2 and its position. A target of
     * 1000 gives -1 with s1 and the input's read position.
     */
    @Override
    public final SolarTimes load(SeekableInput seekableInput, long targetTime) throws IOException {
        long position = seekableInput.getPosition();
        long searchForSync = searchForSync(seekableInput);
        // searchForSync leaves the peek at the start of the frame it found, so this is that
        // frame's first byte.
        long peekPosition = seekableInput.getPeekPosition();
        // Skipping at least 6 bytes, or the minimum frame size when larger, moves past the frame
        // just found, so the second search cannot match the same frame again.
        seekableInput.advancePeekPosition(Math.max(6, ((StreamConfig) this.value).minFrameSize));
        long searchForSync2 = searchForSync(seekableInput);
        long peekPosition2 = seekableInput.getPeekPosition();
        if (searchForSync <= targetTime && searchForSync2 > targetTime) {
            // The target falls inside the first frame; -9223372036854775807 stands in the
            // sample-number slot, and the frame's start is returned as the position.
            return new SolarTimes(0, -9223372036854775807L, peekPosition);
        }
        if (searchForSync2 <= targetTime) {
            return new SolarTimes(-2, searchForSync2, peekPosition2);
        }
        return new SolarTimes(-1, searchForSync, position);
    }

    /**
     * Scans forward one byte at a time from the peek position while more than 6 bytes remain,
     * testing each position as a frame start.
     */
    public final long searchForSync(SeekableInput seekableInput) throws IOException {
        while (seekableInput.getPeekPosition() < seekableInput.getLength() - 6) {
            StreamConfig config = (StreamConfig) this.value;
            int frameMarker = this.state;
            StableIdSource stableIdSource = (StableIdSource) this.extra;
            long peekPosition = seekableInput.getPeekPosition();
            byte[] header = new byte[2];
            seekableInput.writeBytes(0, 2, header);
            // The two peeked bytes are read as a big-endian unsigned number, so bytes 0x12 and
            // 0x34 give 4660, which is compared with the marker held in state.
            if ((((header[0] & 255) << 8) | (header[1] & 255)) == frameMarker) {
                ParsableByteArray frame = new ParsableByteArray(16);
                System.arraycopy(header, 0, frame.data, 0, 2);
                byte[] frameData = frame.data;
                int bytesRead = 0;
                // Reads up to 14 more bytes after the 2 header bytes into the 16-byte buffer,
                // stopping early when readBytes returns -1.
                while (bytesRead < 14) {
                    int count = seekableInput.readBytes(bytesRead + 2, 14 - bytesRead, frameData);
                    if (count == -1) {
                        break;
                    }
                    bytesRead += count;
                }
                frame.setLimit(bytesRead);
                // Resetting and then advancing by the difference puts the peek back at the
                // candidate's first byte, because the reads above moved it forward.
                seekableInput.resetPeekPosition();
                seekableInput.advancePeekPosition((int) (peekPosition - seekableInput.getPeekPosition()));
                // On success the loop ends with the peek still at the frame start, which load
                // relies on.
                if (FrameHeaderReader.checkHeader(frame, config, frameMarker, stableIdSource)) {
                    break;
                }
            } else {
                seekableInput.resetPeekPosition();
                seekableInput.advancePeekPosition((int) (peekPosition - seekableInput.getPeekPosition()));
            }
            // Each rejected position moves the peek on by exactly one byte.
            seekableInput.advancePeekPosition(1);
        }
        // With no frame found before the last 6 bytes, the peek moves to the end and the stream's
        // total sample count takes the place of a sync sample number.
        if (seekableInput.getPeekPosition() >= seekableInput.getLength() - 6) {
            seekableInput.advancePeekPosition((int) (seekableInput.getLength() - seekableInput.getPeekPosition()));
            return ((StreamConfig) this.value).totalSamples;
        }
        return ((StableIdSource) this.extra).value;
    }
    /**
     * Type 6 buffer: an empty SparseArray with the handler in extra and cursor -1. Type 2 below
     * differs only in the handler type.
     */
    public ExecutorPool(ElementHandler handler) {
        this.type = 6;
        this.value = new SparseArray();
        this.extra = handler;
        this.state = -1;
    }

    public ExecutorPool(EntryHandler handler) {
        this.type = 2;
        this.value = new SparseArray();
        this.extra = handler;
        this.state = -1;
    }

    public ExecutorPool(FrameLayout frameLayout) {
        this(frameLayout, 1, 7, null);
    }

    public ExecutorPool(RetryConfigHolder retryConfigHolder) {
        this.type = 4;
        this.extra = Debouncer.create(150, new PendingAction(this, 17));

        this.value = retryConfigHolder;
    }

    /**
     * Skips events until the first start tag (2) or end of document (1). A gradient root becomes a
     * Shader, a selector root becomes a ColorStateList carrying its default colour, and any other
     * root throws.
     */
    public static ExecutorPool createFromXml(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int eventType;
        Shader linearGradient;
        XmlResourceParser xml = resources.getXml(resId);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        do {
            eventType = xml.next();
        } while (eventType != 2 && eventType != 1);
        if (eventType != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        // Throws NullPointerException when the parser reports no tag name.
        name.getClass();
        if (!name.equals("gradient")) {
            if (name.equals("selector")) {
                ColorStateList colorStateList = ColorStateListInflater.inflate(resources, asAttributeSet, theme, xml);
                return new ExecutorPool(null, colorStateList, colorStateList.getDefaultColor());
            }
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
        String gradientName = xml.getName();
        if (!gradientName.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
        }
        // Each attribute is read only when the XML sets it; every absent one stays 0.
        TypedArray attrs = ResourceHelper.obtainAttributes(resources, theme, asAttributeSet, ColorStyleables.gradientColor);
        float startX = ResourceHelper.hasAttribute(xml, "startX") ? attrs.getFloat(8, 0.0f) : 0.0f;
        float startY = ResourceHelper.hasAttribute(xml, "startY") ? attrs.getFloat(9, 0.0f) : 0.0f;
        float endX = ResourceHelper.hasAttribute(xml, "endX") ? attrs.getFloat(10, 0.0f) : 0.0f;
        float endY = ResourceHelper.hasAttribute(xml, "endY") ? attrs.getFloat(11, 0.0f) : 0.0f;
        float centerX = ResourceHelper.hasAttribute(xml, "centerX") ? attrs.getFloat(3, 0.0f) : 0.0f;
        float centerY = ResourceHelper.hasAttribute(xml, "centerY") ? attrs.getFloat(4, 0.0f) : 0.0f;
        int gradientType = ResourceHelper.hasAttribute(xml, "type") ? attrs.getInt(2, 0) : 0;
        int startColor = ResourceHelper.hasAttribute(xml, "startColor") ? attrs.getColor(0, 0) : 0;
        boolean hasCenterColor = ResourceHelper.hasAttribute(xml, "centerColor");
        int centerColor = ResourceHelper.hasAttribute(xml, "centerColor") ? attrs.getColor(7, 0) : 0;
        int endColor = ResourceHelper.hasAttribute(xml, "endColor") ? attrs.getColor(1, 0) : 0;
        int tileMode = ResourceHelper.hasAttribute(xml, "tileMode") ? attrs.getInt(6, 0) : 0;
        float gradientRadius = ResourceHelper.hasAttribute(xml, "gradientRadius") ? attrs.getFloat(5, 0.0f) : 0.0f;
        attrs.recycle();
        // Collects the direct <item> children of the gradient in document order. The loop stops at
        // end of document or at an end tag above the children's depth, which is the gradient's own
        // closing tag.
        int innerDepth = xml.getDepth() + 1;
        ArrayList offsets = new ArrayList(20);
        ArrayList colors = new ArrayList(20);
        while (true) {
            int next = xml.next();
            if (next == 1) {
                break;
            }
            int depth = xml.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                TypedArray itemAttrs = ResourceHelper.obtainAttributes(resources, theme, asAttributeSet, ColorStyleables.gradientColorItem);
                boolean hasValue = itemAttrs.hasValue(0);
                boolean hasValue2 = itemAttrs.hasValue(1);
                // An item must set both colour and offset, otherwise the whole parse throws.
                if (!hasValue || !hasValue2) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int itemColor = itemAttrs.getColor(0, 0);
                float itemOffset = itemAttrs.getFloat(1, 0.0f);
                itemAttrs.recycle();
                colors.add(Integer.valueOf(itemColor));
                offsets.add(Float.valueOf(itemOffset));
            }
        }
        // Items, when present, override startColor, centerColor and endColor. With no items, the
        // gradient has three colours if centerColor is set and two otherwise.
        GradientColors gradientColors = colors.size() > 0 ? new GradientColors(colors, offsets) : null;
        if (gradientColors == null) {
            gradientColors = !hasCenterColor ? new GradientColors(startColor, endColor) : new GradientColors(startColor, centerColor, endColor);
        }
        // Type 1 is radial and needs a positive radius, type 2 is sweep, and any other value is
        // linear. tileMode 1 is REPEAT, 2 is MIRROR, and anything else is CLAMP.
        if (gradientType == 1) {
            if (gradientRadius <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            linearGradient = new RadialGradient(centerX, centerY, gradientRadius, (int[]) gradientColors.colors, (float[]) gradientColors.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        } else if (gradientType != 2) {
            linearGradient = new LinearGradient(startX, startY, endX, endY, (int[]) gradientColors.colors, (float[]) gradientColors.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        } else {
            linearGradient = new SweepGradient(centerX, centerY, (int[]) gradientColors.colors, (float[]) gradientColors.offsets);
        }
        // A gradient result carries no ColorStateList, so hasStatefulColor is false for it.
        return new ExecutorPool(linearGradient, null, 0);
    }

    /**
     * Stores a running offset in each slot of extra (0, 1080, 2160, …) and fills the lookup table
     * at that offset, so index 2 gets 2160.
     */
    public static void fillColors(ExecutorPool executorPool, TableBuilder builder) {
        int length = ((int[]) executorPool.extra).length;
        int i = 0;
        for (int index = 0; index < length; index++) {
            ((int[]) executorPool.extra)[index] = i;
            LookupTables.fill(executorPool.state, (int[]) executorPool.value, i, builder);
            i += 1080;
        }
    }

    /**
     * Keys must not decrease. When the key equals the last key, the last value is handed to the
     * handler before append stores the new value under that key. For example, with keys 10 and 20,
     * calling append2(20, x) passes the old value at 20 on and keeps x.
     */
    public final void append2(int key, Object item) {
        switch (this.type) {
            case 2:
                // A cursor of -1 is only valid while the buffer is empty; the first append sets it
                // to 0.
                if (this.state == -1) {
                    Assertions.checkState(((SparseArray) this.value).size() == 0);
                    this.state = 0;
                }
                if (((SparseArray) this.value).size() > 0) {
                    SparseArray values = (SparseArray) this.value;
                    int keyAt = values.keyAt(values.size() - 1);
                    Assertions.checkArgument(key >= keyAt);
                    if (keyAt == key) {
                        ((EntryConsumer) this.extra).accept(values.valueAt(values.size() - 1));
                    }
                }
                ((SparseArray) this.value).append(key, item);
                return;
            default:
                if (this.state == -1) {
                    Checks.checkState(((SparseArray) this.value).size() == 0);
                    this.state = 0;
                }
                if (((SparseArray) this.value).size() > 0) {
                    SparseArray values2 = (SparseArray) this.value;
                    int keyAt2 = values2.keyAt(values2.size() - 1);
                    Checks.checkArgument(key >= keyAt2);
                    if (keyAt2 == key) {
                        ((ElementConsumer) this.extra).accept(values2.valueAt(values2.size() - 1));
                    }
                }
                ((SparseArray) this.value).append(key, item);
                return;
        }
    }

    /**
     * Hands every value to the handler in key order, then empties the buffer and resets the cursor
     * to -1.
     */
    public final void flush() {
        switch (this.type) {
            case 2:
                for (int i = 0; i < ((SparseArray) this.value).size(); i++) {
                    ((EntryConsumer) this.extra).accept(((SparseArray) this.value).valueAt(i));
                }
                this.state = -1;
                ((SparseArray) this.value).clear();
                return;
            default:
                for (int i2 = 0; i2 < ((SparseArray) this.value).size(); i2++) {
                    ((ElementConsumer) this.extra).accept(((SparseArray) this.value).valueAt(i2));
                }
                this.state = -1;
                ((SparseArray) this.value).clear();
                return;
        }
    }

    /**
     * Drops leading entries while the next key is at or below key, so the last entry at or before
     * key stays and at least one entry always remains. With keys 0, 10 and 20, removeBefore(15)
     * drops 0 and keeps 10 and 20.
     */
    public final void removeBefore(int key) {
        int next;
        int next2;
        switch (this.type) {
            case 2:
                for (int index = 0; index < ((SparseArray) this.value).size() - 1; index = next) {
                    next = index + 1;
                    if (key < ((SparseArray) this.value).keyAt(next)) {
                        break;
                    }
                    ((EntryConsumer) this.extra).accept(((SparseArray) this.value).valueAt(index));
                    ((SparseArray) this.value).removeAt(index);
                    // Removal shifts the following entries down, so the index stays put. The
                    // cursor is decremented so it keeps pointing at the same entry.
                    next = index;
                    if (this.state > 0) {
                        this.state--;
                    }
                }
                return;
            default:
                for (int index2 = 0; index2 < ((SparseArray) this.value).size() - 1; index2 = next2) {
                    next2 = index2 + 1;
                    if (key < ((SparseArray) this.value).keyAt(next2)) {
                        break;
                    }
                    ((ElementConsumer) this.extra).accept(((SparseArray) this.value).valueAt(index2));
                    ((SparseArray) this.value).removeAt(index2);
                    next2 = index2;
                    if (this.state > 0) {
                        this.state--;
                    }
                }
                return;
        }
    }

    /**
     * Moves the cursor back while key is below the cursor's key, then forward while the next key
     * is at or below key. With keys 0, 10 and 20, a cursor at 2 and a key of 12 return the value
     * at 10. A key below the first key returns the first value.
     */
    public final Object valueAtOrBefore(int key) {
        switch (this.type) {
            case 2:
                if (this.state == -1) {
                    this.state = 0;
                }
                while (true) {
                    int index = this.state;
                    if (index > 0 && key < ((SparseArray) this.value).keyAt(index)) {
                        this.state--;
                    } else {
                        while (this.state < ((SparseArray) this.value).size() - 1 && key >= ((SparseArray) this.value).keyAt(this.state + 1)) {
                            this.state++;
                        }
                        return ((SparseArray) this.value).valueAt(this.state);
                    }
                }
            default:
                if (this.state == -1) {
                    this.state = 0;
                }
                while (true) {
                    int index2 = this.state;
                    if (index2 > 0 && key < ((SparseArray) this.value).keyAt(index2)) {
                        this.state--;
                    } else {
                        while (this.state < ((SparseArray) this.value).size() - 1 && key >= ((SparseArray) this.value).keyAt(this.state + 1)) {
                            this.state++;
                        }
                        return ((SparseArray) this.value).valueAt(this.state);
                    }
                }
        }
    }

    /**
     * The value with the largest key, since keys are appended in non-decreasing order.
     */
    public final Object getLastValue() {
        switch (this.type) {
            case 2: {
                SparseArray values = (SparseArray) this.value;
                return values.valueAt(values.size() - 1);
            }
            default: {
                SparseArray values = (SparseArray) this.value;
                return values.valueAt(values.size() - 1);
            }
        }
    }

    public final boolean isEmpty() {
        switch (this.type) {
            case 2:
                return ((SparseArray) this.value).size() == 0;
            default:
                return ((SparseArray) this.value).size() == 0;
        }
    }

    /**
     * True only when there is no shader and the ColorStateList has colours that vary by state.
     */
    public final boolean hasStatefulColor() {
        if (((Shader) this.value) != null) {
            return false;
        }
        return ((ColorStateList) this.extra) != null && ((ColorStateList) this.extra).isStateful();
    }

    /**
     * Keeps the colour for stateSet, or the default colour, in state, and returns true only when
     * that colour changed.
     */
    public final boolean updateColorForState(int[] stateSet) {
        if (hasStatefulColor()) {
            int colorForState = ((ColorStateList) this.extra).getColorForState(stateSet, ((ColorStateList) this.extra).getDefaultColor());
            if (colorForState != this.state) {
                this.state = colorForState;
                return true;
            }
            return false;
        }
        return false;
    }

}
