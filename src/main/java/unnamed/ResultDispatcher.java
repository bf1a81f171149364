/*
 * Consumer whose behaviour depends on kind. Kind 0 hands the loaded content to a
 * DispatchingResultPoster target, and replaces a null with LoadedContent(-3). Any other kind
 * treats the target as a String key: it takes the waiting consumers for that key out of
 * ContentLoader.pendingReplies and passes the same content to each of them.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class ResultDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object param) {
        switch (this.kind) {
            case 0: {
                dispatch(((LoadedContent) param));
                break;
            }
            default:
                dispatch((LoadedContent) param);
        }
    }

    public final void dispatch(LoadedContent loadData) {
        switch (this.kind) {
            case 0: {
                if (loadData == null) {
                    loadData = new LoadedContent(-3);
                }
                ((DispatchingResultPoster) this.target).dispatchResult(loadData);
                break;
            }
            default:
                final ArrayList array;
                synchronized (ContentLoader.lock) {
                    // The list is looked up and removed under ContentLoader.lock, so each waiting
                    // list is delivered only once. Delivery happens after the lock is released.
                    // With no list for the key, the call does nothing.
                    array = (ArrayList) ContentLoader.pendingReplies.getOrDefault((String) this.target, null);
                    if (array == null) {
                        return;
                    }
                    ContentLoader.pendingReplies.remove((String) this.target);
                }
                for (int i = 0; i < array.size(); i++) {
                    ((Consumer) array.get(i)).accept(loadData);
                }
        }
    }
}
