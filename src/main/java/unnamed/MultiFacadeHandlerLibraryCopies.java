package unnamed;

import java.util.Arrays;
import java.util.Stack;

/**
 * Kept out of the build by hand (build-excludes.txt). Member moved here unchanged from MultiFacadeHandler,
 * whose decompiled body joined several callback facades with protobuf's rope-balancing step (the stack that
 * the kind-3 constructor makes). No file calls pushByteString and nothing creates the kind-3 handler; its
 * body needs protobuf's ByteString internals (ByteStringNode, ConcatByteString = RopeByteString, which the
 * library keeps package-private), so it cannot point at the library.
 */
public abstract class MultiFacadeHandlerLibraryCopies {
    public Object target;

    // Pushes balanced pieces onto the stack, concatenating smaller neighbours so the rope stays balanced.
    public void pushByteString(ByteStringNode node) {
        // Balanced nodes go on the stack as they are; unbalanced concatenations are split and
        // their halves pushed left before right, keeping byte order.
        if (node.isBalanced()) {
            int size = node.size();
            int[] lengths = ConcatByteString.fibonacciLengths;
            int binarySearch = Arrays.binarySearch(lengths, size);
            if (binarySearch < 0) {
                // A missing length maps to the index of the largest table entry below it, e.g.
                // size 10 in 1, 1, 2, 3, 5, 8, 13 gives index 5 (value 8).
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int nextLength = lengths[binarySearch + 1];
            // If the top is already at least the next length, the node is pushed alone.
            if (!((Stack) this.target).isEmpty() && ((ByteStringNode) ((Stack) this.target).peek()).size() < nextLength) {
                int minLength = lengths[binarySearch];
                ByteStringNode merged = (ByteStringNode) ((Stack) this.target).pop();
                // Smaller pieces below the top are merged first, oldest on the left, so order
                // stays the same.
                while (!((Stack) this.target).isEmpty() && ((ByteStringNode) ((Stack) this.target).peek()).size() < minLength) {
                    merged = new ConcatByteString((ByteStringNode) ((Stack) this.target).pop(), merged);
                }
                ConcatByteString concatByteString = new ConcatByteString(merged, node);
                // Keeps absorbing stack entries while they are shorter than the next length above
                // the merged size.
                while (!((Stack) this.target).isEmpty()) {
                    int[] lengths2 = ConcatByteString.fibonacciLengths;
                    int totalLength = concatByteString.totalLength;
                    int binarySearch2 = Arrays.binarySearch(lengths2, totalLength);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-(binarySearch2 + 1)) - 1;
                    }
                    int limit = lengths2[binarySearch2 + 1];
                    if (((ByteStringNode) ((Stack) this.target).peek()).size() >= limit) {
                        break;
                    }
                    concatByteString = new ConcatByteString((ByteStringNode) ((Stack) this.target).pop(), concatByteString);
                }
                ((Stack) this.target).push(concatByteString);
                return;
            }
            ((Stack) this.target).push(node);
            return;
        }
        if (!(node instanceof ConcatByteString)) {
            String valueOf = String.valueOf(node.getClass());
            // 49 is the length of the fixed message prefix, so the builder never grows.
            int capacity = valueOf.length() + 49;
            String message = StringBuilderUtils.appendAll(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", valueOf);
            throw new IllegalArgumentException(message);
        }
        ConcatByteString concatByteString2 = (ConcatByteString) node;
        pushByteString(concatByteString2.left);
        pushByteString(concatByteString2.right);
    }
}
