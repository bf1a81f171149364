/*
 * Converts ThirdAppItem to and from a JSON object with five named properties through Moshi. The
 * constructor builds the name table and the String and Boolean sub-adapters that both directions
 * share. fromJson reads properties in any order into locals and records in a bitmask which ones
 * appeared. It then calls either the full constructor or a cached reflective constructor that
 * fills absent properties with their declared defaults. toJson writes all five properties in one
 * fixed order, and checked exceptions from reflection leave fromJson undeclared through
 * sneakyThrow.
 */
package com.hihonor.search.feature.resultpage.domain.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdAppItemJsonAdapter extends JsonAdapter<ThirdAppItem> {
    /**
     * Holds the constructor that takes the extra int and marker parameters; it is looked up on the
     * first read that lacks a property and reused afterwards, and volatile makes a value stored by
     * one thread visible to others.
     */
    public volatile Constructor<ThirdAppItem> constructorRef;
    /**
     * The position of each name here is the index selectName returns, so fromJson's branches
     * depend on this order; reordering one without the other assigns values to the wrong
     * properties.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<String> stringAdapter;

    public ThirdAppItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("appName", "pkgName", "iconUrl", "noInstallDisplay", "isFallback");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"appName\", \"pkgName\",…llDisplay\", \"isFallback\")");
        this.options = options;
        // One String adapter serves appName, pkgName and iconUrl, and one Boolean adapter serves
        // both flags.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "appName");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…   emptySet(), \"appName\")");
        this.stringAdapter = adapter;
        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "noInstallDisplay");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Boolean::c…et(), \"noInstallDisplay\")");
        this.booleanAdapter = adapter2;
    }

    @Override
    public final ThirdAppItem fromJson(JsonReader reader) throws IOException {
        try {
            int defaultsMask;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each property read clears its bit; remaining bits select constructor defaults
            int mask = -1;
            Boolean noInstallDisplay = null;
            String appName = null;
            String pkgName = null;
            String iconUrl = null;
            Boolean isFallback = null;
            while (reader.hasNext()) {
                // An index of -1 means a name outside the table; its name and whole value are
                // skipped, so unknown properties don't fail the read.
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    appName = this.stringAdapter.fromJson(reader);
                    // A property clears its bit even when its JSON value is null, so an explicit
                    // null reaches the constructor instead of the default; a repeated name
                    // overwrites the earlier value.
                    mask &= -2;
                } else if (index == 1) {
                    pkgName = this.stringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    iconUrl = this.stringAdapter.fromJson(reader);
                    mask &= -5;
                } else if (index == 3) {
                    noInstallDisplay = this.booleanAdapter.fromJson(reader);
                    mask &= -9;
                } else if (index == 4) {
                    isFallback = this.booleanAdapter.fromJson(reader);
                    mask &= -17;
                }
            }
            reader.endObject();
            // Clearing bits 0 to 4 from -1 leaves -32, so this holds only when all five names were
            // seen and no defaults are needed.
            if (mask == -32) {
                return new ThirdAppItem(appName, pkgName, iconUrl, noInstallDisplay, isFallback);
            }
            Constructor<ThirdAppItem> constructor = this.constructorRef;
            if (constructor == null) {
                defaultsMask = mask;
                // Example: if only appName and iconUrl appear, mask is -1 & -2 & -5 = -6, whose
                // set bits 1, 3 and 4 make pkgName, noInstallDisplay and isFallback take their
                // defaults.
                constructor = ThirdAppItem.class.getDeclaredConstructor(String.class, String.class, String.class, Boolean.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ThirdAppItem::class.java…his.constructorRef = it }");
            } else {
                defaultsMask = mask;
            }
            // Arguments whose bit is still set are ignored in favour of defaults; the trailing
            // null fills the marker parameter.
            ThirdAppItem item = constructor.newInstance(appName, pkgName, iconUrl, noInstallDisplay, isFallback, Integer.valueOf(defaultsMask), null);
            Intrinsics.checkNotNullExpressionValue(item, "localConstructor.newInst…torMarker */ null\n      )");
            return item;
        } catch (Throwable e) {
            // Every Throwable, including IOException, NoSuchMethodException and
            // InvocationTargetException, is rethrown as the same object.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, ThirdAppItem thirdAppItem) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null item throws NullPointerException with this message instead of writing JSON null.
        Objects.requireNonNull(thirdAppItem, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All five names are written even if the item was read from JSON that omitted some of
        // them.
        writer.beginObject();
        writer.name("appName");
        this.stringAdapter.toJson(writer, thirdAppItem.getAppName());
        writer.name("pkgName");
        this.stringAdapter.toJson(writer, thirdAppItem.getPkgName());
        writer.name("iconUrl");
        this.stringAdapter.toJson(writer, thirdAppItem.getIconUrl());
        writer.name("noInstallDisplay");
        this.booleanAdapter.toJson(writer, thirdAppItem.getNoInstallDisplay());
        writer.name("isFallback");
        this.booleanAdapter.toJson(writer, thirdAppItem.isFallback());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Fixed label naming the handled type.
        return "GeneratedJsonAdapter(ThirdAppItem)";
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original Throwable escapes as is while the
        // signature only promises a RuntimeException; callers' throw of the return value is never
        // reached.
        throw (T) thrown;
    }
}
