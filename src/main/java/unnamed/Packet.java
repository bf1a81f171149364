package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Packet {
    public int msgType;
    public int msgId;
    public int dataLen;

    public Packet() {
        this.msgType = 0;
        this.msgId = 0;
        this.dataLen = 0;
    }

    public Packet(int msgType, int msgId, int dataLen) {
        this.msgType = msgType;
        this.msgId = msgId;
        this.dataLen = dataLen;
    }

    /**
     * Returns null for bad bounds, a wrong magic value or a non-positive data length. The sum
     * check also rejects offset + length overflowing int. Fewer than 16 bytes cannot hold the
     * header.
     */
    public static Packet parseHead(int offset, int length, byte[] data) {
        if (data == null || offset < 0 || length < 16 || offset + length <= 0 || offset + length > data.length) {
            ImageHeaderParserUtils.log("Packet", "data=" + data + " offset=" + offset + " length=" + length);
            ImageHeaderParserUtils.log("Packet", "parseHead: invalid parm");
            return null;
        }
        // 16-byte little-endian header: magic, two header ints, data length.
        ByteBuffer wrap = ByteBuffer.wrap(data, offset, 16);
        wrap.order(ByteOrder.LITTLE_ENDIAN);
        int magic = wrap.getInt();
        // Any other leading value means the bytes are not a packet header.
        if (magic != -1161889074) {
            ImageHeaderParserUtils.log("Packet", StringFormat.concat("parseHead: magicNumber=", magic));
            return null;
        }
        int type = wrap.getInt();
        int id = wrap.getInt();
        int len = wrap.getInt();
        // A zero-length payload is rejected like a negative one.
        if (len > 0) {
            return new Packet(type, id, len);
        }
        ImageHeaderParserUtils.log("Packet", StringFormat.concat("parseHead: dataLen=", len));
        return null;
    }

    // Leaves all fields at zero.
    public Packet(int unused) {}
}
