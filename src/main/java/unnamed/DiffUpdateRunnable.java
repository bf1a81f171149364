/*
 * Computes a list diff and hands the result on instead of applying it. run wraps this object in a
 * DiffCallbackAdapter and calls DiffUtil.calculateDiff. It then posts a DiffUpdateRunnable2,
 * carrying this runnable and the result, to the executor in the differ's field c.
 */
package unnamed;

import java.util.List;

public final class DiffUpdateRunnable implements Runnable {
    
    final androidx.recyclerview.widget.AsyncListDiffer asyncDiffer;
    
    final List oldList;
    
    final List newList;
    
    final int runGeneration;
    
    final Runnable commitCallback;

    public DiffUpdateRunnable(
            androidx.recyclerview.widget.AsyncListDiffer asyncDiffer,
            List oldList,
            List newList,
            int runGeneration,
            Runnable commitCallback) {
        this.asyncDiffer = asyncDiffer;
        this.oldList = oldList;
        this.newList = newList;
        this.runGeneration = runGeneration;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        // The callback is built around this runnable, which holds both lists and the generation
        // number.
        final androidx.recyclerview.widget.DiffUtil.DiffResult result =
                androidx.recyclerview.widget.DiffUtil.calculateDiff(
                        new DiffCallbackAdapter(this));
        // The result is not applied on this thread; the follow-up runnable receives it through the
        // executor.
        asyncDiffer
                .c
                .execute(
                        new DiffUpdateRunnable2(this, result));
    }
}
