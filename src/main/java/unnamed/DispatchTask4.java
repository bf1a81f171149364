/*
 * Runs one deferred callback chosen by type. It can forward an int to a transfer listener or
 * callback using fields of its dispatcher. It can apply or reset a hot-search card scroll and then
 * clear the client's request type. Otherwise it starts a gesture move across registered callbacks
 * and the animator. The constructors differ only in argument order and in how target and payload
 * are typed.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for several dispatch jobs; type picks the branch and fixes how target and payload
 * are cast. Kinds 2 and 4 (the ExoPlayer copies DrmEventDispatcher / ListenerBroadcaster create them), 8/9
 * (FeedPredicate's second-card scroll) and the default (SPContentProvider's animated gesture move, kind 10) stay;
 * the others are in DispatchTask4LibraryCopies.java.
 */
public final class DispatchTask4 implements Runnable {
    public final Object target;
    public final Object payload;
    /**
     * The int handed on: the progress or session value in kinds 2 and 4, the scroll amount in 8
     * and 9, and the move amount in the gesture branch.
     */
    public final int value;
    /**
     * Any type other than 2, 4, 8 or 9 reaches the gesture branch, so target must then be a String
     * and payload a HomeGestureAnimator.
     */
    public final int type;

    public DispatchTask4(int value, BaseHotSearchViewHolder holder, IHotSearch iHotSearch, int type) {
        this.type = type;
        this.value = value;
        this.target = holder;
        this.payload = iHotSearch;
    }

    public DispatchTask4(CopyOnWriteArraySet listeners, int value, Object event, int type) {
        this.type = type;
        this.target = listeners;
        this.value = value;
        this.payload = event;
    }

    public DispatchTask4(Object target, Object payload, int value, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        int value = this.value;
        Object target = this.target;
        Object payload = this.payload;
        switch (type) {
            case 2: {
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) target;
                TransferListener listener = (TransferListener) payload;
                // getClass() on both objects throws NullPointerException for a null dispatcher or
                // listener before any callback runs.
                dispatcher.getClass();
                listener.getClass();
                listener.onProgress(dispatcher.windowIndex, dispatcher.mediaPeriodId, value);
                return;
            }
            case 4: {
                ListenerBroadcaster dispatchers = (ListenerBroadcaster) target;
                TransferCallback callback = (TransferCallback) payload;
                dispatchers.getClass();
                callback.getClass();
                callback.onSessionEvent(dispatchers.eventType, dispatchers.source, value);
                return;
            }
            case 8: {
                AppsAreaViewHolder appHolder = (AppsAreaViewHolder) target;
                IHotSearch iHotSearch = (IHotSearch) payload;
                // A positive value adjusts the scroll for the second card; zero or a negative
                // value falls back to scroll-to-top on refresh.
                if (value > 0) {
                    appHolder.adjustScrollForSecCard(value, appHolder.homeFragment, iHotSearch);
                } else {
                    appHolder.scrollToTopIfRefresh();
                }
                ((HotSearchAppClient) iHotSearch).setRequestType("");
                return;
            }
            case 9: {
                HotWordsHolder wordsHolder = (HotWordsHolder) target;
                IHotSearch iHotSearch = (IHotSearch) payload;
                if (value > 0) {
                    // The words area holds no home fragment: the second-card scroll is placed against
                    // the area's own list alone.
                    wordsHolder.adjustScrollForSecCard(value, null, iHotSearch);
                } else {
                    wordsHolder.scrollToTopIfRefresh();
                }
                ((HotSearchWordsClient) iHotSearch).setRequestType("");
                return;
            }
            default: {
                String key = (String) target;
                HomeGestureAnimator animator = (HomeGestureAnimator) payload;
                // Runs only when the key differs from the session that last ended; a matching key
                // does nothing.
                if (!Intrinsics.areEqual(GestureDispatcher.lastEndSession, key)) {
                    // inGesture is set first, so it already reads true while callbacks fire and
                    // the move animates.
                    animator.inGesture.set(true);
                    // Cancelling before animateMove stops a running animation from competing with
                    // the new move.
                    animator.getAnimator().cancelAnimations();
                    for (SearchPanelCallbacks listener : animator.activity.callbacks) {
                        listener.onGestureMove(value);
                    }
                    animator.getAnimator().animateMove(animator.getContentView(), animator.getSearchHomeView(), animator.getWallpaperView(), value, animator.slideOffset);
                }
                return;
            }
        }
    }
}
