package unnamed;

import android.view.View;

/**
 * One step of MultiChoiceHelper's depth-first search for an item's checkbox: the view, its depth and its path of
 * child indexes from the item's root ("0,2,1").
 */
public final class CheckPathNode {
    public final View view;
    public final int level;
    public final String path;

    public CheckPathNode(View view, int level, String path) {
        this.view = view;
        this.level = level;
        this.path = path;
    }

    @Override
    public String toString() {
        return "CheckPathNode{level=" + level + ", path=" + path + ", view=" + view + "}";
    }
}
