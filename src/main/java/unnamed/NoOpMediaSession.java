/*
 * Stands in as a session that never changes: listener calls are ignored, the state is fixed at 1,
 * it is never active and has no capability, and getRequestInfo returns null. Only getMetadata
 * carries data, the error object given to the constructor; getUuid returns UuidConstants.DEFAULT.
 */
package unnamed;

import java.util.UUID;

/**
 * A no-op {@link TaskStateHolder}.
 */
public final class NoOpMediaSession implements TaskStateHolder {
  public final ErrorCodeIOException parent;

  public NoOpMediaSession(ErrorCodeIOException parent) {
    this.parent = parent;
  }

  @Override
  public void addListener(PeriodInfo listener) {
    // do nothing
  }

  @Override
  public void removeListener(PeriodInfo listener) {
    // do nothing
  }

  @Override
  public int getState() {
    return 1;
  }

  @Override
  public ErrorCodeIOException getMetadata() {
    return parent;
  }

  @Override
  public UUID getUuid() {
    return UuidConstants.DEFAULT;
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public boolean hasCapability(String mediaPlayline) {
    return false;
  }

  @Override
  public RequestInfo getRequestInfo() {
    return null;
  }
}
