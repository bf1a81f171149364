package unnamed;

/**
 * A request to fetch results (FetchOnlineData is the online one).
 */
public abstract class FetchRequest {
}
