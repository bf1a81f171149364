/*
 * Session factory that hands every createSession call to the stored provider's preloadEvents,
 * together with the specs list given at construction; reset does nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackBinder2 implements SessionFactory2 {
    public final SessionProvider eventPreloadingService;
    public final ArrayList eventPreloadingSpecs;

    public CallbackBinder2(SessionProvider sessionProvider, ArrayList arrayList) {
        this.eventPreloadingService = sessionProvider;
        this.eventPreloadingSpecs = arrayList;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final PreloadedSession createSession(TransitionConfig2 transitionConfig2, AnnotationHolder annotationHolder) {
        // The same list object goes to each call, so changes its owner makes to it later reach
        // later sessions.
        return this.eventPreloadingService.preloadEvents(transitionConfig2, annotationHolder, this.eventPreloadingSpecs);
    }
}
