/*
 * Implements SharedElementOwner's transition operations for NodeVisitor transitions.
 * CustomStateBase acts as a set whose transitions list holds the children. Object arguments are
 * cast to NodeVisitor or CustomStateBase, so other types fail with ClassCastException. Target
 * handling is recursive: addTargets and applyTargetChanges walk into sets and change only leaf
 * transitions. addTargets fills leaves that carry no target ids or target views, and
 * applyTargetChanges swaps views in leaves whose targets match the old list. mergeTransitions,
 * wrapTogether and copyTransition return new sets holding the given transitions.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionImpl extends SharedElementOwner {
    @Override // unnamed.SharedElementOwner
    public final void addTarget(View view, Object obj) {
        ((NodeVisitor) obj).addTarget(view);
    }

    @Override // unnamed.SharedElementOwner
    public final void addTargets(Object obj, ArrayList arrayList) {
        NodeVisitor nodeVisitor = (NodeVisitor) obj;
        // A null transition is ignored.
        if (nodeVisitor == null) {
            return;
        }
        if (nodeVisitor instanceof CustomStateBase) {
            CustomStateBase customStateBase = (CustomStateBase) nodeVisitor;
            int size = customStateBase.transitions.size();
            // Sets are not targeted themselves; each child is visited recursively with the same
            // views.
            for (int i = 0; i < size; i++) {
                addTargets((i < 0 || i >= customStateBase.transitions.size()) ? null : (NodeVisitor) customStateBase.transitions.get(i), arrayList);
            }
        } else if (SharedElementOwner.isNullOrEmpty(nodeVisitor.targetIds) && SharedElementOwner.isNullOrEmpty(null) && SharedElementOwner.isNullOrEmpty(null) && SharedElementOwner.isNullOrEmpty(nodeVisitor.targets)) {
            int size2 = arrayList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                nodeVisitor.addTarget((View) arrayList.get(i2));
            }
        }
    }

    @Override // unnamed.SharedElementOwner
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManagerCompat.beginDelayedTransition(viewGroup, (NodeVisitor) obj);
    }

    @Override // unnamed.SharedElementOwner
    public final boolean canHandle(Object obj) {
        return obj instanceof NodeVisitor;
    }

    @Override // unnamed.SharedElementOwner
    public final Object cloneTransition(Object obj) {
        if (obj != null) {
            return ((NodeVisitor) obj).clone();
        }
        return null;
    }

    @Override // unnamed.SharedElementOwner
    public final Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        NodeVisitor nodeVisitor = (NodeVisitor) obj;
        NodeVisitor nodeVisitor2 = (NodeVisitor) obj2;
        NodeVisitor nodeVisitor3 = (NodeVisitor) obj3;
        // Example: (A, B, null) returns a new set {A, B} with playTogether false; (null, B, C)
        // returns a set {B, C}; (A, null, null) returns A unchanged; all three null returns null.
        if (nodeVisitor != null && nodeVisitor2 != null) {
            CustomStateBase customStateBase = new CustomStateBase();
            customStateBase.addTransition(nodeVisitor);
            customStateBase.addTransition(nodeVisitor2);
            customStateBase.playTogether = false;
            nodeVisitor = customStateBase;
        } else if (nodeVisitor == null) {
            if (nodeVisitor2 != null) {
                nodeVisitor = nodeVisitor2;
            } else {
                nodeVisitor = null;
            }
        }
        if (nodeVisitor3 == null) {
            return nodeVisitor;
        }
        // Any third transition goes into an outer set together with the result so far.
        CustomStateBase customStateBase2 = new CustomStateBase();
        if (nodeVisitor != null) {
            customStateBase2.addTransition(nodeVisitor);
        }
        customStateBase2.addTransition(nodeVisitor3);
        return customStateBase2;
    }

    @Override // unnamed.SharedElementOwner
    public final Object wrapTogether(Object obj, Object obj2) {
        CustomStateBase customStateBase = new CustomStateBase();
        // A null first transition is skipped, so the set may hold only the second.
        if (obj != null) {
            customStateBase.addTransition((NodeVisitor) obj);
        }
        customStateBase.addTransition((NodeVisitor) obj2);
        return customStateBase;
    }

    @Override // unnamed.SharedElementOwner
    public final void setEpicenter(Object obj, View view, ArrayList arrayList) {
        ((NodeVisitor) obj).addListener(new ViewTargetListener(view, arrayList));
    }

    @Override // unnamed.SharedElementOwner
    public final void setTransitionTargets(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((NodeVisitor) obj).addListener(new SetTargetsListener(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override // unnamed.SharedElementOwner
    public final void setSharedElementEpicenter(View view, Object obj) {
        // Nothing is set when view is null.
        if (view != null) {
            NodeVisitor nodeVisitor = (NodeVisitor) obj;
            SharedElementOwner.getBoundsOnScreen(new Rect(), view);
            nodeVisitor.setEpicenterCallback(new EpicenterListener());
        }
    }

    @Override // unnamed.SharedElementOwner
    public final void setEpicenterRect(Object obj, Rect rect) {
        ((NodeVisitor) obj).setEpicenterCallback(new EpicenterListener());
    }

    @Override // unnamed.SharedElementOwner
    public final void replaceTargets(Object obj, View view, ArrayList arrayList) {
        // Rebuilds the set's own targets from the full hierarchy of each listed view, plus view
        // itself. view is also appended to the caller's list, which then goes to addTargets, so
        // only untargeted leaf children receive these views.
        CustomStateBase customStateBase = (CustomStateBase) obj;
        ArrayList arrayList2 = customStateBase.targets;
        arrayList2.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            SharedElementOwner.addViewHierarchy(arrayList2, (View) arrayList.get(i));
        }
        arrayList2.add(view);
        arrayList.add(view);
        addTargets(customStateBase, arrayList);
    }

    @Override // unnamed.SharedElementOwner
    public final void scheduleTargetChange(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        // A null set is ignored; otherwise its own targets become exactly the new list before its
        // leaves are updated.
        CustomStateBase customStateBase = (CustomStateBase) obj;
        if (customStateBase != null) {
            ArrayList arrayList3 = customStateBase.targets;
            arrayList3.clear();
            arrayList3.addAll(arrayList2);
            applyTargetChanges(customStateBase, arrayList, arrayList2);
        }
    }

    @Override // unnamed.SharedElementOwner
    public final Object copyTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        CustomStateBase customStateBase = new CustomStateBase();
        customStateBase.addTransition((NodeVisitor) obj);
        return customStateBase;
    }

    public final void applyTargetChanges(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        NodeVisitor nodeVisitor = (NodeVisitor) obj;
        if (nodeVisitor instanceof CustomStateBase) {
            CustomStateBase customStateBase = (CustomStateBase) nodeVisitor;
            int size = customStateBase.transitions.size();
            for (int i = 0; i < size; i++) {
                applyTargetChanges((i < 0 || i >= customStateBase.transitions.size()) ? null : (NodeVisitor) customStateBase.transitions.get(i), arrayList, arrayList2);
            }
        } else if (!SharedElementOwner.isNullOrEmpty(nodeVisitor.targetIds) || !SharedElementOwner.isNullOrEmpty(null) || !SharedElementOwner.isNullOrEmpty(null)) {
        } else {
            // A leaf is rewritten only when it has no target ids and its target views match the
            // old list in size and content: new views are added, then old ones removed. Example:
            // targets [a, b] with old [b, a] and new [c] gain c, then lose a and b; targets [a, b,
            // c] against old [a, b] are left untouched.
            ArrayList arrayList3 = nodeVisitor.targets;
            if (arrayList3.size() != arrayList.size() || !arrayList3.containsAll(arrayList)) {
                return;
            }
            // A null new list counts as empty, so matching leaves only lose their old views.
            int size2 = arrayList2 == null ? 0 : arrayList2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                nodeVisitor.addTarget((View) arrayList2.get(i2));
            }
            for (int size3 = arrayList.size() - 1; size3 >= 0; size3--) {
                nodeVisitor.removeTarget((View) arrayList.get(size3));
            }
        }
    }
}
