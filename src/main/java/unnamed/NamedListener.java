/*
 * Interface that extends ConnectionFailureListener without adding any methods of its own.
 */
package unnamed;

public interface NamedListener extends ConnectionFailureListener {}
