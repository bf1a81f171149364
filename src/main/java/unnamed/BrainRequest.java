package unnamed;

/**
 * The request a search floor builds its result source from (RequestFactory4.createRequest); no
 * caller reads a member of it.
 */
public final class BrainRequest {
}
