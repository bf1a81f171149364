package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;

/**
 * One class serves many roles; kind selects the role and delegate holds the object that role casts
 * to, so each method only works for instances built with the matching kind and delegate type.
 * The kinds files create stay: 5 (the soft keyboard controller of WindowInsetsControllerCompat) and
 * 25 (AuthenticatedGmsClient's connection callbacks). The roles no file creates, with their
 * constructors and interfaces, are in TypedDelegateLibraryCopies.java.
 */
public class TypedDelegate implements ConnectionCallbacks {
    public int kind;
    public Object delegate;

    public TypedDelegate(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * From API 30 the insets-based controller is used with the view as anchor; older releases fall
     * back to the IME hide action.
     */
    public TypedDelegate(View view) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 30) {
            SoftKeyboardController controller = new SoftKeyboardController(view);
            controller.anchorView2 = view;
            this.delegate = controller;
        } else {
            this.delegate = new ImeHideAction(view);
        }
    }

    public TypedDelegate(WindowInsetsController windowInsetsController) {
        this.kind = 5;
        SoftKeyboardController controller = new SoftKeyboardController(null);
        controller.controller = windowInsetsController;
        this.delegate = controller;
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
