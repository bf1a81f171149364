/*
 * Holds a lazily built module-data value for one declaration container, and registers once, when
 * the class loads, a property reference that describes that field.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public abstract class ModuleDataHolder {
    public static final AppStateItem[] delegatedProperties;
    public final LazySoftValue moduleData;

    static {
        AppStateItem[] appStateItemArr = new AppStateItem[1];
        ReflectionBackend backend = ProviderLoader.provider;
        // The single entry names moduleData with its getter signature and uses the class reference
        // obtained from ProviderLoader.provider.
        appStateItemArr[0] = backend.property(new PropertyReference1Impl(backend.classOf(ModuleDataHolder.class), "moduleData", "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;"));
        delegatedProperties = appStateItemArr;
    }

    public ModuleDataHolder(KDeclarationContainerImpl moduleInfo) {
        // The value is built from moduleInfo by the dispatcher handed to LazyFactory.lazySoft, not
        // here.
        this.moduleData = LazyFactory.lazySoft(new ReflectiveTaskDispatcher(moduleInfo, 9));
    }
}
