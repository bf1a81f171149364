/*
 * Abstract node in a tree of drawable boxes, each with an offset, a size, an index that is -1
 * until assigned, and an ordered list of children. Start and end colors are fixed at construction,
 * while the target color can change; subclasses supply draw and a type code.
 */
package unnamed;

import java.util.LinkedList;

public abstract class Bounds {
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public float width = 0.0F;
    public float height = 0.0F;
    public int index = -1;
    public final LinkedList children = new LinkedList();
    public ArgbColor target;
    public final ArgbColor startBound;
    public final ArgbColor endBound;

    public Bounds(ArgbColor startBound, ArgbColor endBound) {
        this.startBound = startBound;
        this.endBound = endBound;
    }

    public void addChildAt(int position, Bounds child) {
        this.children.add(position, child);
        child.getClass();
    }

    public void addChild(Bounds child) {
        this.children.add(child);
        child.getClass();
    }

    public abstract void draw(DrawContext context, float x, float y);

    public abstract int getType();
}
