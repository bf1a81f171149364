package unnamed;

/**
 * An object which provides instances of a given type.
 */
public interface Provider3 {

  /**
   * Whether each call gives a new or shared instance is not specified.
   */
  public Object get();
}
