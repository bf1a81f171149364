/*
 * Captures an EventStore plus ten arguments when constructed and, on apply, forwards them
 * unchanged and in the same order to the static EventStore.insertEvents, returning its result. The
 * insert therefore runs whenever and on whatever thread the holder of this Function1 calls apply,
 * not at construction.
 */
package unnamed;

import android.content.ContentValues;

import com.hihonor.hianalytics.hnha.EventStore;
import com.hihonor.hianalytics.threads.Function1;

import java.util.LinkedList;
import java.util.List;

/** Deferred call to {@link EventStore#insertEvents} with the captured arguments. */
public final class InsertTaskCall implements Function1 {
    public final EventStore store;
    public final int firstCode;
    public final List firstList;
    public final ContentValues contentValues;
    public final int secondCode;
    public final List secondList;
    public final int thirdCode;
    public final List thirdList;
    public final int fourthCode;
    public final List fourthList;
    public final int fifthCode;

    /**
     * The lists are kept by reference, not copied, so changes made to them before apply are what
     * insertEvents sees.
     */
    public InsertTaskCall(EventStore store, int firstCode, LinkedList firstList, ContentValues contentValues,
                          int secondCode, LinkedList secondList, int thirdCode, LinkedList thirdList,
                          int fourthCode, LinkedList fourthList, int fifthCode) {
        this.store = store;
        this.firstCode = firstCode;
        this.firstList = firstList;
        this.contentValues = contentValues;
        this.secondCode = secondCode;
        this.secondList = secondList;
        this.thirdCode = thirdCode;
        this.thirdList = thirdList;
        this.fourthCode = fourthCode;
        this.fourthList = fourthList;
        this.fifthCode = fifthCode;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Calling apply twice calls insertEvents twice with the same arguments.
        return EventStore.insertEvents(store, firstCode, firstList, contentValues, secondCode, secondList,
                thirdCode, thirdList, fourthCode, fourthList, fifthCode);
    }
}
