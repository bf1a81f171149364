/*
 * Lets a Kotlin Function1 serve where a raw java.util.function.Predicate is expected. Every branch
 * of test, whatever the classId, invokes the wrapped function once on the argument and unboxes the
 * result, so the answer never depends on classId.
 */
package unnamed;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to java.util.function.Predicate, with classId picking the branch in test.
 */
public final class PredicateAdapter implements Predicate {
    /**
     * Stored at construction and only read by test's switch. No value changes the outcome.
     */
    public final int classId;
    /**
     * Must return a Boolean. A null result throws NullPointerException on unboxing, and another
     * type throws ClassCastException.
     */
    public final Function1 function;

    /**
     * Neither argument is checked, so a null function only fails when test is first called.
     */
    public PredicateAdapter(int i, Function1 function1) {
        this.classId = i;
        this.function = function1;
    }

    /**
     * The argument is passed through untouched because the Predicate is raw. The function sees any
     * Object, including null.
     */
    @Override
    public final boolean test(Object obj) {
        boolean booleanValue;
        boolean booleanValue2;
        int i = this.classId;
        Function1 function1 = this.function;
        // All cases from 0 to 22 perform the same call.
        switch (i) {
            case 0:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 1:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 2:
                // A separate local variable is used here, but the value returned is the same.
                booleanValue = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue;
            case 3:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 4:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 5:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 6:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 7:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 8:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 9:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 10:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 11:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 12:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 13:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 14:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 15:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 16:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 17:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 18:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 19:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 20:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 21:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            case 22:
                booleanValue2 = ((Boolean) function1.invoke(obj)).booleanValue();
                return booleanValue2;
            // Any classId outside 0 to 22 tests the same way: the function's Boolean answer.
            default:
                return ((Boolean) function1.invoke(obj)).booleanValue();
        }
    }
}
