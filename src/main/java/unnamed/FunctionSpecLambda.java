/*
 * One Function1 class whose kind, fixed at construction, picks its behaviour. For kinds 1 to 21,
 * invoke treats the argument as a SignatureBuilder, and defineFunction describes a signature on it
 * by adding parameters and a return type built from the stored name and TypeQualifiers values. Any
 * other kind treats the argument as a String line and joins it with the name through
 * StringUtils3.appendPairAndBuild, returning that result. Since kind never changes, one instance
 * always does the same thing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FunctionSpecLambda extends Lambda implements Function1 {
    /**
     * Values 1 to 21 build signatures. Anything else, including 0 and negative values, formats a
     * string in invoke.
     */
    public final int kind;
    /**
     * Used as the type name for every parameter and return type the signature cases add. Also the
     * first value passed when formatting a line.
     */
    public final String name;

    public FunctionSpecLambda(String str, int i2) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.kind = i2;
        this.name = str;
    }

    /**
     * Each case calls the builder in order, so the order of addParameter calls fixes parameter
     * positions. Some cases make identical calls and so give identical signatures: 1 and 10 add
     * one parameter with two DEFAULT qualifiers, 8 and 9 set the same return type, and 12 and 13
     * match.
     */
    public final void defineFunction(SignatureBuilder $this$function) {
        switch (this.kind) {
            case 1:
                // Every case repeats the null check before touching the builder, so a null builder
                // fails first whatever the kind.
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT);
                break;
            case 2:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                break;
            case 3:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                break;
            case 4:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.setReturnType(this.name, TypeQualifiers.DEFAULT);
                break;
            case 5:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.setReturnType(this.name, TypeQualifiers.DEFAULT);
                break;
            case 6:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.setReturnType(this.name, TypeQualifiers.DEFAULT);
                break;
            case 7:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT);
                // setReturnDescriptor takes the fixed Type2.BOOLEAN rather than the name, so cases
                // 7, 14, 20 and the default declare a BOOLEAN return whatever name was stored.
                $this$function.setReturnDescriptor(Type2.BOOLEAN);
                break;
            case 8:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.setReturnType(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT);
                break;
            case 9:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.setReturnType(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT);
                break;
            case 10:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT);
                break;
            case 11:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT);
                break;
            case 12:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                // Cases 12, 13 and 19 give the return type ALTERNATE instead of DEFAULT. Cases 16
                // to 18 use SECONDARY, placed after DEFAULT in 16 and 18.
                $this$function.setReturnType(this.name, TypeQualifiers.ALTERNATE);
                break;
            case 13:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.setReturnType(this.name, TypeQualifiers.ALTERNATE);
                break;
            case 14:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.setReturnDescriptor(Type2.BOOLEAN);
                break;
            case 15:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT, TypeQualifiers.DEFAULT);
                break;
            case 16:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.setReturnType(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.SECONDARY);
                break;
            case 17:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.setReturnType(this.name, TypeQualifiers.SECONDARY);
                break;
            case 18:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT, TypeQualifiers.SECONDARY);
                break;
            case 19:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.setReturnType(this.name, TypeQualifiers.ALTERNATE);
                break;
            case 20:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.setReturnDescriptor(Type2.BOOLEAN);
                break;
            // From invoke this branch is reached only by kind 21: two DEFAULT parameters and a
            // BOOLEAN return. Other kinds land here only if defineFunction is called directly.
            default:
                Intrinsics.checkNotNullParameter($this$function, "$this$function");
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.addParameter(this.name, TypeQualifiers.DEFAULT);
                $this$function.setReturnDescriptor(Type2.BOOLEAN);
                break;
        }
    }

    @Override
    public final Object invoke(Object it) {
        // Kinds 1 to 20 and kind 21 run the same code. The argument must be a SignatureBuilder, or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                defineFunction((SignatureBuilder) it);
                return Unit.INSTANCE;
            case 21:
                defineFunction((SignatureBuilder) it);
                return Unit.INSTANCE;
            // Every other kind expects a String and returns appendPairAndBuild's result, not Unit.
            // A caller in this mode gets a value back. A non-String argument throws at the cast.
            default: {
                String line = (String) it;
                Intrinsics.checkNotNullParameter(line, "line");
                return StringUtils3.appendPairAndBuild(new StringBuilder(), this.name, line);
            }
        }
    }
}
