/*
 * Exposes a shared default instance built from a two-slot builder. An empty first slot is filled
 * with a new formatter constructed with 16, and an empty second slot with the main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHolder {
    public static final MainThreadHolder DEFAULT;
    public final DateFormatter queue;

    static {
        AnimationListener builder = new AnimationListener(13, 0);
        if (builder.first == null) {
            builder.first = new DateFormatter(16);
        }
        if (builder.second == null) {
            builder.second = Looper.getMainLooper();
        }
        DEFAULT = new MainThreadHolder((DateFormatter) builder.first, (Looper) builder.second);
    }

    /**
     * Only the formatter is kept in a field.
     */
    public MainThreadHolder(DateFormatter dateFormatter, Looper looper) {
        this.queue = dateFormatter;
    }
}
