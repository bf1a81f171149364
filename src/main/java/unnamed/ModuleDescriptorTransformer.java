/*
 * Holds a list passed to AbstractWrapper and a function that maps a module descriptor to a type;
 * transform applies that function to a module and returns its result as a KotlinType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

public class ModuleDescriptorTransformer extends AbstractWrapper {
    public final Function1 transform;

    public ModuleDescriptorTransformer(List list, Function1 transform) {
        super(list);
        this.transform = transform;
    }

    @Override
    public final KotlinType transform(ModuleDescriptor module) {
        // A null module fails checkNotNullParameter, and a function result that is not a
        // KotlinType fails the cast; whatever the array and unsigned-array checks find, the
        // function's result is returned as it is.
        Intrinsics.checkNotNullParameter(module, "module");
        KotlinType type = (KotlinType)this.transform.invoke(module);
        if (!KotlinBuiltIns.isArrayType(type)) {
            ClassifierDescriptor classifier = type.I0().a();
            if ((classifier == null || KotlinBuiltIns.getPrimitiveArrayType(classifier) == null) && !KotlinBuiltIns.isConstructedFrom(type, BuiltInNames.unsignedByteArray.i()) && !KotlinBuiltIns.isConstructedFrom(type, BuiltInNames.unsignedShortArray.i()) && !KotlinBuiltIns.isConstructedFrom(type, BuiltInNames.unsignedIntArray.i()) && !KotlinBuiltIns.isConstructedFrom(type, BuiltInNames.unsignedLongArray.i())) {
                return type;
            }
        }

        return type;
    }
}
