/*
 * Two transition constants, LayDown with ordinal 0 and PullOut with ordinal 1.
 */
package unnamed;

public enum PanelTransition {

    LayDown,
    PullOut;

    PanelTransition() {
    }
}
