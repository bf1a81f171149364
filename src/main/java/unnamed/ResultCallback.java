package unnamed;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface ResultCallback {

    void onResult(AdRequestParams adData);
}
