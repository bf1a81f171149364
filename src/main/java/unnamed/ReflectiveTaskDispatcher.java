/*
 * A Kotlin no-argument function whose behaviour is chosen by an integer kind fixed at construction
 * and applied to a target object. Kind 18 resolves a built-in class's default type from an
 * annotation descriptor, kind 5 reads a card's preview type as an integer, and each other kind
 * returns null.
 */
package unnamed;

import kotlin.Pair;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.hihonor.hos.api.operation.model.CardBaseInfoModel;
import com.hihonor.hos.api.operation.model.CardInfoModel;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.room.SharedSQLiteStatement;

public final class ReflectiveTaskDispatcher extends Lambda implements Function0 {
    public final int kind;
    /**
     * The target must have the type the kind's branch casts to, otherwise invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ReflectiveTaskDispatcher(Object obj, int i) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 18:
                    AnnotationDescriptorImpl annotationDescriptorImpl = (AnnotationDescriptorImpl) this.target;
                    // Looks the class up among built-ins by the descriptor's fqName and returns
                    // its default type.
                    return annotationDescriptorImpl.builtIns.getBuiltInClassByFqName(annotationDescriptorImpl.fqName).getDefaultType();
                case 5:
                    // Null cardInfo, base info or preview type each yield null instead of a
                    // number.
                    CardInfoModel cardInfoModel = ((CardInfoWrapper) this.target).cardInfo;
                    if (cardInfoModel != null) {
                        CardBaseInfoModel cardBaseInfo = cardInfoModel.getCardBaseInfo();
                        if (cardBaseInfo == null) {
                            return null;
                        }
                        String previewType = cardBaseInfo.getPreviewType();
                        if (previewType == null) {
                            return null;
                        }
                        // "2" yields 2; a non-numeric string throws NumberFormatException, which
                        // is rethrown unchanged.
                        return Integer.valueOf(Integer.parseInt(previewType));
                    }
                    return null;
                default:
                    // The other kinds' cases (kotlin-reflect internals, and kind 6, the HOS resource
                    // update no file creates) are in ReflectiveTaskDispatcherLibraryCopies.
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from reflection and JSON parsing without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
