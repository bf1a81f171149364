package unnamed;

/**
 * Listener FlowLayout.setOnLineChangeListener takes (written: no file of the tree or library holds it;
 * nothing calls a member of it).
 */
public interface LineChangeListener {
}
