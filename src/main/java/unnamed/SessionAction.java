/*
 * Zero-argument lambda that runs the stored request through the RequestProcessor held in the sync
 * holder's delegate field. First it builds a config from the stored one in two copyWith passes.
 * The first pass adds the current declaration's snapshot, which is null when the provider has no
 * declaration. The second pass adds the settings' enabled flag. The processor's result is returned
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionAction extends Lambda implements Function0 {
    public final SyncHolder sessionData;
    public final SessionRequest request;
    public final SessionConfig config;
    public final DeclarationProvider provider;
    public final SettingsSource settings;

    public SessionAction(SyncHolder syncHolder, SessionRequest sessionRequest, SessionConfig sessionConfig, DeclarationProvider declarationProvider, SettingsSource settingsSource) {
        super(0);
        this.sessionData = syncHolder;
        this.request = sessionRequest;
        this.config = sessionConfig;
        this.provider = declarationProvider;
        this.settings = settingsSource;
    }

    @Override
    public final Object invoke() {
        RequestProcessor processor = (RequestProcessor) this.sessionData.delegate;
        DeclarationInfo declaration = this.provider.getDeclaration();
        SessionSnapshot snapshot = declaration != null ? declaration.snapshot() : null;
        SessionConfig baseConfig = SessionConfig.copyWith(this.config, null, false, null, snapshot, 31);
        // The settings object must be a SettingsImpl, or this cast throws ClassCastException.
        return processor.process(this.request, SessionConfig.copyWith(baseConfig, null, ((SettingsImpl) this.settings).isEnabled(), null, null, 59));
    }
}
