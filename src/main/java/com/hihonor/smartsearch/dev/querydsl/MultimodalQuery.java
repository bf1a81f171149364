/*
 * Represents a multimodal search request. It holds a query string, flags for which parts (vector,
 * when, where, what, who) to parse, risk-check settings, a video toggle, an optional filter query,
 * semantic-info entries and a clip threshold. Instances come from the nested Builder, either
 * through of with a configuring function or through the Gson Deserializer, which fills a Builder
 * from a JSON object for the caller to build. Most fields are final, but queryString, semanticInfo
 * and clipThreshold have setters, so a built query can still have its text, semantic info or
 * threshold replaced. queryKind reports Multimodal.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.hihonor.smartsearch.dev.querydsl.info.MultiSemanticInfo;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public class MultimodalQuery extends QueryBase {
    private static final long serialVersionUID = 0L;

    /**
     * Boxed flags stay null when unset; the readers below decide what null means.
     */
    private final Boolean parseVector;
    private final Boolean parseWhen;
    private final Boolean parseWhere;
    private final Boolean parseWhat;
    private final Boolean parseWho;
    private final Boolean enableRisk;
    private final Boolean isSearchVideo;
    private final String type;
    private final String riskIndex;
    private final String riskField;
    private final Query filter;
    /**
     * Not final: setQueryString, setSemanticInfo and setClipThreshold replace these after
     * construction.
     */
    private String queryString;
    private List<MultiSemanticInfo> semanticInfo;
    /**
     * Primitive, so it is 0.0 unless the builder or the setter supplies a value.
     */
    private float clipThreshold;

    /**
     * Public, so code holding a Builder can construct directly as well as through build, which
     * calls this after checkSingleUse.
     */
    public MultimodalQuery(final Builder builder) {
        super(builder);
        this.queryString = builder.queryString;
        this.parseVector = builder.parseVector;
        this.parseWhen = builder.parseWhen;
        this.parseWhere = builder.parseWhere;
        this.parseWhat = builder.parseWhat;
        this.parseWho = builder.parseWho;
        this.semanticInfo = builder.semanticInfo;
        this.type = builder.type;
        this.enableRisk = builder.enableRisk;
        this.riskIndex = builder.riskIndex;
        this.riskField = builder.riskField;
        this.isSearchVideo = builder.isSearchVideo;
        this.filter = builder.filter;
        this.clipThreshold = builder.clipThreshold;
    }

    public static MultimodalQuery of(final Function<Builder, ObjectBuilder<MultimodalQuery>> function) {
        return function.apply(new Builder()).build();
    }

    /**
     * Null counts as off: risk checking is enabled only by an explicit true.
     */
    public final boolean enableRisk() {
        return this.enableRisk != null && this.enableRisk;
    }

    public float getClipThreshold() {
        return this.clipThreshold;
    }

    public Query getFilter() {
        return this.filter;
    }

    public Boolean getIsSearchVideo() {
        return this.isSearchVideo;
    }

    public final String getQueryString() {
        return this.queryString;
    }

    public String getRiskField() {
        return this.riskField;
    }

    public String getRiskIndex() {
        return this.riskIndex;
    }

    /**
     * Returns the held list itself, so changes made through the returned reference show in this
     * query.
     */
    public List<MultiSemanticInfo> getSemanticInfo() {
        return this.semanticInfo;
    }

    public int hashCode() {
        // Null fields are replaced by 0 before hashing, and the superclass hash is added last; the
        // list contributes through its own content-based hashCode.
        return Objects.hash((this.queryString == null) ? 0 : this.queryString, (this.parseVector == null) ? 0 : this.parseVector,
                (this.parseWhen == null) ? 0 : this.parseWhen, (this.parseWhere == null) ? 0 : this.parseWhere,
                (this.parseWhat == null) ? 0 : this.parseWhat, (this.parseWho == null) ? 0 : this.parseWho,
                (this.semanticInfo == null) ? 0 : this.semanticInfo, (this.type == null) ? 0 : this.type,
                (this.enableRisk == null) ? 0 : this.enableRisk, (this.riskIndex == null) ? 0 : this.riskIndex,
                (this.riskField == null) ? 0 : this.riskField, (this.isSearchVideo == null) ? 0 : this.isSearchVideo,
                (this.filter == null) ? 0 : this.filter, super.hashCode());
    }

    /**
     * Opposite default to the parse flags: null counts as true, so video search is on unless
     * explicitly set to false.
     */
    public final boolean isSearchVideo() {
        return this.isSearchVideo == null || this.isSearchVideo;
    }

    /**
     * Null counts as false, so vector parsing happens only when set; parseWhat, parseWhen,
     * parseWhere and parseWho follow the same rule.
     */
    public final boolean parseVector() {
        return this.parseVector != null && this.parseVector;
    }

    public final boolean parseWhat() {
        return this.parseWhat != null && this.parseWhat;
    }

    public final boolean parseWhen() {
        return this.parseWhen != null && this.parseWhen;
    }

    public final boolean parseWhere() {
        return this.parseWhere != null && this.parseWhere;
    }

    public final boolean parseWho() {
        return this.parseWho != null && this.parseWho;
    }

    public Query.Kind queryKind() {
        return Query.Kind.Multimodal;
    }

    public void setClipThreshold(float clipThreshold) {
        this.clipThreshold = clipThreshold;
    }

    public final void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setSemanticInfo(List<MultiSemanticInfo> semanticInfo) {
        this.semanticInfo = semanticInfo;
    }

    public final String type() {
        return this.type;
    }

    /**
     * Collects settings for one MultimodalQuery. The parse flags and isSearchVideo take primitive
     * booleans, so once called they hold a non-null value, while enableRisk takes a Boolean and
     * can be set back to null.
     */
    public static class Builder extends AbstractBuilder<Builder> implements ObjectBuilder<MultimodalQuery> {
        private Boolean parseVector;
        private Boolean parseWhen;
        private Boolean parseWhere;
        private Boolean parseWhat;
        private Boolean parseWho;
        private String queryString;
        private List<MultiSemanticInfo> semanticInfo;
        private String type;
        private Boolean enableRisk;
        private String riskIndex;
        private String riskField;
        private Boolean isSearchVideo;
        private Query filter;
        private float clipThreshold;

        public Builder self() {
            return this;
        }

        /**
         * Passes the current list and the new items to ObjectBuilderBase.listAddAll and keeps what
         * it returns, so repeated calls go through that helper instead of assigning the argument
         * directly.
         */
        public final Builder semanticInfo(List<MultiSemanticInfo> list) {
            this.semanticInfo = ObjectBuilderBase.listAddAll(this.semanticInfo, list);
            return this;
        }

        public MultimodalQuery build() {
            checkSingleUse();
            return new MultimodalQuery(this);
        }

        /**
         * Varargs form: the signature requires a first entry and allows more, and all of them go
         * to ObjectBuilderBase.listAdd with the current list.
         */
        public final Builder semanticInfo(MultiSemanticInfo value, MultiSemanticInfo... values) {
            this.semanticInfo = ObjectBuilderBase.listAdd(this.semanticInfo, value, values);
            return this;
        }

        /**
         * Stored as given; if never called, the built query has 0.0.
         */
        public final Builder clipThreshold(float clipThreshold) {
            this.clipThreshold = clipThreshold;
            return this;
        }

        public final Builder enableRisk(Boolean enableRisk) {
            this.enableRisk = enableRisk;
            return this;
        }

        public final Builder filter(Query filter) {
            this.filter = filter;
            return this;
        }

        public final Builder isSearchVideo(boolean value) {
            this.isSearchVideo = value;
            return this;
        }

        public final Builder parseVector(boolean value) {
            this.parseVector = value;
            return this;
        }

        public final Builder parseWhat(boolean value) {
            this.parseWhat = value;
            return this;
        }

        public final Builder parseWhen(boolean value) {
            this.parseWhen = value;
            return this;
        }

        public final Builder parseWhere(boolean value) {
            this.parseWhere = value;
            return this;
        }

        public final Builder parseWho(boolean value) {
            this.parseWho = value;
            return this;
        }

        public final Builder queryString(String value) {
            this.queryString = value;
            return this;
        }

        public final Builder riskField(String riskField) {
            this.riskField = riskField;
            return this;
        }

        public final Builder riskIndex(String riskIndex) {
            this.riskIndex = riskIndex;
            return this;
        }

        public final Builder type(String value) {
            this.type = value;
            return this;
        }

        /**
         * Gson deserializer that produces a Builder rather than a finished query, so the caller
         * still calls build and can adjust settings first.
         */
        public static class Deserializer implements JsonDeserializer<MultimodalQuery.Builder> {
            public MultimodalQuery.Builder deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
                // getAsJsonObject throws IllegalStateException when the input is not a JSON
                // object, such as an array or a bare string.
                return doEveryElement(json.getAsJsonObject(), new MultimodalQuery.Builder(), context);
            }

            /**
             * Reads each known key in turn. A key missing from the object gives null from json.get
             * and leaves that builder setting untouched.
             */
            private MultimodalQuery.Builder doEveryElement(JsonObject json, MultimodalQuery.Builder builder, JsonDeserializationContext context) {
                JsonElement reader = json.get("parseWhat");
                if (reader != null) {
                    builder.parseWhat(reader.getAsBoolean());
                }
                reader = json.get("parseVector");
                if (reader != null) {
                    builder.parseVector(reader.getAsBoolean());
                }
                reader = json.get("parseWhen");
                if (reader != null) {
                    builder.parseWhen(reader.getAsBoolean());
                }
                reader = json.get("parseWhere");
                if (reader != null) {
                    builder.parseWhere(reader.getAsBoolean());
                }
                reader = json.get("parseWho");
                if (reader != null) {
                    builder.parseWho(reader.getAsBoolean());
                }
                reader = json.get("enableRisk");
                if (reader != null) {
                    builder.enableRisk(reader.getAsBoolean());
                }
                reader = json.get("queryString");
                if (reader != null) {
                    builder.queryString(reader.getAsString());
                }
                reader = json.get("type");
                if (reader != null) {
                    builder.type(reader.getAsString());
                }
                reader = json.get("riskIndex");
                if (reader != null) {
                    builder.riskIndex(reader.getAsString());
                }
                reader = json.get("riskField");
                if (reader != null) {
                    builder.riskField(reader.getAsString());
                }
                reader = json.get("isSearchVideo");
                if (reader != null) {
                    builder.isSearchVideo(reader.getAsBoolean());
                }

                // Accepts either form: an array such as [{...},{...}] goes through the List
                // overload and adds two entries, while a single object goes through the varargs
                // overload and adds one.
                reader = json.get("semanticInfo");
                if (reader != null) {
                    if (reader instanceof JsonArray) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds MultiSemanticInfo items rather than untyped maps.
                        builder.semanticInfo((List<MultiSemanticInfo>) context.deserialize(reader, new TypeToken<List<MultiSemanticInfo>>(){}.getType()));
                    } else {
                        builder.semanticInfo((MultiSemanticInfo) context.deserialize(reader, new TypeToken<MultiSemanticInfo>(){}.getType()));
                    }
                }
                // Returns the same builder it was given, now holding whichever keys were present.
                return builder;
            }
        }
    }
}
