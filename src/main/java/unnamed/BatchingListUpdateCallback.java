/*
 * Coalesces consecutive insert, remove and change events into one pending event. That event is
 * forwarded to the wrapped callback only when an event arrives that cannot merge, when a move
 * arrives, or when a() is called. b holds the pending type (0 none, 1 insert, 2 remove, 3 change),
 * c its start position, d its count and e the change payload. Callers must call a() after the last
 * event, or the final batch is never delivered.
 */
package unnamed;

public final class BatchingListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback a;
    public int b;
    public int c;
    public int d;
    public Object e;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.b = 0;
        this.c = -1;
        this.d = -1;
        this.e = null;
        this.a = callback;
    }

    // Forwards the pending batched event to the wrapped callback
    public final void a() {
        int type = this.b;
        if (type == 0) {
            return;
        }
        ListUpdateCallback callback = this.a;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    callback.onChanged(this.c, this.d, this.e);
                }
            } else {
                callback.onRemoved(this.c, this.d);
            }
        } else {
            callback.onInserted(this.c, this.d);
        }
        // Resetting the type stops the same batch from being sent twice, and dropping e releases
        // the payload.
        this.e = null;
        this.b = 0;
    }

    @Override
    public final void onInserted(int position, int count) {
        // Merges when the new insert starts inside the pending range or right after it: a pending
        // insert at 5 of 2 followed by an insert at 7 of 3 becomes an insert at 5 of 5.
        if (this.b == 1 && position >= this.c && position <= this.c + this.d) {
            this.d += count;
            this.c = Math.min(position, this.c);
            return;
        }
        a();
        this.c = position;
        this.d = count;
        this.b = 1;
    }

    @Override
    public final void onRemoved(int position, int count) {
        // Merges when the pending start falls inside the new range: a pending remove at 5 of 2
        // followed by a remove at 3 of 2 becomes a remove at 3 of 4.
        if (this.b == 2 && this.c >= position && this.c <= position + count) {
            this.d += count;
            this.c = position;
            return;
        }
        a();
        this.c = position;
        this.d = count;
        this.b = 2;
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Moves are never batched; the pending event is flushed first so the callback sees events
        // in order.
        a();
        this.a.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        if (this.b == 3) {
            if (position <= this.c + this.d) {
                int max;
                // Payloads must be the same object, not just equal. A pending change at 4 of 3
                // followed by a change at 6 of 4 with that payload becomes max(7, 10) - min(6, 4)
                // = 6 items starting at 4.
                if (position + count >= this.c && this.e == payload) {
                    max = Math.max(this.c + this.d, position + count) - Math.min(position, this.c);
                    this.c = Math.min(position, this.c);
                    this.d = max;
                    return;
                }
            }
        }
        a();
        this.c = position;
        this.d = count;
        this.e = payload;
        this.b = 3;
    }
}
