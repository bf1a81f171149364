/*
 * Type 0 pairs a GestureListenerDetector with a GestureDecoder, and type 1 pairs a Source with a
 * SourceDecoder. Method b ignores its loader argument, and a does nothing.
 */
package unnamed;

public final class SwitchingProviderFactory implements p36 {
  public final DataFactory factory;

  // selects which of the two merged factories this instance acts as
  public final int type;

  public SwitchingProviderFactory(int type) {
    this.type = type;
    factory = switch (type) {
      case 1 -> new Source((Object) null);
      default -> new GestureListenerDetector(this, 17);
    };
  }

  @Override
  public o36 b(final f66 loaderFactory) {
    return switch (type) {
      case 0 -> new GestureDecoder(((GestureListenerDetector) factory), 1);
      default -> new SourceDecoder(((Source) factory));
    };
  }

  @Override
  public void a() {
  }
}
