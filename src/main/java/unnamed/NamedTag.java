/*
 * A filter known only by its name, which toString returns; matches rejects every input.
 */
package unnamed;

public final class NamedTag implements Filter {

  private final String name;

  public NamedTag( final String name ) {
    this.name = name;
  }

  @Override
  public boolean matches( final ActionCallback2 actionCallback, final LayoutContext layoutContext ) {
    return false;
  }

  @Override
  public String toString() {
    return name;
  }

}
