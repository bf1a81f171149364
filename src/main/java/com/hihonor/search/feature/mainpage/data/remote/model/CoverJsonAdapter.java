/*
 * Moshi adapter that maps Cover to and from a JSON object with keys coverType, imgCover,
 * videoCover, linkList and textCover. The constructor resolves one adapter per field type from the
 * Moshi instance: Integer, ImgCover, VideoCover, List of Link and TextCover. The nested objects
 * are parsed by those adapters, not here. Every field is optional, so absent keys stay null.
 * fromJson does not check that coverType agrees with which cover objects are present, and passes
 * all five values through as read.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.CommonUtils;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class CoverJsonAdapter extends JsonAdapter {
    /**
     * Delegates to the ImgCover adapter from the same Moshi instance, which decides how the nested
     * object's fields are parsed.
     */
    private final JsonAdapter nullableImgCoverAdapter;
    private final JsonAdapter nullableIntAdapter;
    private final JsonAdapter nullableListOfLinkAdapter;
    private final JsonAdapter nullableTextCoverAdapter;
    private final JsonAdapter nullableVideoCoverAdapter;
    /**
     * Positions 0 to 4 map to coverType, imgCover, videoCover, linkList and textCover in the
     * fromJson branches.
     */
    private final JsonReader.Options options;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Cover)";
    }

    public CoverJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("coverType", "imgCover", "videoCover", "linkList", "textCover");
        this.options = selectOptions;
        JsonAdapter intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "coverType");
        this.nullableIntAdapter = intAdapter;
        JsonAdapter imgCoverAdapter = moshi.adapter(ImgCover.class, EmptySet.INSTANCE, "imgCover");
        this.nullableImgCoverAdapter = imgCoverAdapter;
        JsonAdapter videoCoverAdapter = moshi.adapter(VideoCover.class, EmptySet.INSTANCE, "videoCover");
        this.nullableVideoCoverAdapter = videoCoverAdapter;
        // The parameterised List<Link> type makes Moshi read each array element with the Link
        // adapter.
        JsonAdapter listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Link.class), EmptySet.INSTANCE, "linkList");
        this.nullableListOfLinkAdapter = listAdapter;
        JsonAdapter textCoverAdapter = moshi.adapter(TextCover.class, EmptySet.INSTANCE, "textCover");
        this.nullableTextCoverAdapter = textCoverAdapter;
    }

    @Override
    public Cover fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        ImgCover imgCover = null;
        VideoCover videoCover = null;
        List linkList = null;
        TextCover textCover = null;
        // Keys may arrive in any order; a repeated key keeps its last value.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // coverType is a boxed Integer, so a missing key and a JSON null both leave it
                    // null.
                    num = (Integer) this.nullableIntAdapter.fromJson(reader);
                } else if (index == 1) {
                    imgCover = (ImgCover) this.nullableImgCoverAdapter.fromJson(reader);
                } else if (index == 2) {
                    videoCover = (VideoCover) this.nullableVideoCoverAdapter.fromJson(reader);
                } else if (index == 3) {
                    linkList = (List) this.nullableListOfLinkAdapter.fromJson(reader);
                } else if (index == 4) {
                    textCover = (TextCover) this.nullableTextCoverAdapter.fromJson(reader);
                }
            } else {
                // Unknown keys are skipped together with their values, nested ones included.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"coverType":1,"textCover":{...}} produces a Cover whose imgCover, videoCover
        // and linkList are null.
        return new Cover(num, imgCover, videoCover, linkList, textCover);
    }

    public void toJson(JsonWriter writer, Cover cover) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Cover is rejected; wrap with nullSafe to write JSON null.
        Objects.requireNonNull(cover, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("coverType");
        // All five keys are written even when their values are null; the nested adapters decide
        // how null is emitted.
        this.nullableIntAdapter.toJson(writer, cover.getCoverType());
        writer.name("imgCover");
        this.nullableImgCoverAdapter.toJson(writer, cover.getImgCover());
        writer.name("videoCover");
        this.nullableVideoCoverAdapter.toJson(writer, cover.getVideoCover());
        writer.name("linkList");
        this.nullableListOfLinkAdapter.toJson(writer, cover.getLinkList());
        writer.name("textCover");
        this.nullableTextCoverAdapter.toJson(writer, cover.getTextCover());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Casts and delegates; other argument types throw ClassCastException.
        toJson(writer, (Cover) value);
    }
}
