package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int MUTABLE_FLAG;

    static {
        int i = Build.VERSION.SDK_INT;
        // 33554432 is used from API 31, or on API 30 previews whose one-letter codename is 'S' to
        // 'Z'; otherwise 0.
        MUTABLE_FLAG = i >= 31 ? 33554432 : (i < 30 || Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z') ? 0 : 33554432;
    }
}
