/*
 * Three predicate-plus-state behaviours chosen by classId, where test returning true means
 * "nothing found yet, keep going" and getValue gives the result. With 0, test builds a member
 * signature from a class descriptor and the stored string and classifies it into a JDKMemberStatus
 * held in a ValueHolder2. With 1, accept keeps the first MutableItemCollection the function
 * accepts. With any other id, state is a one-element boolean array that test sets once the
 * function matches a value. The state is shared across calls, so one instance serves one search.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer.JDKMemberStatus;

public final class StatefulValueFilter extends DatabaseFactory {
    public final int classId;
    /**
     * A String member signature part for id 0, a Function1 for the other ids.
     */
    public final Object predicate;
    /**
     * A ValueHolder2 for ids 0 and 1, a boolean[] with one element for any other id.
     */
    public final Serializable state;

    /**
     * Fixes classId to 1 and keeps the holder as state.
     */
    public StatefulValueFilter(ValueHolder2 valueHolder2, Function1 function12) {
        this.classId = 1;
        this.state = valueHolder2;
        this.predicate = function12;
    }

    public StatefulValueFilter(Serializable predicate, Serializable state, int classId) {
        this.classId = classId;
        this.predicate = predicate;
        this.state = state;
    }

    @Override
    public final Object getValue() {
        switch (this.classId) {
            case 0:
                JDKMemberStatus memberStatus = (JDKMemberStatus) ((ValueHolder2) this.state).value;
                // No classification yet gives NOT_CONSIDERED.
                return memberStatus == null ? JDKMemberStatus.NOT_CONSIDERED : memberStatus;
            case 1:
                return (MutableItemCollection) ((ValueHolder2) this.state).value;
            default:
                // The flag is returned boxed as a Boolean.
                return ((boolean[]) this.state)[0];
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 1:
                MutableItemCollection mutableItemCollection = (MutableItemCollection) obj;
                Intrinsics.checkNotNullParameter(mutableItemCollection, "current");
                ValueHolder2 valueHolder2 = (ValueHolder2) this.state;
                // The null check keeps the first match: with a predicate "size > 2" and
                // collections of sizes 1, 3 and 5, the size-3 one is stored and later matches are
                // ignored.
                if (valueHolder2.value == null && ((Boolean) ((Function1) this.predicate).invoke(mutableItemCollection)).booleanValue()) {
                    valueHolder2.value = mutableItemCollection;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.classId) {
            case 0:
                JavaClassDescriptor javaClassDescriptor = (JavaClassDescriptor) obj;
                Intrinsics.checkNotNullParameter(javaClassDescriptor, "javaClassDescriptor");
                String signature = SignatureUtils.signature(javaClassDescriptor, (String) this.predicate);
                // The sets are checked in order hidden, visible, deprecated list, dropped, and the
                // first containing the signature wins; no match leaves any earlier value in place.
                if (MethodNameSets.hiddenSignatures.contains(signature)) {
                    ((ValueHolder2) this.state).value = JDKMemberStatus.HIDDEN;
                } else if (MethodNameSets.visibleSignatures.contains(signature)) {
                    ((ValueHolder2) this.state).value = JDKMemberStatus.VISIBLE;
                } else if (MethodNameSets.deprecatedListSignatures.contains(signature)) {
                    ((ValueHolder2) this.state).value = JDKMemberStatus.DEPRECATED_LIST_METHODS;
                } else if (MethodNameSets.droppedSignatures.contains(signature)) {
                    ((ValueHolder2) this.state).value = JDKMemberStatus.DROP;
                }
                return ((ValueHolder2) this.state).value == null;
            case 1:
                Intrinsics.checkNotNullParameter((MutableItemCollection) obj, "current");
                // Only reports whether accept has stored a match yet.
                return ((ValueHolder2) this.state).value == null;
            default:
                // Once the flag is set it stays set, so test returns false for this value and
                // every later one even if the function rejects them.
                if (((Boolean) ((Function1) this.predicate).invoke(obj)).booleanValue()) {
                    ((boolean[]) this.state)[0] = true;
                }
                return !((boolean[]) this.state)[0];
        }
    }
}
