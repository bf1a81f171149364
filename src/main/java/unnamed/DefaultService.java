/*
 * A final, empty subclass of BaseService that adds no members or behavior of its own.
 */
package unnamed;

public final class DefaultService extends BaseService {
}
