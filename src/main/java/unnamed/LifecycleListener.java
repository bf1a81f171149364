package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks; boolean methods report whether the event was consumed.
 * Callbacks for entering, selecting, exiting and dismissing.
 */
public interface LifecycleListener {
    void onRestart();

    void onNewIntent(Intent intent);

    void onCreate(Bundle bundle);

    boolean handleIntent(Intent intent);

    boolean finish();

    void onPostResume();

    void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration configuration);

    void onUserLeaveHint();

    void onSaveInstanceState(Bundle bundle);

    boolean onBackPressed();

    void onConfigurationChanged(Configuration configuration);

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onWindowFocusChanged(boolean hasFocus);

    void onRestoreInstanceState(Bundle bundle);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onEnter();

    void onSelect();

    void onExit();

    void onDismiss2();
}
