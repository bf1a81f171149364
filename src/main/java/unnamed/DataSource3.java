/*
 * Subtype of Closeable that declares no methods of its own.
 */
package unnamed;

import java.io.Closeable;

public interface DataSource3 extends Closeable {
}
