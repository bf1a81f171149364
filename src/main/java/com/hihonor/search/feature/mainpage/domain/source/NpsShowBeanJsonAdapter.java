/*
 * Reads and writes NpsShowBean as a JSON object with the properties showTag, totalFeeds and
 * npsBean. The constructor fetches boolean, int and NpsBean adapters from Moshi. toJson writes all
 * three properties in a fixed order, and fromJson collects them in any order while tracking which
 * were present. When all three appear, the public constructor is used; otherwise a reflectively
 * found constructor that applies the class defaults is looked up, cached and reused.
 */
package com.hihonor.search.feature.mainpage.domain.source;

import com.hihonor.search.business.nps.NpsBean;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class NpsShowBeanJsonAdapter extends JsonAdapter<NpsShowBean> {
    /**
     * Caches the defaults-aware constructor; it is volatile so a value stored by one thread is
     * seen by others, and at worst several first calls each look it up.
     */
    public volatile Constructor<NpsShowBean> constructorRef;
    public final JsonAdapter<NpsBean> npsBeanAdapter;
    public final Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public NpsShowBeanJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("showTag", "totalFeeds", "npsBean");
        // Primitive types are requested for showTag and totalFeeds, which must hold values, while
        // npsBean may be null.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "showTag");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "totalFeeds");
        this.npsBeanAdapter = moshi.adapter(NpsBean.class, EmptySet.INSTANCE, "npsBean");
    }

    /**
     * A null bean throws NullPointerException; the primitive getters are boxed only to pass
     * through the shared adapter API.
     */
    @Override
    public void toJson(JsonWriter writer, NpsShowBean npsShowBean) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(npsShowBean, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("showTag");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(npsShowBean.getShowTag()));
        writer.name("totalFeeds");
        this.intAdapter.toJson(writer, Integer.valueOf(npsShowBean.getTotalFeeds()));
        writer.name("npsBean");
        this.npsBeanAdapter.toJson(writer, npsShowBean.getNpsBean());
        writer.endObject();
    }

    @Override
    public NpsShowBean fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // These false and 0 values only fill constructor slots when a property is absent; the
            // mask then makes the constructor apply the class defaults instead.
            Boolean showTag = Boolean.FALSE;
            Integer totalFeeds = 0;
            reader.beginObject();
            // A bit stays set for each property missing from the JSON; -8 means all three were read
            int mask = -1;
            NpsBean npsBean = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        showTag = this.booleanAdapter.fromJson(reader);
                        if (showTag == null) {
                            // An explicit null for a primitive property fails with a
                            // JsonDataException naming the property and its JSON path.
                            throw Util.unexpectedNull("showTag", "showTag", reader);
                        }
                        mask &= ~1;
                        break;
                    case 1:
                        totalFeeds = this.intAdapter.fromJson(reader);
                        if (totalFeeds == null) {
                            throw Util.unexpectedNull("totalFeeds", "totalFeeds", reader);
                        }
                        mask &= ~2;
                        break;
                    case 2:
                        npsBean = this.npsBeanAdapter.fromJson(reader);
                        // npsBean may be null in the JSON yet still counts as present, so its bit
                        // is cleared either way.
                        mask &= ~4;
                        break;
                    default:
                        continue;
                }
            }
            reader.endObject();
            NpsShowBean result;
            // -8 is -1 with its three lowest bits cleared. If, say, only showTag was read, mask is
            // -2, and the bits for totalFeeds and npsBean stay set.
            if (mask == -8) {
                result = new NpsShowBean(showTag.booleanValue(), totalFeeds.intValue(), npsBean);
            } else {
                // Missing properties fall back to their defaults through the synthetic constructor
                Constructor<NpsShowBean> constructor = this.constructorRef;
                if (constructor == null) {
                    // The looked-up signature is the three properties, an int mask and a marker
                    // type, matching the arguments passed below with a null marker.
                    constructor = NpsShowBean.class.getDeclaredConstructor(boolean.class, int.class, NpsBean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NpsShowBean::class.java.\u2026his.constructorRef = it }");
                }
                NpsShowBean instance = constructor.newInstance(showTag, totalFeeds, npsBean, mask, null);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = instance;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NpsShowBean)";
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
