/*
 * Keeps a FIFO queue of ints in a circular array whose length stays a power of two, so indices
 * wrap with a bitwise AND against mask instead of a modulo. addLast writes after tail and
 * removeFirst reads at head, while size tells full from empty, which head and tail alone cannot.
 * When the array is full, addLast doubles it and unrolls the contents to start at index 0. mode is
 * stored and switched on, but every branch of each method runs the same steps.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntArrayQueue {

    /**
     * Index of the oldest element; meaningful only while size > 0.
     */
    public int head;
    /**
     * Starts at -1 so that the first add lands at (-1 + 1) & mask = 0.
     */
    public int tail;
    public int size;

    public int[] elements;
    /**
     * Always elements.length - 1. It works only because the length stays a power of two (16, 32,
     * 64, ...).
     */
    public int mask;

    public final int mode;

    /**
     * Constructs an IntArrayQueue of default capacity
     */
    public IntArrayQueue(int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                head = 0;
                tail = -1;
                size = 0;
                int capacityNeeded16 = DEFAULT_CAPACITY;
                elements = new int[capacityNeeded16];
                mask = capacityNeeded16 - 1;
                return;
            default:


                this.head = 0;
                this.tail = -1;
                this.size = 0;
                int capacityNeeded = DEFAULT_CAPACITY;
                this.elements = new int[capacityNeeded];
                this.mask = capacityNeeded - 1;
        }
    }
    /**
     * Must stay a power of two, or mask would skip slots.
     */
    public static final int DEFAULT_CAPACITY = 16;

    /**
     * Adds int into the queue
     */
    public void addLast(int element) {
        switch (mode){
            case 0:
                // A full buffer grows before the write, so tail never overwrites head.
                if (this.size == this.elements.length) {
                    this.grow();
                }
                // Wraps around: with capacity 16 and tail 15, (15 + 1) & 15 = 0.
                this.tail = (this.tail + 1) & this.mask;
                this.elements[this.tail] = element;
                this.size++;
                return;
            default:
                if (this.size == this.elements.length) {
                    this.grow();
                }
                this.tail = (this.tail + 1) & this.mask;
                this.elements[this.tail] = element;
                this.size++;
        }

    }

    /**
     * Assumes a full buffer, as addLast ensures: slots head..end are copied first, then slots
     * 0..head-1 behind them. Example: with capacity 16 and head 10, slots 10-15 go to 0-5 and
     * slots 0-9 go to 6-15, leaving head 0, tail 15 and mask 31.
     */
    public void grow() {
        switch (mode){
            case 0:
                int newCapacity = elements.length << 1;
                // Doubling 2^30 overflows to a negative int, which stops growth with
                // IllegalStateException.
                if (newCapacity < 0) {
                    throw new IllegalStateException();
                } else {
                    int[] allocated = new int[newCapacity];
                    int oldCapacity = this.elements.length;
                    int tailLength = oldCapacity - this.head;
                    System.arraycopy(this.elements, this.head, allocated, 0, tailLength);
                    System.arraycopy(this.elements, 0, allocated, tailLength, this.head);
                    this.head = 0;
                    this.tail = this.size - 1;
                    this.elements = allocated;
                    this.mask = this.elements.length - 1;
                }
                return;
            default:
                int newCapacity1 = elements.length << 1;
                if (newCapacity1 < 0) {
                    throw new IllegalStateException();
                } else {
                    int[] allocated1 = new int[newCapacity1];
                    int oldCapacity = this.elements.length;
                    int tailLength = oldCapacity - this.head;
                    System.arraycopy(this.elements, this.head, allocated1, 0, tailLength);
                    System.arraycopy(this.elements, 0, allocated1, tailLength, this.head);
                    this.head = 0;
                    this.tail = this.size - 1;
                    this.elements = allocated1;
                    this.mask = this.elements.length - 1;
                }
        }

    }

    /**
     * Only resets the indices; old values stay in the array until later adds overwrite them.
     */
    public void clear() {
        switch (mode){
            case 0:
                head = 0;
                tail = -1;
                size = 0;
                return;
            default:
                head = 0;
                tail = -1;
                size = 0;
        }

    }

    /**
     * Returns true if empty
     */
    public boolean isEmpty() {
        switch (mode){
            case 0:
                return size == 0;
            default:
                return size == 0;
        }

    }

    /**
     * Removes and returns first int from the queue. Throws {@link NoSuchElementException} if queue is empty
     */
    public int removeFirst() {
        switch (mode){
            case 0:
                int size = this.size;
                if (size == 0) {
                    throw new NoSuchElementException();
                } else {
                    int[] array = this.elements;
                    int head = this.head;
                    int result = array[head];
                    // Uses the same wrap as addLast: head 15 with mask 15 becomes 0.
                    this.head = (head + 1) & this.mask;
                    this.size = size - 1;
                    return result;
                }


            default:
                int size1 = this.size;
                if (size1 == 0) {
                    throw new NoSuchElementException();
                } else {
                    int[] array = this.elements;
                    int head = this.head;
                    int result = array[head];
                    this.head = (head + 1) & this.mask;
                    this.size = size1 - 1;
                    return result;
                }
        }

    }
}
