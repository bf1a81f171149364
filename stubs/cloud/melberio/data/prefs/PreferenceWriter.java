package cloud.melberio.data.prefs;

import android.content.Context;

/**
 * Stand-in for the account SDK's preference of the login channel: kept in the SDK's own preferences
 * file ("hnid_sdk_prefs", key "loginChannel").
 */
public final class PreferenceWriter {
    private final Context context;

    private PreferenceWriter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PreferenceWriter getInstance(Context context) {
        return new PreferenceWriter(context);
    }

    public void write(String loginChannel) {
        context.getSharedPreferences("hnid_sdk_prefs", Context.MODE_PRIVATE).edit().putString("loginChannel", loginChannel).apply();
    }
}
