/*
 * In mode 0 a stack of ConcatNode parents replaces recursion: each next returns the held leaf,
 * then descends the right child of the latest parent. Mode 1 forwards to the list's own iterator,
 * and removal is unsupported in both modes.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.LiteralByteString;

// Mode 0 walks the non-empty leaves of a tree; mode 1 iterates a string list.
public final class TreeIterator implements Iterator {

    /**
     * Holds a Stack of ConcatNode in mode 0 and the items iterator in mode 1.
     */
    public final Object stack;
    /**
     * In mode 0, the leaf the next call returns, or null once done; in mode 1, the source list.
     */
    public Iterable current;
    public int mode;

    public TreeIterator(ByteString tree) {
        this.mode = 0;
        this.stack = new Stack<ConcatNode>();
        // The leftmost leaf becomes current as is, without the size check applied to later leaves.
        this.current = descendLeft(tree);
    }

    /**
     * The int argument is ignored.
     */
    public TreeIterator(ByteString tree, int i) {
        this(tree);
    }

    public TreeIterator(StringList srcList) {
        mode = 1;
        this.current = srcList;

        this.stack = srcList.items.iterator();
    }

    /**
     * 节点为{@link ConcatNode}类型时，就遍历左树并压栈，直到遇到非{@link ConcatNode}节点为止
     */
    public final LiteralByteString descendLeft(ByteString tree) {
        // 遍历左树 压栈
        while (tree instanceof ConcatNode) {
            ConcatNode concat = (ConcatNode) tree;
            ((Stack) this.stack).push(concat);
            tree = concat.left;
        }

        //非ConcatNode节点直接返回
        return (LiteralByteString) tree;
    }

    /**
     * 返回当前叶节点，并移动到下一个非空叶节点
     */
    public final LiteralByteString nextLeaf() {
        LiteralByteString result;

        Iterable current = null;
        final Iterable iterable = this.current;
        if (iterable == null) {
            throw new NoSuchElementException();
        }

        result = (LiteralByteString) iterable;

        // Pops the latest parent and descends its right subtree, repeating while the reached leaf
        // is empty. For Concat(Concat(A, empty), B) the stack holds both parents. After A is
        // returned, the inner parent's right child is empty, so the outer parent is popped and B
        // becomes current.
        do {
            if (((Stack) this.stack).isEmpty()) {
                this.current = null;
                break;
            } else {
                current = descendLeft(((ConcatNode) ((Stack) this.stack).pop()).right);
            }

        } while (((LiteralByteString) current).size() == 0);

        this.current = current;
        return result;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            default:
                return ((Iterator) this.stack).hasNext();
            case 0:
                return this.current != null;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            default:
                return ((Iterator) this.stack).next();
            case 0:
                return (Object) nextLeaf();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            default:
                throw new UnsupportedOperationException();
            case 0:
                throw new UnsupportedOperationException();
        }
    }
}
