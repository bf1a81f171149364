/*
 * Holds the sequence number, frame type and data length read from a packet header. parseHead
 * checks the byte range, reads a 16-byte little-endian header, and accepts it only when the magic
 * value matches and the data length is positive. Failures are logged and return null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Packet {
    public int seq;
    public int type;
    public int length;

    public Packet() {
        this.seq = 0;
        this.type = 0;
        this.length = 0;
    }

    public Packet(int seq, int type, int length) {
        this.seq = seq;
        this.type = type;
        this.length = length;
    }

    public static Packet parseHead(int offset, int length, byte[] data) {
        // Rejects null data, a negative offset, fewer than 16 bytes, an offset+length sum that
        // overflows to zero or below, or a range past the end. For example, offset 10 with length
        // 16 over 20 bytes gives 26 > 20 and is rejected.
        if (data == null || offset < 0 || length < 16 || offset + length <= 0 || offset + length > data.length) {
            Logger.error("Packet", "data=" + data + " offset=" + offset + " length=" + length);
            Logger.error("Packet", "parseHead: invalid parm");
            return null;
        }
        // 16-byte little-endian header (AbstractChannel's envelope): magic, seq, frame type, data length.
        ByteBuffer wrap = ByteBuffer.wrap(data, offset, 16);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        int magic = wrap.getInt();
        // Any other first integer rejects the whole header.
        if (magic != -1161889074) {
            Logger.error("Packet", CommonUtils.concatInt("parseHead: magicNumber=", magic));
            return null;
        }
        int seq = wrap.getInt();
        int type = wrap.getInt();
        int len = wrap.getInt();
        // A data length of zero or less yields null. Only the 16 header bytes are read, even if
        // length is larger.
        if (len > 0) {
            return new Packet(seq, type, len);
        }
        Logger.error("Packet", CommonUtils.concatInt("parseHead: dataLen=", len));
        return null;
    }

    // Leaves all fields at zero.
    public Packet(int unused) {}
}
