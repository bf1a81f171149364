// Stand-in for the app-store SDK's ParcelableUtil (com.huawei.hms.searchopenness.seadhub), which no registry serves:
// writes an object's fields to a Parcel and reads them back into a new object of the class. The fields of the class
// and its superclasses (static and transient ones left out) go in a fixed order, each as a Parcel value.
package com.huawei.hms.searchopenness.seadhub;

import android.os.Parcel;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class ParcelableUtil {
    private ParcelableUtil() {
    }

    public static void writeObject(Object object, Parcel dst, int flags) {
        try {
            for (Field field : fieldsOf(object.getClass())) {
                dst.writeValue(field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("cannot write " + object.getClass().getName(), e);
        }
    }

    public static <T> T readObject(Class<T> clazz, Parcel src) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : fieldsOf(clazz)) {
                field.set(object, src.readValue(clazz.getClassLoader()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + clazz.getName(), e);
        }
    }

    private static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
