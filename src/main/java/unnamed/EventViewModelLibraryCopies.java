package unnamed;

/**
 * EventViewModel.startNewSession, unchanged (kept out of the build): no file calls it (the
 * tracker makes its own session ids, Tracker2), and it posts a SessionIdEvent use-case request that
 * no file defines, so the class would otherwise stay out of the build for an unused member.
 */
final class EventViewModelLibraryCopies {
    public String sessionId;

    public final void startNewSession() {
        // Every new session gets a fresh random id, announced to ViewHolderFactory listeners.
        sessionId = UUID.randomUUID().toString();
        LiveEventBus.INSTANCE.get(ViewHolderFactory.class).post(new SessionIdEvent(sessionId));
    }
}
