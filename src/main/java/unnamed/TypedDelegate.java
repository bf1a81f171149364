package unnamed;

import android.os.Bundle;

/**
 * One class serves many roles; kind selects the role and delegate holds the object that role casts
 * to, so each method only works for instances built with the matching kind and delegate type.
 * The kind files create stays: 25 (AuthenticatedGmsClient's connection callbacks). The roles no file
 * creates, with their constructors and interfaces, are in TypedDelegateLibraryCopies.java; so is kind 5
 * (the soft keyboard controller), whose only creator is the kept-out AndroidX copy
 * WindowInsetsControllerCompat (the app's callers use androidx.core.view's).
 */
public class TypedDelegate implements ConnectionCallbacks {
    public int kind;
    public Object delegate;

    public TypedDelegate(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionCallbacks2) this.delegate).onConnected();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((ConnectionCallbacks2) this.delegate).onConnectionSuspended(i);
    }
}
