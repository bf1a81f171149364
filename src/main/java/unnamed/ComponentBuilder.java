/*
 * Assembles a BusinessRecordDao from a TransformAnimator of providers plus a StringPair3, which
 * must be assigned to component before build() is called. build() wires the graph in dependency
 * order. One provider from LazySingletonProvider.of is shared by cacheHelper, baseInfo,
 * statementPool and the UrlParamsDao. A DelegatingSupplier is handed to ComponentProvider first
 * and only gets its supplier at the end, so ComponentProvider can refer to the UrlParamsDao-backed
 * provider created after it.
 */
package unnamed;

public final class ComponentBuilder {
    public StringPair3 component;
    /**
     * Supplies the appContext, scale, skew, settings and defaults fields that build() casts to
     * Provider2; a field holding any other type fails the cast.
     */
    public final TransformAnimator dependencies;

    public final BusinessRecordDao build() {
        if (this.component != null) {
            BusinessRecordDao statementPool = new BusinessRecordDao();
            statementPool.database = this.dependencies;
            Provider2 of = LazySingletonProvider.of(new ContextProvider((Provider2) this.dependencies.appContext, 1));
            statementPool.cacheHelper = of;
            StringPair3 stringPair3 = this.component;
            if (stringPair3 != null) {
                ActionCallback2 callback = new ActionCallback2(stringPair3, 24);
                statementPool.callback = callback;
                DelegatingSupplier delegatingSupplier = new DelegatingSupplier();
                statementPool.context = delegatingSupplier;
                TransformAnimator transformAnimator = this.dependencies;
                Provider2 provider2 = (Provider2) transformAnimator.appContext;
                Provider2 provider22 = (Provider2) transformAnimator.scale;
                Provider2 provider23 = (Provider2) transformAnimator.skew;
                Provider2 provider24 = (Provider2) transformAnimator.settings;
                ComponentProvider baseInfo = new ComponentProvider(provider2, of, provider22, provider23, delegatingSupplier, provider24);
                statementPool.baseInfo = baseInfo;
                ScopedComponentProvider statementPool2 = new ScopedComponentProvider(of, baseInfo);
                statementPool.statementPool = statementPool2;
                UrlParamsDao urlParamsDao = new UrlParamsDao(provider2, (Provider2) transformAnimator.defaults, of, provider24, callback, statementPool2);
                Provider2 of2 = LazySingletonProvider.of(urlParamsDao);
                // The DelegatingSupplier was just created, so its supplier is expected to be
                // empty; if it already holds one, build() throws IllegalStateException instead of
                // replacing it.
                if (delegatingSupplier.supplier == null) {
                    delegatingSupplier.supplier = of2;
                    return statementPool;
                }
                throw new IllegalStateException();
            }
            throw new NullPointerException("instance cannot be null");
        }
        // Reached when component is null; the message is StringPair3's canonical name followed by
        // " must be set".
        throw new IllegalStateException(String.valueOf(StringPair3.class.getCanonicalName()).concat(" must be set"));
    }

    public ComponentBuilder(TransformAnimator transformAnimator) {
        this.dependencies = transformAnimator;
    }
}
