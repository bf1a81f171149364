/*
 * Turns a Kotlin ClassId into deserialized class data. It looks the class up through the stored
 * class finder at MetadataVersion.INSTANCE, then hands the binary class it finds to the
 * deserialization components to build the result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

public final class ClassResolver implements ControllerFactory {

  public final KotlinClassFinder classStorage;
  public final DeserializationComponents components;

  public ClassResolver(
      ClassLoaderClassFinder classStorage,
      DeserializationComponents components) {
    this.classStorage = classStorage;
    this.components = components;
  }

  @Override
  public final ClassData create(ClassId classId) {
    // A null classId throws here, before any lookup happens.
    Intrinsics.checkNotNullParameter(classId, "classId");
    DeserializationComponents components = this.components;

        Intrinsics.checkNotNullParameter(components.getContext().config, "<this>");

        MetadataVersion version = MetadataVersion.INSTANCE;
        KotlinJvmBinaryClass file = AppLog.findClass(this.classStorage, classId, version);

    // A class the finder cannot locate yields null rather than an exception.
    if (file == null) {
      return null;
    }
    // The file the finder returns must be a ReflectKotlinClass, otherwise this cast throws
    // ClassCastException.
    Intrinsics.areEqual(ClassIdUtils.getClassId(((ReflectKotlinClass) file).getClassId()), classId);
    return components.createClassData(file);
  }
}
