/*
 * Carries a request key, a parameter Bundle and a package name across processes as a Parcelable,
 * and can attach an event listener binder to the parameters before sending.
 */
package com.hihonor.awareness.client.serviceInterface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import unnamed.ParcelFactory;
import unnamed.WorkingEventListenerStub;

public class AwarenessRequest implements Parcelable {
    public static final Parcelable.Creator<AwarenessRequest> CREATOR = new ParcelFactory(17);
    public String key;
    public Bundle parameters;
    public String packageName;

    public AwarenessRequest() {
    }

    public final void bindEventListener(WorkingEventListenerStub listener) {
        // Dereferences the listener so a null argument throws here instead of putting a null
        // binder into the Bundle.
        listener.getClass();
        // Needs parameters to be non-null first; the listener travels as a binder under this fixed
        // key, so the receiver must look it up by the same name.
        this.parameters.putBinder("working_event_listener", listener);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // A fixed locale keeps the text independent of the device language; only the key is shown.
        return String.format(Locale.ENGLISH, "AwarenessEnvelope(%s)", this.key);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Wire order is key, parameters, packageName, and the reader must match it.
        parcel.writeString(this.key);
        parcel.writeBundle(this.parameters);
        parcel.writeString(this.packageName);
    }
}
