/*
 * Contract for a component whose initialize and launch operations return ListenableFutures that
 * callers can wait on or attach callbacks to, plus a synchronous input-event hook and a string
 * identifier.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public interface InputActionProvider {
    ListenableFuture initialize();

    ListenableFuture initializeFrom(Context context);

    ListenableFuture launchAction(Context context, String str, View view, Activity activity);

    ListenableFuture launchShare(Context context, String str, View view, Activity activity);

    void onInputEvent(InputEvent inputEvent);

    String getIdentifier();
}
