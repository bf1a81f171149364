/*
 * Expires a stored app set ID. It reads the last-use time from a private preferences file, and
 * once the current time passes that time plus a fixed offset, it removes the ID and then the
 * timestamp, logging each commit that fails. A missing timestamp, read as -1, means nothing
 * expires.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class SetIdClearTask implements Runnable{

    final ContextHolder owner;

    public SetIdClearTask(ContextHolder appSetIdRetriever, ReservedBase reservedBase){
        this.owner = appSetIdRetriever;
    }

    @Override
    public void run() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.owner.appContext.getSharedPreferences("app_set_id_storage", 0);
        long lastUseD = sharedPreferences.getLong("app_set_id_last_used_time", -1);
        // Keeps -1 as "no timestamp" instead of adding the offset to it, so an unset value never
        // counts as expired.
        long expireAt =  lastUseD != -1 ? 33696000000L + lastUseD : -1;
        if (expireAt != -1 && System.currentTimeMillis() > expireAt) {
            Context context = this.owner.appContext;
            // commit writes synchronously and returns false when the write fails, which is the
            // case logged below.
            boolean clearSetID = context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit();
            if (!clearSetID) {
                // The length check means an empty package name gives the message without a suffix.
                String valueOf = String.valueOf(context.getPackageName());
                Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
            }

            // A separate edit, so the timestamp is still removed even if removing the ID failed.
            boolean clearUsedTime = context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit();
            if (!clearUsedTime) {
                String valueOf = String.valueOf(context.getPackageName());
                Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf) : new String("Failed to clear app set ID last used time for App "));
            }
        }
    }

}
