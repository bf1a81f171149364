/*
 * Declares a final subclass of CommonUtils with no members of its own.
 */
package unnamed;

public final class DefaultType extends CommonUtils
{
}
