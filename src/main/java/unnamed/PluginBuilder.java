/*
 * Holder whose two fields take one of three roles. They serve as a renderer map for register, or
 * as application and data providers that create uses to build a TtsAppViewModel, or as an Activity
 * and SavedState passed by accept to an injector.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

// Depending on the constructor, holds either a class-to-renderer map or two providers.
public final class PluginBuilder implements Factory, RawProvider {
    public final Object plugins;
    public Object monitor;

    public PluginBuilder(Object plugins, Object monitor) {
        this.plugins = plugins;
        this.monitor = monitor;
    }

    /**
     * Leaves monitor null, so this form suits register only.
     */
    public PluginBuilder() {
        this.plugins = new HashMap<>();
    }

    public void register(Class cls, BlockRenderer blockRenderer) {
        ((Map) plugins).put(cls, blockRenderer);
    }

    @Override
    public Object create() {
        Application application = (Application) ((Provider2) plugins).get();
        DataSource2 dataSource = (DataSource2) ((Provider2) monitor).get();

        return new TtsAppViewModel(application, dataSource);
    }

    @Override
    public void accept(Injector injector) {
        injector.inject((Activity) plugins, (SavedState) monitor);
    }
}
