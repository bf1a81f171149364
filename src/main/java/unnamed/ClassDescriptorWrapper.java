/*
 * Kotlin function that puts a class name into JVM descriptor form. Strings longer than one
 * character are wrapped as "L" + name + ";", for example "java/lang/String" becomes
 * "Ljava/lang/String;". Single-character strings such as "I", and the empty string, pass through
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClassDescriptorWrapper extends Lambda implements Function1 {
  public static final ClassDescriptorWrapper INSTANCE = new ClassDescriptorWrapper(1);

  @Override
  public final Object invoke(Object obj) {
    String str = (String) obj;
    Intrinsics.checkNotNullParameter(str, "it");
    if (str.length() > 1) {
      return "L" + str + ";";
    }
    return str;
  }

  public ClassDescriptorWrapper(int arity) {
    super(arity);
  }
}
