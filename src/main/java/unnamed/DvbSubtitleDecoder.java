/*
 * Decodes one buffer of bitmap subtitle data into a list of cues. A buffer starting with a
 * compressed header is inflated first. The result is read as a run of sections, each a type byte
 * and a 16-bit length. Palette, bitmap-fragment and dimension sections only fill subtitleState. An
 * end section (type 128) turns that state into one bitmap cue when it is complete and then clears
 * it. The state is reset at the start of each call, so sections never carry over between buffers.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class DvbSubtitleDecoder extends BufferDecoder2 {
    public Inflater inflater;
    public final ParsableByteArray inputBuffer = new ParsableByteArray();
    public final ParsableByteArray outputBuffer = new ParsableByteArray();
    public final ResettableCodec subtitleState = new ResettableCodec(1);

    @Override
    public final TimeIndex decodeBuffer(boolean atEndOfInput, int length, byte[] data) {
        ParsableByteArray headerBuffer = this.inputBuffer;
        headerBuffer.reset(length, data);
        // a leading 0x78 byte marks a compressed payload
        if (headerBuffer.bytesLeft() > 0 && (headerBuffer.getData()[headerBuffer.getPosition()] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            ParsableByteArray headerBuffer2 = this.outputBuffer;
            // On success the parser is repointed at the inflated bytes; on failure it keeps
            // reading the original bytes.
            if (BinarySearch.inflate(headerBuffer, headerBuffer2, inflater)) {
                byte[] inflated = headerBuffer2.getData();
                headerBuffer.reset(headerBuffer2.limit(), inflated);
            }
        }
        ResettableCodec resettableCodec = this.subtitleState;
        resettableCodec.reset();
        ArrayList arrayList = new ArrayList<>();
        // A section header takes three bytes, so fewer trailing bytes are ignored.
        while (headerBuffer.bytesLeft() >= 3) {
            int limit = headerBuffer.limit();
            int sectionType = headerBuffer.readUnsignedByte();
            int sectionLength = headerBuffer.readUnsignedShort();
            int sectionEnd = headerBuffer.getPosition() + sectionLength;
            xl1 cue;
            // A section whose declared length runs past the data ends parsing: the position jumps
            // to the limit and the loop exits.
            if (sectionEnd > limit) {
                headerBuffer.setPosition(limit);
                cue = null;
            } else {
                int[] iArr = resettableCodec.lookupTable;
                Object obj = resettableCodec.engine;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // A palette body is 2 header bytes plus 5 bytes per entry, so its
                            // length must be 2 modulo 5. Example: length 12 skips 2 bytes and
                            // reads 2 entries, while length 13 is ignored.
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            headerBuffer.skipBytes(2);
                            // Colors not listed in this section become 0, which has zero alpha.
                            Arrays.fill(iArr, 0);
                            int entryCount = sectionLength / 5;
                            // each palette entry holds an index, Y, Cr, Cb and alpha
                            for (int entry = 0; entry < entryCount; entry++) {
                                int index = headerBuffer.readUnsignedByte();
                                int y = headerBuffer.readUnsignedByte();
                                int cr = headerBuffer.readUnsignedByte();
                                int cb = headerBuffer.readUnsignedByte();
                                int alpha = headerBuffer.readUnsignedByte();
                                double luma = y;
                                double crOffset = cr - 128;
                                double cbOffset = cb - 128;
                                // YCbCr-to-RGB conversion with each channel clamped to 0..255, and
                                // alpha in the top byte. Example: Y 128, Cr 128 and Cb 128 give
                                // 128 in all three color channels.
                                int argb = alpha << 24 | BinarySearch.clamp((int) (1.402 * crOffset + luma), 0, 255) << 16
                                        | BinarySearch.clamp((int) (luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8;
                                if (index < iArr.length) {
                                    iArr[index] = BinarySearch.clamp((int) (cbOffset * 1.772 + luma), 0, 255) | argb;
                                }
                            }
                            resettableCodec.finished = true;
                            break;
                        }
                        case 21: {
                            if (sectionLength < 4) {
                                break;
                            }
                            headerBuffer.skipBytes(3);
                            boolean isFirstFragment = (0x80 & headerBuffer.readUnsignedByte()) != 0;
                            int remaining = sectionLength - 4;
                            if (isFirstFragment) {
                                if (remaining < 7) {
                                    break;
                                }
                                // The 24-bit total length counts the 4 bytes of width and height,
                                // so the pixel buffer is sized total minus 4. The 7-byte header
                                // makes this fragment's payload 11 bytes shorter than the section.
                                int totalLength = headerBuffer.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                resettableCodec.position = headerBuffer.readUnsignedShort();
                                resettableCodec.limit = headerBuffer.readUnsignedShort();
                                ((ParsableByteArray) obj).reset(totalLength - 4);
                                remaining = sectionLength - 11;
                            }
                            ParsableByteArray bitmapData = (ParsableByteArray) obj;
                            int bitmapPosition = bitmapData.getPosition();
                            int bitmapLimit = bitmapData.limit();
                            if (bitmapPosition < bitmapLimit && remaining > 0) {
                                // Copies no more than still fits. Example: total length 1004 gives
                                // a 1000-byte buffer. A first section of length 511 copies 500
                                // bytes, and a later fragment of length 504 copies the last 500.
                                int count = Math.min(remaining, bitmapLimit - bitmapPosition);
                                headerBuffer.readBytes(bitmapPosition, count, bitmapData.getData());
                                bitmapData.setPosition(bitmapPosition + count);
                            }
                            break;
                        }
                        case 22:
                            // Needs 19 bytes: two shorts, 11 skipped bytes and two more shorts.
                            if (sectionLength < 19) {
                                break;
                            }
                            resettableCodec.offset = headerBuffer.readUnsignedShort();
                            resettableCodec.length = headerBuffer.readUnsignedShort();
                            headerBuffer.skipBytes(11);
                            resettableCodec.checksum = headerBuffer.readUnsignedShort();
                            resettableCodec.count = headerBuffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // A cue is built only when both dimension-section values and both bitmap sizes
                    // are nonzero, every bitmap byte has arrived (position equals a nonzero limit)
                    // and a palette has been read.
                    if (resettableCodec.offset != 0 && resettableCodec.length != 0 && resettableCodec.position != 0 && resettableCodec.limit != 0) {
                        ParsableByteArray headerBuffer5 = (ParsableByteArray) obj;
                        int dataLimit = headerBuffer5.limit();
                        if (dataLimit != 0 && headerBuffer5.getPosition() == dataLimit && resettableCodec.finished) {
                            headerBuffer5.setPosition(0);
                            int pixelCount = resettableCodec.position * resettableCodec.limit;
                            int[] pixels = new int[pixelCount];
                            int pixelIndex = 0;
                            // run-length encoded pixel data
                            while (pixelIndex < pixelCount) {
                                int colorIndex = headerBuffer5.readUnsignedByte();
                                int next;
                                if (colorIndex != 0) {
                                    next = pixelIndex + 1;
                                    pixels[pixelIndex] = iArr[colorIndex];
                                } else {
                                    // A zero byte starts a run. A following zero is skipped. Bit
                                    // 0x40 makes the length 14 bits using the next byte. Bit 0x80
                                    // means a palette index byte follows; otherwise the run uses
                                    // color 0. Example: 00 05 gives 5 pixels of color 0, and 00 C1
                                    // 10 07 gives 272 pixels of palette entry 7.
                                    int switchBits = headerBuffer5.readUnsignedByte();
                                    if (switchBits == 0) {
                                        continue;
                                    }
                                    int runLength = (switchBits & 64) == 0 ? switchBits & 63 : ((switchBits & 63) << 8) | headerBuffer5.readUnsignedByte();
                                    int color = (switchBits & 128) == 0 ? 0 : iArr[headerBuffer5.readUnsignedByte()];
                                    next = Math.min(runLength + pixelIndex, pixelCount);
                                    Arrays.fill(pixels, pixelIndex, next, color);
                                }
                                pixelIndex = next;
                            }
                            Bitmap createBitmap = Bitmap.createBitmap(pixels, resettableCodec.position, resettableCodec.limit, Bitmap.Config.ARGB_8888);
                            float f = resettableCodec.checksum;
                            float f2 = resettableCodec.offset;
                            float f3 = resettableCodec.count;
                            float f4 = resettableCodec.length;
                            // Placement values are fractions of the dimension-section sizes.
                            // Example: offset 1920 with checksum 480 gives 0.25, and a bitmap
                            // width (position) of 960 gives 960/1920 = 0.5.
                            cue = new xl1(null, null, null, createBitmap, f3 / f4, 0, 0, f / f2, 0, Integer.MIN_VALUE, -3.4028235E38f, resettableCodec.position / f2, resettableCodec.limit / f4, false, -16777216, Integer.MIN_VALUE, 0.0f);
                        } else {
                            cue = null;
                        }
                    } else {
                        cue = null;
                    }
                    // The state is cleared after every end section, whether or not a cue was
                    // built.
                    resettableCodec.reset();
                }
                // Resumes at the declared section end however many bytes the handler read, so a
                // short or unknown section cannot misalign the next header.
                headerBuffer.setPosition(sectionEnd);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        return new ListSampleSource(Collections.unmodifiableList(arrayList), 2);
    }
}
