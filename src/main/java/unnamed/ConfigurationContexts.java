/*
 * Static helper that returns a Context with the given Configuration applied, created from the
 * themed wrapper by its own createConfigurationContext.
 */
package unnamed;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 配置上下文管理类。
 *
 */
public abstract class ConfigurationContexts {
    public static Context createConfigurationContext(
            final ContextThemeWrapper context, final Configuration configuration) {
        return context.createConfigurationContext(configuration);
    }
}
