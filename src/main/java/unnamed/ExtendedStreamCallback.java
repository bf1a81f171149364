/*
 * Marker interface that declares nothing beyond what BaseListener already declares.
 */
package unnamed;

public interface ExtendedStreamCallback extends BaseListener {
}
