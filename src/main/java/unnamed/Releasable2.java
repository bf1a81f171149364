/*
 * Declares a release operation and a shared default code constant visible to every implementer.
 */
package unnamed;

public interface Releasable2 {
    CodeConstant DEFAULT_CODE = new CodeConstant(26);

    void release();
}
