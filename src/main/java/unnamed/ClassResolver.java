package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Turns a class id into class data by looking it up in class storage.
 */
public final class ClassResolver implements ControllerFactory {

  public final ClassStorage classStorage;
  public final DeserializationComponents components;

  public ClassResolver(
      ClassStorageImpl classStorage,
      DeserializationComponents components) {
    this.classStorage = classStorage;
    this.components = components;
  }

  @Override
  public final ClassData create(ClassId classId) {
    Intrinsics.checkNotNullParameter(classId, "classId");
    DeserializationComponents components = this.components;

        // Both checks throw on null before the lookup runs.
        Intrinsics.checkNotNullParameter(components.getContext().config, "<this>");

        MetadataVersion version = MetadataVersion.INSTANCE;
        ClassSource file = AppLog.findClass(this.classStorage, classId, version);

    // A class missing from storage yields null, not an exception.
    if (file == null) {
      return null;
    }
    // The result of this comparison is ignored, so a mismatch does not stop creation.
    Intrinsics.areEqual(ClassIdUtils.getClassId(((ClassSourceImpl) file).classId), classId);
    return components.createClassData(file);
  }
}
