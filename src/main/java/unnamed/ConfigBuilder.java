/*
 * Collects a context, an optional database name, a callback and a no-backup flag, then validates
 * them into a ContextConfig. Fields are assigned directly before build, and build may run more
 * than once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ConfigBuilder {
    public final Context context;
    public String databaseName;
    public RequestCallback callback;
    public boolean noBackupDirectory;

    public ConfigBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final ContextConfig build() {
        RequestCallback callback = this.callback;
        // A callback is required in every case, and without one build throws
        // IllegalArgumentException.
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.".toString());
        }
        // The name becomes mandatory only with the no-backup flag, where a zero-length name fails
        // the same as null. Without the flag, a null name passes straight to ContextConfig.
        if (this.noBackupDirectory) {
            String databaseName = this.databaseName;
            if (databaseName == null || databaseName.length() == 0) {
                throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
            }
        }
        String str = this.databaseName;
        boolean noBackupDirectory = this.noBackupDirectory;
        Context context = this.context;
        return new ContextConfig(context, str, callback, noBackupDirectory);
    }
}
