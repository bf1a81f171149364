/*
 * Base for a unit of work: the request values and a result callback are stored on the instance
 * first, then run() passes the stored values to the subclass's execute().
 */
package com.hihonor.honorid;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * use case
 */
public abstract class UseCase<Q extends UseCase.RequestValues> {

    private Q requestValues;

    private Callback2 callback;
    /**
     * callback
     */
    public interface Callback2 {
        void onSuccess(final Bundle bundle);


    }

    public UseCase() {
    }

    public void setCallback(final Callback2 callback) {
        this.callback = callback;
    }

    public Callback2 getCallback() {
        return callback;
    }

    public void setRequestValues(final Q requestValues) {
        this.requestValues = requestValues;
    }

    public abstract void execute(final Q requestValues);

    /**
     * RequestValues
     */
    public static abstract class RequestValues implements Parcelable {
    }

    /**
     * Reads the requestValues set earlier; if setRequestValues was never called, execute receives
     * null.
     */
    public void run() {
        execute(requestValues);
    }
}
