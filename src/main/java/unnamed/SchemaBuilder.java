/*
 * Function1 that fills a SignatureBuilder with one of six parameter and return-type schemas,
 * chosen by variant and named by the two stored names. invoke casts its argument to
 * SignatureBuilder, calls defineSchema and returns Unit. Variants 0 to 4 each have their own case,
 * and every other value, including 5, uses the default schema.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchemaBuilder extends Lambda implements Function1 {

    public final int variant;
    public final String firstName;
    public final String secondName;

    public SchemaBuilder(int scriptRTTypes, String newSymbolsReturnName, String newSymbolsParamName) {
        super(1);
        this.variant = scriptRTTypes;
        this.firstName = newSymbolsReturnName;
        this.secondName = newSymbolsParamName;
    }

    public final void defineSchema(SignatureBuilder d) {
        // Every case gives parameter types to firstName; the return type goes to firstName in
        // cases 0 to 3 but to secondName in case 4 and the default.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(d, "$this$function");
                d.addParameter(firstName, SchemaTypes.typeB);
                // Cases 0 and 2 differ only in the third type given to secondName, typeA here
                // against typeC there.
                d.addParameter(secondName, SchemaTypes.typeB, SchemaTypes.typeB, SchemaTypes.typeA, SchemaTypes.typeA);
                d.setReturnType(firstName, SchemaTypes.typeA);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(d, "$this$function");
                d.addParameter(firstName, SchemaTypes.typeB);
                // Case 1 is the only one returning typeB alone, and the only case whose secondName
                // list has three types.
                d.addParameter(secondName, SchemaTypes.typeB, SchemaTypes.typeB, SchemaTypes.typeB);
                d.setReturnType(firstName, SchemaTypes.typeB);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(d, "$this$function");
                d.addParameter(firstName, SchemaTypes.typeB);
                d.addParameter(secondName, SchemaTypes.typeB, SchemaTypes.typeB, SchemaTypes.typeC, SchemaTypes.typeA);
                d.setReturnType(firstName, SchemaTypes.typeA);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(d, "$this$function");
                d.addParameter(firstName, SchemaTypes.typeB);
                // Case 3 calls addParameter twice for firstName, once with typeB and once with
                // typeC.
                d.addParameter(firstName, SchemaTypes.typeC);
                d.addParameter(secondName, SchemaTypes.typeB, SchemaTypes.typeC, SchemaTypes.typeC, SchemaTypes.typeA);
                d.setReturnType(firstName, SchemaTypes.typeA);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(d, "$this$function");
                d.addParameter(firstName, SchemaTypes.typeC);
                // Case 4 passes its two return types as an explicit DisplayState array while the
                // default passes them as separate arguments; the parameter type also differs,
                // typeC here against typeA.
                d.setReturnType(secondName, new DisplayState[] {SchemaTypes.typeB, SchemaTypes.typeC});
                break;
            default:
                Intrinsics.checkNotNullParameter(d, "$this$function");
                d.addParameter(firstName, SchemaTypes.typeA);
                d.setReturnType(secondName, SchemaTypes.typeB, SchemaTypes.typeC);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch does the same work because defineSchema makes the variant choice; the
        // result is Unit for every variant.
        Unit unit;
        int i = this.variant;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            default:
            case 0:
                defineSchema((SignatureBuilder) obj);
                unit = unit2;
                break;
            case 1:
                defineSchema((SignatureBuilder) obj);
                unit = unit2;
                break;
            case 2:
                defineSchema((SignatureBuilder) obj);
                unit = unit2;
                break;
            case 3:
                defineSchema((SignatureBuilder) obj);
                unit = unit2;
                break;
            case 4:
                defineSchema((SignatureBuilder) obj);
                unit = unit2;
                break;
            case 5:
                defineSchema((SignatureBuilder) obj);
                unit = unit2;
                break;
        }
        return unit;
    }
}
