package unnamed;

public final class UnsupportedFormatException extends Exception {
  public UnsupportedFormatException(StreamFormat format) {
    // The message embeds the format's toString.
    super("Unhandled format: " + format);
  }
}
