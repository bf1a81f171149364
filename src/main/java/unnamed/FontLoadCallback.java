/*
 * Receives the outcome of a font request, records it in the shared font state and then notifies
 * the log object.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends CoroutineLauncher {
  public final FontState fontState;
  public final AppLog appLog;

  public FontLoadCallback(FontState fontState, AppLog appLog) {
    this.fontState = fontState;
    this.appLog = appLog;
  }

  @Override
  public final void onFontRetrieved(Typeface typeface) {
    // The typeface is re-created with the state's style, and the state is marked dirty on success
    // and failure alike.
    fontState.typeface = Typeface.create(typeface, fontState.style);
    fontState.dirty = true;
    appLog.notifyLoaded(fontState.typeface, false);
  }

  @Override
  public final void onFontRequestFailed(int reason) {
    fontState.dirty = true;
    appLog.notifyFailure(reason);
  }
}
