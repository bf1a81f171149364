/*
 * Holds one int code, fixed at construction, under two implemented interfaces.
 */
package unnamed;

public final class CodeHolder implements PersonalTtsListener, CodeMarker {

    public final int code;

    public CodeHolder(int i) {
        this.code = i;
    }
}
