/*
 * Forwards state and mode changes to the static notify methods on BaseTextView, passing along the
 * owning view this listener was built with.
 */
package unnamed;

public final class DelegatingListener extends MultiFacadeHandler {

  public final BaseTextView owner;

  public DelegatingListener(BaseTextView owner) {
    super(owner);
    this.owner = owner;
  }

  @Override
  public void onStateChanged(int newState) {
    BaseTextView.notifyStateChanged(owner, newState);
  }

  @Override
  public void onModeChanged(int newMode) {
    BaseTextView.notifyModeChanged(owner, newMode);
  }
}
