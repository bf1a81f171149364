/*
 * Provides a shared NoOpHolder instance for the Holder interface.
 */
package unnamed;

public final class NoOpHolder implements Holder
{
	/**
	 * Created once, when the class is initialized.
	 */
	public static final NoOpHolder INSTANCE;

	  static {
		  INSTANCE = new NoOpHolder();
	  }
}
