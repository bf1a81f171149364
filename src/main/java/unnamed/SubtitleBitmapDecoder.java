/*
 * Decodes run-length-coded subtitle bitmaps and colour tables from a bit stream through static
 * helpers that callers combine. parseClut turns a colour-table segment into a ColorLookupTable of
 * three palettes. parseObject splits an object segment into top and bottom field bytes.
 * decodePixelData draws one field's run-length codes onto a Canvas through one of those palettes.
 * An instance holds shared drawing state: two paints, a canvas, default palettes built by the same
 * helpers parseClut starts from, a region, and decoder state sized from the constructor's
 * arguments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class SubtitleBitmapDecoder {

    public final DecoderState decoderState;
    public Bitmap bitmap;
    public final ColorLookupTable palettes;
    public final Canvas canvas;
    public final ScreenRegion screenRegion;
    public final Paint fillPaint;
    public final Paint overPaint;

    public SubtitleBitmapDecoder(int screenWidth, int screenHeight) {

        // SRC transfer mode makes drawing with this paint replace the destination pixels, alpha
        // included, instead of blending with them.
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        fillPaint.setPathEffect(null);

        // DST_OVER makes this paint draw only behind pixels already on the canvas.
        overPaint = new Paint();
        overPaint.setStyle(Paint.Style.FILL);
        overPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        overPaint.setPathEffect(null);
        canvas = new Canvas();
        screenRegion = new ScreenRegion(719, 575, 0, 719, 0, 575, 5);
        // These four defaults are transparent, opaque white, opaque black and opaque grey, the
        // same values parseClut starts from for its four-entry table.
        int[] defaultClutEntries = {0, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F};

        palettes = new ColorLookupTable(0,
                defaultClutEntries,
                buildPalette16(),
                buildPalette256());

        decoderState = new DecoderState(screenWidth, screenHeight, 1);
    }

    /**
     * Reads count values of bitsPerValue bits each and keeps the low 8 bits of each.
     * decodePixelData uses it to load its 4-bit and 8-bit map tables.
     */
    public static byte[] readBytes(int count, int bitsPerValue, ParsableBitArray bitReader) {
        byte[] values = new byte[count];
        for (int i = 0; i < count; i++) {
            values[i] = (byte) bitReader.readBits(bitsPerValue);
        }
        return values;
    }

    /**
     * Builds the standard 16-colour palette.
     */
    public static int[] buildPalette16() {
        // Entry 0 is fully transparent. In the other entries, bit 0 sets red, bit 1 green and bit
        // 2 blue, at level 0xFF for entries 1 to 7 and 0x7F for entries 8 to 15, always opaque.
        // Example: i = 3 gives 0xFFFFFF00, and i = 9 gives 0xFF7F0000.
        int[] paletteEntries = new int[16];
        paletteEntries[0] = 0;
        for (int i = 1; i < 16; ++i) {
            if (i < 8) {
                paletteEntries[i] =
                        argb(
                                0xFF,
                                ((i & 0x1) != 0 ? 0xFF : 0),
                                ((i & 0x2) != 0 ? 0xFF : 0),
                                ((i & 0x4) != 0 ? 0xFF : 0));
            } else {
                paletteEntries[i] =
                        argb(
                                0xFF,
                                ((i & 0x1) != 0 ? 0x7F : 0),
                                ((i & 0x2) != 0 ? 0x7F : 0),
                                ((i & 0x4) != 0 ? 0x7F : 0));
            }
        }
        return paletteEntries;
    }

    /**
     * Builds the standard 256-colour palette.
     */
    public static int[] buildPalette256() {
        int[] paletteEntries = new int[256];
        paletteEntries[0] = 0;
        for (int i = 0; i < 256; i++) {
            // Entries below 8 use bits 0 to 2 as full-intensity red, green and blue at alpha 0x3F.
            if (i < 8) {
                paletteEntries[i] =
                        argb(
                                0x3F,
                                ((i & 0x1) != 0 ? 0xFF : 0),
                                ((i & 0x2) != 0 ? 0xFF : 0),
                                ((i & 0x4) != 0 ? 0xFF : 0));
            } else {
                // Bits 3 and 7 pick one of four colour ramps. In each ramp, bits 0 to 2 add a
                // small step and bits 4 to 6 a larger one, to red, green and blue respectively.
                // Example: i = 0x11 has neither bit 3 nor bit 7, so red is 0x55 + 0xAA = 0xFF and
                // the entry is 0xFFFF0000.
                switch (i & 0x88) {
                    case 0x00:
                        paletteEntries[i] =
                                argb(
                                        0xFF,
                                        (((i & 0x1) != 0 ? 0x55 : 0) + ((i & 0x10) != 0 ? 0xAA : 0)),
                                        (((i & 0x2) != 0 ? 0x55 : 0) + ((i & 0x20) != 0 ? 0xAA : 0)),
                                        (((i & 0x4) != 0 ? 0x55 : 0) + ((i & 0x40) != 0 ? 0xAA : 0)));
                        break;
                    // Same levels as case 0x00 but at alpha 0x7F, so i = 0x08 gives 0x7F000000.
                    case 0x08:
                        paletteEntries[i] =
                                argb(
                                        0x7F,
                                        (((i & 0x1) != 0 ? 0x55 : 0) + ((i & 0x10) != 0 ? 0xAA : 0)),
                                        (((i & 0x2) != 0 ? 0x55 : 0) + ((i & 0x20) != 0 ? 0xAA : 0)),
                                        (((i & 0x4) != 0 ? 0x55 : 0) + ((i & 0x40) != 0 ? 0xAA : 0)));
                        break;
                    // Levels start at 0x7F, so the brightest value, 0x7F + 0x2B + 0x55, is exactly
                    // 0xFF. Example: i = 0x80 gives 0xFF7F7F7F.
                    case 0x80:
                        paletteEntries[i] =
                                argb(
                                        0xFF,
                                        (0x7F + ((i & 0x1) != 0 ? 0x2B : 0) + ((i & 0x10) != 0 ? 0x55 : 0)),
                                        (0x7F + ((i & 0x2) != 0 ? 0x2B : 0) + ((i & 0x20) != 0 ? 0x55 : 0)),
                                        (0x7F + ((i & 0x4) != 0 ? 0x2B : 0) + ((i & 0x40) != 0 ? 0x55 : 0)));
                        break;
                    // Darker ramp with steps 0x2B and 0x55, topping out at 0x80 per channel.
                    case 0x88:
                        paletteEntries[i] =
                                argb(
                                        0xFF,
                                        (((i & 0x1) != 0 ? 0x2B : 0) + ((i & 0x10) != 0 ? 0x55 : 0)),
                                        (((i & 0x2) != 0 ? 0x2B : 0) + ((i & 0x20) != 0 ? 0x55 : 0)),
                                        (((i & 0x4) != 0 ? 0x2B : 0) + ((i & 0x40) != 0 ? 0x55 : 0)));
                        break;
                    default:
                        break;
                }
            }
        }
        return paletteEntries;
    }

    /**
     * Packs the components without masking, so each must already lie in 0 to 255 or it spills into
     * its neighbour. Example: argb(0xFF, 0xFF, 0, 0) is 0xFFFF0000.
     */
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Reads the field's bytes as a stream of one-byte commands until no bits remain, drawing each
     * run as a one-pixel-high rectangle starting at (x, y). Map tables set by commands 0x20 to
     * 0x22 last only for this call, and they replace the default shade tables for later strings of
     * the matching width. Nothing is drawn when linePaint is null, but x still advances, so later
     * runs keep their positions.
     */
    public static void decodePixelData(byte[] data, int[] clutEntries, int depth,
                                       int left, int top, Paint linePaint, Canvas canvas) {
        ParsableBitArray bitReader = new ParsableBitArray(data);
        int x = left;
        int y = top;
        byte[] subBlock2BitMapping = null;
        byte[] subBlock4BitMapping = null;
        byte[] subBlock8BitMapping = null;

        while (bitReader.bitsLeft() != 0) {
            int opcode = bitReader.readBits(8);

            switch (opcode) {
                // 2-bit pixel strings. At depth 3 or depth 2, each 2-bit code is mapped through a
                // four-entry table before indexing the palette. At any other depth the code
                // indexes clutEntries directly.
                case 0x10:
                    byte[] currentMapping = null;
                    if (depth == 3) {
                        currentMapping = subBlock4BitMapping == null ? shades4 : subBlock4BitMapping;
                    } else if (depth == 2) {
                        currentMapping = subBlock2BitMapping == null ? shades2 : subBlock2BitMapping;
                    }
                    boolean switchBitsToPixelCode = false;
                    do {
                        int mapIndex = 0;
                        int length = 0;
                        // A nonzero code is a single pixel of that colour, and zero starts an
                        // escape whose following bits give a run length and colour. Example: bits
                        // 00 1 010 11 give a run of 3 + 2 = 5 pixels of code 3.
                        int pixelCode = bitReader.readBits(2);
                        if (pixelCode != 0) {
                            length = 1;
                            mapIndex = pixelCode;
                        } else {
                            if (bitReader.readBit()) {
                                length = 3 + bitReader.readBits(3);
                                mapIndex = bitReader.readBits(2);
                            } else if (bitReader.readBit()) {
                                length = 1;
                                mapIndex = 0;
                            } else {
                                // After bits 00 0 0, switch code 00 ends the string and 01 gives
                                // two pixels of code 0. Codes 10 and 11 give longer runs with an
                                // explicit colour; for example, 11 followed by an 8-bit value of 4
                                // gives 33 pixels.
                                int switchBits = bitReader.readBits(2);
                                switch (switchBits) {
                                    case 0x00:
                                        switchBitsToPixelCode = true;
                                        break;
                                    case 0x01:
                                        length = 2;
                                        mapIndex = 0;
                                        break;
                                    case 0x02:
                                        length = 12 + bitReader.readBits(4);
                                        mapIndex = bitReader.readBits(2);
                                        break;
                                    case 0x03:
                                        length = 29 + bitReader.readBits(8);
                                        mapIndex = bitReader.readBits(2);
                                        break;
                                    default:
                                        // Do nothing.
                                        break;
                                }
                            }
                        }

                        if (length != 0 && linePaint != null) {
                            // The & 0xFF undoes byte sign extension, so table values such as 0x88
                            // and 0xFF index entries 136 and 255. Indices past the palette's end
                            // are skipped without drawing.
                            int clutIndex = currentMapping != null ? currentMapping[mapIndex] & 0xFF : mapIndex;
                            if (clutIndex < clutEntries.length) {
                                linePaint.setColor(clutEntries[clutIndex]);
                                canvas.drawRect(x, y, x + length, y + 1, linePaint);
                            }
                        }
                        x += length;

                        // A zero switch code ends the pixel-code string.
                    } while (!switchBitsToPixelCode);
                    // Pixel strings need not end on a byte boundary, so the reader realigns before
                    // the next command byte.
                    bitReader.byteAlign();
                    break;
                // 4-bit pixel strings. Only depth 3 maps codes through a 16-entry table; at other
                // depths the code indexes clutEntries directly.
                case 0x11:
                    currentMapping = null;
                    if (depth == 3) {
                        currentMapping = subBlock8BitMapping == null ? shades16 : subBlock8BitMapping;
                    }
                    switchBitsToPixelCode = false;
                    do {
                        int mapIndex = 0;
                        int length = 0;
                        // After a zero code, a 0 bit starts a run of code 0 whose 3-bit length is
                        // offset by 2, and a zero length ends the string. Bits 1 then 0 give a run
                        // of 4 to 7 pixels with an explicit colour. Example: bits 0000 0 011 draw
                        // 5 pixels of code 0.
                        int pixelCode = bitReader.readBits(4);
                        if (pixelCode != 0) {
                            length = 1;
                            mapIndex = pixelCode;
                        } else {
                            if (bitReader.readBit()) {
                                if (!bitReader.readBit()) {
                                    length = 4 + bitReader.readBits(2);
                                    mapIndex = bitReader.readBits(4);
                                } else {
                                    // After bits 1 1, two more bits choose one or two pixels of
                                    // code 0, or a run of 9 to 24 or 25 to 280 pixels with an
                                    // explicit colour.
                                    int switchBits = bitReader.readBits(2);
                                    switch (switchBits) {
                                        case 0x00:
                                            length = 1;
                                            mapIndex = 0;
                                            break;
                                        case 0x01:
                                            length = 2;
                                            mapIndex = 0;
                                            break;
                                        case 0x02:
                                            length = 9 + bitReader.readBits(4);
                                            mapIndex = bitReader.readBits(4);
                                            break;
                                        case 0x03:
                                            length = 25 + bitReader.readBits(8);
                                            mapIndex = bitReader.readBits(4);
                                            break;
                                        default:
                                            // Do nothing.
                                            break;
                                    }
                                }
                            } else {
                                length = bitReader.readBits(3);
                                if (length != 0) {
                                    length += 2;
                                    mapIndex = 0;
                                } else {
                                    switchBitsToPixelCode = true;
                                    mapIndex = 0;
                                }
                            }
                        }

                        if (length != 0 && linePaint != null) {
                            int clutIndex = currentMapping != null ? currentMapping[mapIndex] & 0xFF : mapIndex;
                            if (clutIndex < clutEntries.length) {
                                linePaint.setColor(clutEntries[clutIndex]);
                                canvas.drawRect(x, y, x + length, y + 1, linePaint);
                            }
                        }
                        x += length;

                        // A zero run length ends the pixel-code string.
                    } while (!switchBitsToPixelCode);
                    bitReader.byteAlign();
                    break;
                // 8-bit pixel strings index clutEntries directly, with no mapping table. Every
                // code here is 8, 16 or 24 bits long, so the string stays byte aligned and no
                // realignment follows.
                case 0x12:
                    switchBitsToPixelCode = false;
                    do {
                        int mapIndex = 0;
                        int length = 0;
                        int pixelCode = bitReader.readBits(8);
                        if (pixelCode != 0) {
                            length = 1;
                            mapIndex = pixelCode;
                        } else {
                            // Example: bits 00000000 1 0000101 00000111 draw 5 pixels of palette
                            // entry 7, while 00000000 0 0000000 ends the string.
                            if (!bitReader.readBit()) {
                                length = bitReader.readBits(7);
                                mapIndex = 0;
                                if (length == 0) {
                                    switchBitsToPixelCode = true;
                                }
                            } else {
                                length = bitReader.readBits(7);
                                mapIndex = bitReader.readBits(8);
                            }
                        }

                        if (length != 0 && linePaint != null) {
                            if (mapIndex < clutEntries.length) {
                                linePaint.setColor(clutEntries[mapIndex]);
                                canvas.drawRect(x, y, x + length, y + 1, linePaint);
                            }
                        }
                        x += length;

                        // A zero run length ends the pixel-code string.
                    } while (!switchBitsToPixelCode);
                    break;
                // Map-table commands: 0x20 reads four 4-bit entries, 0x21 four 8-bit entries and
                // 0x22 sixteen 8-bit entries.
                case 0x20:
                    subBlock2BitMapping = readBytes(4, 4, bitReader);
                    break;
                case 0x21:
                    subBlock4BitMapping = readBytes(4, 8, bitReader);
                    break;
                case 0x22:
                    subBlock8BitMapping = readBytes(16, 8, bitReader);
                    break;
                // End of line. y moves down two rows, leaving the row between them for the other
                // field's data.
                case 0xF0:
                    x = left;
                    y += 2;
                    break;
                default:
                    // Do nothing.
                    break;
            }
        }
    }

    /**
     * clutLength is the segment's byte count. The id byte and one skipped byte use 2, then each
     * entry uses 6 bytes in the full form or 4 in the packed form, and the loop runs while any
     * bytes remain. Each call starts from fresh default palettes, so entries the segment does not
     * list keep their defaults.
     */
    public static ColorLookupTable parseClut(int clutLength, ParsableBitArray data) {
        int id = data.readBits(8);
        data.skipBits(8);
        clutLength -= 2;

        int[] map2To4 = {0, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F};
        int[] map2To8 = buildPalette16();
        int[] map4To8 = buildPalette256();

        while (clutLength > 0) {
            int entryId = data.readBits(8);
            int entryFlags = data.readBits(8);

            int[] mapTo;

            // Flag bit 0x80 selects the four-entry table, 0x40 the 16-entry table, and neither the
            // 256-entry table. When both bits are set, 0x80 wins.
            if ((entryFlags & 0x80) != 0) {
                mapTo = map2To4;
            } else if ((entryFlags & 0x40) != 0) {
                mapTo = map2To8;
            } else {
                mapTo = map4To8;
            }

            int clutEntryY;
            int clutEntryCr;
            int clutEntryCb;
            int clutEntryAlpha;
            // Bit 0 of the flags selects 8-bit components instead of the packed short form.
            if ((entryFlags & 0x01) != 0) {
                clutEntryY = data.readBits(8);
                clutEntryCr = data.readBits(8);
                clutEntryCb = data.readBits(8);
                clutEntryAlpha = data.readBits(8);
                clutLength -= 6;
            } else {
                // The packed form keeps 6, 4, 4 and 2 bits and shifts each to the top of a byte,
                // so a 2-bit alpha of 3 becomes 0xC0.
                clutEntryY = data.readBits(6) << 2;
                clutEntryCr = data.readBits(4) << 4;
                clutEntryCb = data.readBits(4) << 4;
                clutEntryAlpha = data.readBits(2) << 6;
                clutLength -= 4;
            }

            // A zero luma forces the entry fully transparent: the alpha of 0xFF set here becomes 0
            // after the 0xFF minus step below.
            if (clutEntryY == 0) {
                clutEntryCr = 0;
                clutEntryCb = 0;
                clutEntryAlpha = 0xFF;
            }

            double y = clutEntryY;
            double cr = clutEntryCr - 128;
            double cb = clutEntryCb - 128;

            // YCbCr-to-RGB conversion with chroma centred on 128. Example: Y = 128 with Cr = Cb =
            // 128 gives grey 128, 128, 128.
            int r = (int) (y + (1.402 * cr));
            int g = (int) (y - (0.34414 * cb) - (0.71414 * cr));
            int b = (int) (y + (1.772 * cb));

            // Entry ids beyond the chosen table's length are read but ignored. The read alpha is
            // inverted, so a value of 0 gives an opaque entry.
            if (entryId < mapTo.length) {
                mapTo[entryId] =
                        argb(
                                (byte) (0xFF - (clutEntryAlpha & 0xFF)),
                                CodecUtils.clamp(r, 0x00, 0xFF),
                                CodecUtils.clamp(g, 0x00, 0xFF),
                                CodecUtils.clamp(b, 0x00, 0xFF));
            }
        }

        return new ColorLookupTable(id, map2To4, map2To8, map4To8);
    }

    /**
     * Reads the object header. Coding method 1 skips a count of 16-bit characters, method 0 reads
     * the top and bottom field lengths and bytes, and any other method leaves both fields as
     * CodecUtils.EMPTY_BYTES. When the bottom length is 0, the top field's array is also used as
     * the bottom field, so the same rows are drawn for both.
     */
    public static ObjectData parseObject(ParsableBitArray data) {
        int objectId = data.readBits(16);
        data.skipBits(4);
        int codingMethod = data.readBits(2);
        boolean nonModifyingColorFlag = data.readBit();
        data.skipBits(1);

        byte[] topFieldData = CodecUtils.EMPTY_BYTES;
        byte[] bottomFieldData = CodecUtils.EMPTY_BYTES;

        if (codingMethod == 1) {
            data.skipBits(data.readBits(8) * 16);
        } else if (codingMethod == 0) {
            int topFieldDataLength = data.readBits(16);
            int bottomFieldDataLength = data.readBits(16);
            if (topFieldDataLength > 0) {
                topFieldData = new byte[topFieldDataLength];
                data.readBytesInto(topFieldDataLength, topFieldData);
            }
            if (bottomFieldDataLength > 0) {
                bottomFieldData = new byte[bottomFieldDataLength];
                data.readBytesInto(bottomFieldDataLength, bottomFieldData);
            } else {
                bottomFieldData = topFieldData;
            }
        }

        return new ObjectData(topFieldData, bottomFieldData, objectId, nonModifyingColorFlag);
    }

    /**
     * Default map tables that decodePixelData uses when no 0x20 or 0x21 command has set one:
     * shades2 serves 2-bit codes at depth 2, and shades4 serves them at depth 3.
     */
    public static final byte[] shades2 = {0, 7, 8, 15};
    public static final byte[] shades4 = {0, 0x77, (byte) 0x88, (byte) 0xFF};
    /**
     * Maps a 4-bit code n to 0x11 times n. It is used for 4-bit strings at depth 3 unless a 0x22
     * command supplied a table.
     */
    public static final byte[] shades16 = new byte[]{
            0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77,
            (byte) 0x88, (byte) 0x99, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF
    };
}
