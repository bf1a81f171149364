/*
 * Holds one UiPresenter, set at construction, as a ResourceHolderBase.
 */
package unnamed;

public final class PresenterHolder extends ResourceHolderBase {
    public final UiPresenter value;

    public PresenterHolder(UiPresenter presenter) {
        this.value = presenter;
    }
}
