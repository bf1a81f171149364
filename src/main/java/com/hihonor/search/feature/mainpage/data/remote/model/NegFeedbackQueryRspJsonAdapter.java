/*
 * Parses and writes NegFeedbackQueryRsp, whose wordCode and wordDesc are both required strings.
 * fromJson rejects an explicit JSON null for either key as soon as it is read. After the object
 * closes, it also rejects a missing key. Both kinds of failure are raised through Moshi's Util
 * helpers, which name the property. toJson writes wordCode, then wordDesc, with the same string
 * adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class NegFeedbackQueryRspJsonAdapter extends JsonAdapter {
    private final Options options;
    /**
     * Named without a nullable prefix because fromJson turns every null this adapter returns into
     * an exception.
     */
    private final JsonAdapter stringAdapter;

    public NegFeedbackQueryRspJsonAdapter(Moshi moshi) {
        this.options = Options.of("wordCode", "wordDesc");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "wordCode");
    }

    @Override
    public NegFeedbackQueryRsp fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String wordCode = null;
        String wordDesc = null;
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last non-null value wins.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    String parsedWordDesc = (String) this.stringAdapter.fromJson(reader);
                    if (parsedWordDesc == null) {
                        // The error is thrown at the null value itself, so {"wordDesc":null} fails
                        // here even if wordCode appears later.
                        throw Util.unexpectedNull("wordDesc", "wordDesc", reader);
                    }
                    wordDesc = parsedWordDesc;
                } else {
                    continue;
                }
            } else {
                String parsedWordCode = (String) this.stringAdapter.fromJson(reader);
                if (parsedWordCode == null) {
                    throw Util.unexpectedNull("wordCode", "wordCode", reader);
                }
                wordCode = parsedWordCode;
            }
        }
        reader.endObject();
        // wordCode is checked first. For {} the error names wordCode, and for {"wordCode":"c"} it
        // names wordDesc.
        if (wordCode == null) {
            throw Util.missingProperty("wordCode", "wordCode", reader);
        }
        if (wordDesc != null) {
            return new NegFeedbackQueryRsp(wordCode, wordDesc);
        }
        throw Util.missingProperty("wordDesc", "wordDesc", reader);
    }

    public void toJson(JsonWriter writer, NegFeedbackQueryRsp negFeedbackQueryRsp) throws IOException {
        // A null NegFeedbackQueryRsp throws NullPointerException before beginObject, leaving the
        // writer unchanged.
        Objects.requireNonNull(negFeedbackQueryRsp, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("wordCode");
        this.stringAdapter.toJson(writer, negFeedbackQueryRsp.getWordCode());
        writer.name("wordDesc");
        this.stringAdapter.toJson(writer, negFeedbackQueryRsp.getWordDesc());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (NegFeedbackQueryRsp) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NegFeedbackQueryRsp)";
    }
}
