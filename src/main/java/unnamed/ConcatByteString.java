/*
 * Represents two ByteString values joined as one tree node, without copying any bytes. It keeps
 * both halves, the left length as the split point and the combined length. Each ranged operation
 * (copy, hash, UTF-8 check, write) either delegates to one side or splits the range at leftLength
 * and feeds the left result into the right call. Depth is one more than the deeper child, and
 * isBalanced checks it against a Fibonacci length table. equals walks the leaves of both strings
 * with TreeIterator. The hash is computed over all bytes on first use and cached, with 0 meaning
 * not yet computed.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.LiteralByteString;

public final class ConcatByteString extends ByteString {
    public final ByteString left;
    /**
     * Split point: offsets below this go to left, and the rest go to right at offset minus
     * leftLength.
     */
    public final int leftLength;
    public final ByteString right;
    public final int totalLength;
    public static final int[] fibonacciLengths;
    /**
     * Height of this node, one more than the larger child depth; isBalanced uses it as an index
     * into fibonacciLengths.
     */
    public final int depth;
    /**
     * Filled in by hashCode on first use; 0 means not computed yet, which is why a computed hash
     * of 0 is stored as 1.
     */
    public int cachedHash = 0;

    public ConcatByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        int iSize = left.size();
        this.leftLength = iSize;
        this.totalLength = right.size() + iSize;
        this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
    }

    @Override // unnamed.hv0
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        ByteString other = (ByteString) obj;
        if (this.totalLength != other.size()) {
            return false;
        }
        // Sizes already match here, so both strings are empty and therefore equal.
        if (this.totalLength == 0) {
            return true;
        }
        // Cached hashes are compared only when both sides have one; a mismatch proves the strings
        // differ, but equal hashes still need the byte walk.
        int cachedHash = this.cachedHash;
        if (cachedHash != 0) {
            int cachedHash2 = other.getCachedHash();
            if (cachedHash2 != 0 && cachedHash != cachedHash2) {
                return false;
            }
        }
        TreeIterator pieces = new TreeIterator(this, 0);
        LiteralByteString leaf = (LiteralByteString) pieces.next();
        TreeIterator pieces2 = new TreeIterator(other, 0);
        LiteralByteString leaf2 = (LiteralByteString) pieces2.next();
        // iSize counts the bytes compared so far; iSize2 and iSize3 are the offsets inside the
        // current leaf of this string and of the other string.
        int iSize = 0;
        int iSize2 = 0;
        int iSize3 = 0;
        while (true) {
            // Compares the longest run left in both current leaves; for example, leaves of 5 and 3
            // bytes at offset 0 compare 3 bytes, then the 3-byte leaf is used up and the 5-byte
            // leaf resumes at offset 3.
            int iMin = Math.min(leaf.bytes.length - iSize2, leaf2.bytes.length - iSize3);
            // At every step at least one of the two offsets is 0, because each step uses up at
            // least one leaf; equalsRange is called on the leaf at offset 0 and given the other
            // leaf's offset.
            boolean zV = iSize2 == 0 ? leaf.equalsRange(leaf2, iSize3, iMin) : leaf2.equalsRange(leaf, iSize2, iMin);
            if (!zV) {
                return false;
            }
            iSize += iMin;
            int i = this.totalLength;
            // Reaching exactly totalLength means every byte matched; going past it is reported as
            // IllegalStateException.
            if (iSize >= i) {
                if (iSize == i) {
                    return true;
                }
                throw new IllegalStateException();
            }
            // A leaf that is fully consumed advances its iterator and resets its offset to 0; a
            // leaf that is only partly consumed just moves its offset forward.
            if (iMin == leaf.bytes.length - iSize2) {
                iSize2 = 0;
                leaf = (LiteralByteString) pieces.next();
            } else {
                iSize2 += iMin;
            }
            if (iMin == leaf2.bytes.length - iSize3) {
                leaf2 = (LiteralByteString) pieces2.next();
                iSize3 = 0;
            } else {
                iSize3 += iMin;
            }
        }
    }

    /**
     * Copies i3 bytes that start at offset i of this string into bArr at i2, taking them from
     * left, from right, or from both when the range crosses leftLength.
     */
    @Override // unnamed.hv0
    public void copyBytesTo(int i, int i2, int i3, byte[] bArr) {
        int i4 = i + i3;
        int i5 = this.leftLength;
        if (i4 <= i5) {
            this.left.copyBytesTo(i, i2, i3, bArr);
            return;
        }
        if (i >= i5) {
            this.right.copyBytesTo(i - i5, i2, i3, bArr);
            return;
        }
        // For example, with leftLength 4, i=2 and i3=5, i6=2 bytes come from left at offsets 2..3,
        // then 3 bytes come from right starting at 0 and land at i2+2.
        int i6 = i5 - i;
        this.left.copyBytesTo(i, i2, i6, bArr);
        this.right.copyBytesTo(0, i2 + i6, i3 - i6, bArr);
    }

    @Override // unnamed.hv0
    public int getDepth() {
        return this.depth;
    }

    @Override // unnamed.hv0
    public int hashCode() {
        int cachedHash = this.cachedHash;
        if (cachedHash == 0) {
            // Hashes every byte through partialHash with totalLength as the starting seed.
            cachedHash = partialHash(this.totalLength, 0, this.totalLength);
            if (cachedHash == 0) {
                cachedHash = 1;
            }
            this.cachedHash = cachedHash;
        }
        return cachedHash;
    }

    @Override // unnamed.hv0
    public Iterator iterator() {
        return new ConcatByteIterator(this);
    }

    @Override // unnamed.hv0
    public boolean isBalanced() {
        // The table runs 1, 2, 3, 5, 8, ...; for example, depth 3 needs totalLength of at least 5
        // to count as balanced.
        return this.totalLength >= fibonacciLengths[this.depth];
    }

    @Override // unnamed.hv0
    public boolean isValidUtf8() {
        // Runs the left half from state 0 and passes the state it returns into the right half, so
        // a multi-byte sequence split across the boundary is checked as one; the whole string is
        // valid only if the final state is 0.
        int iPartialIsValidUtf8 = this.left.partialIsValidUtf8(0, 0, this.leftLength);
        ByteString rightPart = this.right;
        return rightPart.partialIsValidUtf8(iPartialIsValidUtf8, 0, rightPart.size()) == 0;
    }

    /**
     * Uses the same three-way split as copyBytesTo: i is the running hash, i2 the start offset and
     * i3 the length; when the range crosses the split, the left part's hash becomes the seed for
     * the right part from offset 0.
     */
    @Override // unnamed.hv0
    public int partialHash(int i, int i2, int i3) {
        int iPartialHash;
        int i4 = i2 + i3;
        int i5 = this.leftLength;
        if (i4 <= i5) {
            iPartialHash = this.left.partialHash(i, i2, i3);
        } else {
            if (i2 >= i5) {
                return this.right.partialHash(i, i2 - i5, i3);
            }
            int i6 = i5 - i2;
            iPartialHash = this.right.partialHash(this.left.partialHash(i, i2, i6), 0, i3 - i6);
        }
        return iPartialHash;
    }

    /**
     * Uses the same split as partialHash and passes the UTF-8 state i from the left half on to the
     * right half.
     */
    @Override // unnamed.hv0
    public int partialIsValidUtf8(int i, int i2, int i3) {
        int iPartialIsValidUtf8;
        int i4 = i2 + i3;
        int i5 = this.leftLength;
        if (i4 <= i5) {
            iPartialIsValidUtf8 = this.left.partialIsValidUtf8(i, i2, i3);
        } else {
            if (i2 >= i5) {
                return this.right.partialIsValidUtf8(i, i2 - i5, i3);
            }
            int i6 = i5 - i2;
            iPartialIsValidUtf8 = this.right.partialIsValidUtf8(this.left.partialIsValidUtf8(i, i2, i6), 0, i3 - i6);
        }
        return iPartialIsValidUtf8;
    }

    @Override // unnamed.hv0
    public int getCachedHash() {
        return this.cachedHash;
    }

    @Override // unnamed.hv0
    public String toStringUtf8() throws UnsupportedEncodingException {
        byte[] bArrA;
        int i = this.totalLength;
        if (i == 0) {
            // An empty string skips the copy and decodes the shared empty array.
            bArrA = ByteArrays.EMPTY;
        } else {
            bArrA = new byte[i];
            copyBytesTo(0, 0, i, bArrA);
        }
        return new String(bArrA, "UTF-8");
    }

    @Override // unnamed.hv0
    public int size() {
        return this.totalLength;
    }

    /**
     * Writes i2 bytes starting at offset i, split at leftLength like copyBytesTo, so each side
     * writes only its share and left always writes before right.
     */
    @Override // unnamed.hv0
    public void writeTo(OutputStream outputStream, int i, int i2) {
        int i3 = i + i2;
        int i4 = this.leftLength;
        if (i3 <= i4) {
            this.left.writeTo(outputStream, i, i2);
            return;
        }
        if (i >= i4) {
            this.right.writeTo(outputStream, i - i4, i2);
            return;
        }
        int i5 = i4 - i;
        this.left.writeTo(outputStream, i, i5);
        this.right.writeTo(outputStream, 0, i2 - i5);
    }

    // Fibonacci numbers up to int overflow, capped with Integer.MAX_VALUE, as minimum lengths per depth
    static {
        // Starting from 1 and 1, the loop adds 1, 2, 3, 5, ... and stops at the first sum that
        // wraps negative, because i > 0 then fails.
        ArrayList arrayList = new ArrayList();
        int i = 1;
        int i2 = 1;
        while (i > 0) {
            arrayList.add(Integer.valueOf(i));
            int i3 = i2 + i;
            i2 = i;
            i = i3;
        }
        arrayList.add(Integer.MAX_VALUE);
        // Unboxes the list into the fixed array that isBalanced reads.
        fibonacciLengths = new int[arrayList.size()];
        int i4 = 0;
        while (true) {
            int[] iArr = fibonacciLengths;
            if (i4 < iArr.length) {
                iArr[i4] = ((Integer) arrayList.get(i4)).intValue();
                i4++;
            } else {
                break;
            }
        }
    }
}
