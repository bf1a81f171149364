/*
 * Feeds a key and a numeric value into a MessageDigest, reusing one ByteBuffer for the value's
 * bytes; type 0 writes a Long, any other type an Integer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteDigestUpdater implements KeyDigestUpdater {
  public final ByteBuffer buffer;
  public final int type;

  public ByteDigestUpdater(int type) {
    this.type = type;
    switch (type) {
      case 1:
        // Type 1 needs 4 bytes for an int; every other type gets 8.
        this.buffer = ByteBuffer.allocate(4);
        return;
      default:
        this.buffer = ByteBuffer.allocate(8);
        return;
    }
  }

  @Override
  public void update(byte[] key, Object value, MessageDigest messageDigest) {
    switch (this.type) {
      case 0:
        Long l = (Long) value;
        messageDigest.update(key);
        // The buffer is shared across calls, so each write is locked and rewound to position 0;
        // array() hashes the whole backing array, e.g. Long 5 gives 8 big-endian bytes ending in
        // 05.
        synchronized (this.buffer) {
          ((Buffer) this.buffer).position(0);
          messageDigest.update(this.buffer.putLong(l.longValue()).array());
        }
        return;
      default:
        Integer num = (Integer) value;
        // A null Integer adds neither the key nor a value to the digest.
        if (num != null) {
          messageDigest.update(key);
          synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putInt(num.intValue()).array());
          }
          return;
        }
        return;
    }
  }
}
