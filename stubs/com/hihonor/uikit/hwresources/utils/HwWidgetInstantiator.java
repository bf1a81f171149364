// Stand-in for the device maker's uikit HwWidgetInstantiator, which no registry serves: picks and builds the device variant of a widget class by reflection (the phone variant on this device type).
package com.hihonor.uikit.hwresources.utils;

import android.content.Context;

public final class HwWidgetInstantiator {
    private static final String UIKIT_PREFIX = "com.hihonor.uikit.";
    private static final String PHONE_PREFIX = "com.hihonor.uikit.phone.";

    private HwWidgetInstantiator() {
    }

    /** The device type: the given default, as this is a phone build. */
    public static int getCurrentType(Context context, int widgetTypeId, int defaultType) {
        return defaultType;
    }

    /** The class name of the phone variant of the widget when it exists, else the widget class itself. */
    public static String getDeviceClassName(Context context, Class<?> widgetClass, int type) {
        String name = widgetClass.getName();
        if (name.startsWith(UIKIT_PREFIX) && !name.startsWith(PHONE_PREFIX)) {
            String phoneName = PHONE_PREFIX + name.substring(UIKIT_PREFIX.length());
            try {
                Class.forName(phoneName);
                return phoneName;
            } catch (ClassNotFoundException | LinkageError e) {
                return name;
            }
        }
        return name;
    }

    /** Builds the named class with a (Context) constructor, falling back to the default class. */
    public static Object instantiate(Context context, String className, Class<?> defaultClass) {
        Object widget = construct(context, className);
        if (widget == null && defaultClass != null) {
            widget = construct(context, defaultClass.getName());
        }
        return widget;
    }

    private static Object construct(Context context, String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | LinkageError | IllegalArgumentException e) {
            return null;
        }
    }
}
