/*
 * Type checker named "Int" whose predicate is TypeCheckers.isInt, shared through the single INT
 * constant.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntType extends ReturnTypeChecker {
    public static final IntType INT = new IntType("Int", TypeCheckers.isInt);

    public IntType(String str, Function1 function12) {
        super(str, function12);
    }
}
