/*
 * Holds a config together with the application-wide context taken from the given Application at
 * construction.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {
    public final AppContextConfig config;
    public final Context context;

    public AppContextHolder(Application application, AppContextConfig config) {
        this.config = config;
        this.context = application.getApplicationContext();
    }
}
