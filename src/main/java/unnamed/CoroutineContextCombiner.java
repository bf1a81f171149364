/*
 * Fold step that builds a child coroutine context one element at a time. For each ChildMergeable
 * element it looks in elementRef.value for an element with the same key. A match is merged in
 * through mergeForChild and removed from elementRef.value, so after the fold that holder keeps
 * only elements that were never matched.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextCombiner implements Function2 {
    public final ValueHolder2 elementRef;
    public final boolean copyChildren;

    public CoroutineContextCombiner(final ValueHolder2 elementRef, final boolean copyChildren) {
        this.elementRef = elementRef;
        this.copyChildren = copyChildren;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineContext coroutineContext = (CoroutineContext) o;
        final CoroutineContext.Element element = (CoroutineContext.Element) o2;
        if (element instanceof ChildMergeable) {
            final CoroutineContext.Element existing = ((CoroutineContext) this.elementRef.value).get(element.getKey());
            if (existing == null) {
                ChildMergeable childMergeable;
                // With copyChildren set, an unmatched element is added through copyForChild
                // instead of as the same instance.
                if (this.copyChildren) {
                    childMergeable = ((ChildMergeable) element).copyForChild();
                }
                else {
                    childMergeable = (ChildMergeable) element;
                }
                return coroutineContext.plus(childMergeable);
            }
            this.elementRef.value = ((CoroutineContext) this.elementRef.value).minusKey(element.getKey());
            return coroutineContext.plus(((ChildMergeable) element).mergeForChild(existing));
        }
        else {
            return coroutineContext.plus((CoroutineContext) element);
        }
    }
}
