/*
 * Callback pair notified when an action view expands or collapses.
 */
package unnamed;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
