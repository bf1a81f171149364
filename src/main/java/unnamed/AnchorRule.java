/*
 * Links a guideline's single start node into the constraint dependency graph and resolves it from
 * the widgets it lists. applyToWidget makes the node depend on one edge of each counted widget and
 * makes the guideline's own start and end edges depend on it. resolve then reads those edge
 * values, and update copies the result into the widget. The orientation picks both edge and axis:
 * 0 and 1 use vertical start and end edges, 2 and 3 horizontal start and end edges.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import java.util.Iterator;

/**
 * Run for a {@link Guideline} that places it at the smallest or largest position of the widgets it
 * references, plus its offset.
 */
public final class AnchorRule extends ConstraintWidgetRun {
  public AnchorRule(ConstraintWidget widget) {
    super(widget);
  }

  @Override
  public final void clear() {
    // Only the start node is reset, as this run wires no end node of its own.
    this.targetRun = null;
    this.startNode.reset();
  }

  @Override
  public final void applyToWidget() {
    if (this.widget instanceof Guideline) {
      DependencyNode node = this.startNode;
      // The node is marked active before the orientation is checked, so an orientation outside 0
      // to 3 leaves it active with no links.
      node.active = true;
      Guideline guideline = (Guideline) this.widget;
      int iOrientation = guideline.orientation;
      boolean includeInvisible = guideline.includeInvisible;
      int i = 0;
      switch (iOrientation) {
        case 0:
          node.type = 4;
          while (i < guideline.widgetCount) {
            ConstraintWidget child = guideline.widgets[i];
            // Widgets with visibility 8 are skipped unless includeInvisible is set, so they count
            // toward neither min nor max in resolve.
            if (includeInvisible || child.getVisibility() != 8) {
              // The link goes both ways: the child edge lists this node as a target, and this node
              // lists the child edge as a dependency that resolve iterates.
              DependencyNode node2 = child.verticalRun.startNode;
              node2.targets.add(node);
              node.dependencies.add(node2);
            }
            i++;
          }
          // The guideline's own edges then hang off this node, so they take its resolved value.
          addDependencyTo(this.widget.verticalRun.startNode);
          addDependencyTo(this.widget.verticalRun.endNode);
          return;
        case 1:
          node.type = 5;
          while (i < guideline.widgetCount) {
            ConstraintWidget child2 = guideline.widgets[i];
            if (includeInvisible || child2.getVisibility() != 8) {
              DependencyNode node3 = child2.verticalRun.endNode;
              node3.targets.add(node);
              node.dependencies.add(node3);
            }
            i++;
          }
          addDependencyTo(this.widget.verticalRun.startNode);
          addDependencyTo(this.widget.verticalRun.endNode);
          return;
        case 2:
          node.type = 6;
          while (i < guideline.widgetCount) {
            ConstraintWidget child3 = guideline.widgets[i];
            if (includeInvisible || child3.getVisibility() != 8) {
              DependencyNode node4 = child3.horizontalRun.startNode;
              node4.targets.add(node);
              node.dependencies.add(node4);
            }
            i++;
          }
          addDependencyTo(this.widget.horizontalRun.startNode);
          addDependencyTo(this.widget.horizontalRun.endNode);
          return;
        case 3:
          node.type = 7;
          while (i < guideline.widgetCount) {
            ConstraintWidget child4 = guideline.widgets[i];
            if (includeInvisible || child4.getVisibility() != 8) {
              DependencyNode node5 = child4.horizontalRun.endNode;
              node5.targets.add(node);
              node.dependencies.add(node5);
            }
            i++;
          }
          addDependencyTo(this.widget.horizontalRun.startNode);
          addDependencyTo(this.widget.horizontalRun.endNode);
          return;
        default:
          return;
      }
    }
  }

  /**
   * Adds a two-way edge from startNode to target, so target lists startNode among the dependencies
   * it waits on.
   */
  public final void addDependencyTo(DependencyNode target) {
    DependencyNode node = this.startNode;
    node.targets.add(target);
    target.dependencies.add(node);
  }

  @Override
  public final void update() {
    ConstraintWidget widget = this.widget;
    if (widget instanceof Guideline) {
      int iOrientation = ((Guideline) widget).orientation;
      DependencyNode node = this.startNode;
      // Orientations 0 and 1 store into resolvedVertical, and all others into resolvedHorizontal,
      // matching the edges applyToWidget links for them.
      if (iOrientation == 0 || iOrientation == 1) {
        widget.resolvedVertical = node.value;
      } else {
        widget.resolvedHorizontal = node.value;
      }
    }
  }

  @Override
  public final void resolve(Visitor visitor) {
    // The cast assumes a Guideline without the instanceof check that applyToWidget and update
    // make, so any other widget raises ClassCastException.
    Guideline guideline = (Guideline) this.widget;
    int iOrientation = guideline.orientation;
    DependencyNode node = this.startNode;
    Iterator<DependencyNode> it = node.dependencies.iterator();
    // With no dependencies, min stays -1 and max stays 0, giving offset - 1 or offset.
    int max = 0;
    int min = -1;
    while (it.hasNext()) {
      DependencyNode next = it.next();
      if (min == -1 || next.value < min) {
        min = next.value;
      }
      if (max < next.value) {
        max = next.value;
      }
    }
    // Orientations 0 and 2 follow the smallest dependency, the others the largest.
    if (iOrientation == 0 || iOrientation == 2) {
      // Example: values 10, 40 and 25 with offset 5 give min 10, so 15; the other branch gives 40
      // + 5 = 45.
      node.resolve(min + guideline.offset);
    } else {
      node.resolve(max + guideline.offset);
    }
  }

  @Override
  public final boolean canResolve() {
    return false;
  }
}
