package unnamed;

import java.io.IOException;

public final class VarIntReader2 {
	public static final long[] MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
	public int length, state = 0;
	public final byte[] buffer = new byte[8];
	
	/**
	 * @return -1 at the end of input, -2 if the varint is longer than limit
	 */
	public final long readVarint(SeekableInput in, boolean eofAllowed, boolean removeMask, int limit) throws IOException {
		
		// state 1 means the first byte is already in buffer, so a call after a failed readFully
		// reuses it instead of reading it again.
		if (state == 0) {
			if (!in.readFullyAllowEnd(buffer, 0, 1, eofAllowed)) return -1;
			// The highest set bit of the first byte gives the length, e.g. 0x20 gives 3. A zero
			// byte gives -1.
			length = lengthFromMask(buffer[0] & 0xFF);
			if (length == -1) throw new IllegalStateException("No valid varint length mask found");
			state = 1;
		}
		
		// An oversized varint returns -2 without reading its remaining bytes.
		if (length > limit) {
			state = 0;
			return -2;
		}
		if (length != 1) in.readFully(buffer, 1, length - 1);
		
		// Deserialise
		state = 0;
		return readVarLong(removeMask, length, buffer);
	}
	
	/**
	 * Example: bytes 0x41 0x02 with length 2 and removeMask clear 0x40, leaving 0x01, then give
	 * 0x0102 = 258.
	 */
	public static long readVarLong(boolean removeMask, int length, final byte[] buffer) {
		// Bitwise and with 0xFF to prevent sign extending: IMPORTANT
		long value = buffer[0] & 0xFFL;
		
		// Clear the length mask bit if requested
		if (removeMask) value &= ~MASKS[length - 1];
		
		// Append the remaining bytes, most significant first
		for (int i = 1; i < length; i++)
			value = (value << 8) | (buffer[i] & 0xFFL);
		return value;
	}
	
	public static int lengthFromMask(int mask) {
		for (int i = 0; i < 8; i++) {
			if ((MASKS[i] & mask) != 0) return i + 1;
		}
		return -1;
	}
}
