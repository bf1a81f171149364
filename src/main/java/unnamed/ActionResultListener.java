/*
 * Receives the result of an action: a use-case object paired with its response.
 */
package unnamed;

public interface ActionResultListener {
    void onResult(ViewHolderFactory useCase, UseCaseResponse response);
}
