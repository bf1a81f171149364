/*
 * Holds the outcome of understanding one query: tokens, keywords, synonyms, entities and their
 * mappings, embeddings, routing and slot classifications, rewrites and cross-device eligibility.
 * The private constructor is reached only through the nested Builder, whose own constructor
 * pre-fills the request id and both query strings. The private constructor then requires those
 * three to be non-null and replaces most other unset fields with empty defaults.
 * isSecurePrivacyReply and searchCrossDevice read routers, crossType and eligibleDevice to make
 * decisions, and toJsonExcludeEmbedding serializes a rebuilt, trimmed copy. Lombok setters let
 * callers change any field after building, bypassing the defaults.
 */
package com.hihonor.searchservice.common.queryu;

import com.google.gson.JsonObject;
import com.hihonor.searchservice.common.util.JsonUtil;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.ShortUidUtil;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import lombok.Getter;
import lombok.Setter;

import java.io.Serial;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

@Getter
@Setter
public class QueryUnderstandResult implements JsonSerializable {
    @Serial
    private static final long serialVersionUID = 0L;

    private String requestId;

    private String originalQuery;

    private String preprocessedQuery;

    private List<Token> tokenization;

    private List<Keyword> keyWords;

    private List<Synonym> synonyms;

    private Entities entities;

    private List<EntityMapping> entityMappings;

    private List<EmbeddingResult> embedding;

    private Router routers;

    private SourceSlot sourceSlot;

    private SourceType sourceType;

    private String timeRewrite;

    private RouterNinePoint routerNinePoint;

    private SearchQA searchQA;

    private CardType cardType;

    private String versionMap;

    private List<AIRewrite> aiRewrite;

    private PoiType poiType;

    private String crossType;

    private String sUserId;

    private EligibleDevice eligibleDevice;

    private JsonObject langDect;

    /**
     * Returns true when the router output contains the literal "安全". A null router or a null
     * output gives false rather than throwing.
     */
    public boolean isSecurePrivacyReply() {
        if (getRouters() != null && getRouters().getOutput() != null) {
            return getRouters().getOutput().contains("安全");
        }
        return false;
    }

    /**
     * Requires both a crossType containing "cloud" and an eligibleDevice with a non-null device
     * list and a count above zero. A result built without crossType gets "dev" and returns false
     * before the device checks. For example, crossType "cloud" with num 3 but a null device list
     * still returns false.
     */
    public boolean searchCrossDevice() {
        if (crossType != null && crossType.contains("cloud")) {
            return eligibleDevice != null && eligibleDevice.getDeviceList() != null && eligibleDevice.getNum() > 0;
        }
        return false;
    }

    /**
     * Hands a fresh Builder to the lambda and builds what it returns; of(b -> b) yields a result
     * with a newly generated id and every default.
     */
    public static QueryUnderstandResult of(Function<Builder, ObjectBuilder<QueryUnderstandResult>> fn) {
        return fn.apply(new Builder()).build();
    }

    private QueryUnderstandResult(Builder builder) {
        // The Builder pre-fills these three, so the non-null checks only see null when a setter
        // was explicitly given null.
        this.requestId = ApiTypeHelper.requireNonNull(builder.requestId, builder, "requestId");
        this.originalQuery = ApiTypeHelper.requireNonNull(builder.originalQuery, builder, "originalQuery");
        this.preprocessedQuery = ApiTypeHelper.requireNonNull(builder.preprocessedQuery, builder, "preprocessedQuery");

        this.tokenization = ApiTypeHelper.modifiable(builder.tokenization);
        this.keyWords = ApiTypeHelper.modifiable(builder.keyWords);
        this.synonyms = ApiTypeHelper.modifiable(builder.synonyms);
        // An unset entities becomes an empty Entities built the same lambda way, so readers can
        // skip a null check.
        this.entities = builder.entities == null ? Entities.of(b -> b) : builder.entities;
        this.entityMappings = ApiTypeHelper.modifiable(builder.entityMappings);
        // embedding is kept on the built object, but toJsonExcludeEmbedding never copies it into
        // the object it serializes.
        this.embedding = ApiTypeHelper.modifiable(builder.embedding);
        // Unset classification objects get an empty list and an empty string, so the getters
        // return non-null objects for routers, slots, types, QA, card and POI.
        this.routers = builder.routers == null ? new Router(Collections.emptyList(), "") : builder.routers;
        this.sourceSlot = builder.sourceSlot == null ? new SourceSlot(Collections.emptyList(), "") : builder.sourceSlot;
        this.sourceType = builder.sourceType == null ? new SourceType(Collections.emptyList(), "") : builder.sourceType;
        this.timeRewrite = builder.timeRewrite == null ? "" : builder.timeRewrite;
        this.routerNinePoint = builder.routerNinePoint == null ? new RouterNinePoint() : builder.routerNinePoint;
        this.searchQA = builder.searchQA == null ? new SearchQA(Collections.emptyList(), "") : builder.searchQA;
        this.cardType = builder.cardType == null ? new CardType(Collections.emptyList(), "") : builder.cardType;
        this.versionMap = builder.versionMap == null ? "" : builder.versionMap;
        this.aiRewrite = ApiTypeHelper.modifiable(builder.aiRewrite);
        this.poiType = builder.poiType == null ? new PoiType(Collections.emptyList(), "") : builder.poiType;
        // "dev" is the default crossType. searchCrossDevice only looks for "cloud", so this
        // default never enables cross-device search.
        this.crossType = builder.crossType == null ? "dev" : builder.crossType;
        this.sUserId = (builder.sUserId != null) ? builder.sUserId : "";
        this.eligibleDevice = builder.eligibleDevice == null ?
                new EligibleDevice(0, Collections.emptyList(), "-1") :
                builder.eligibleDevice;
        // langDect is the only non-list field left without a default, so it may stay null.
        this.langDect = builder.langDect;
    }

    /** The router result of the query understanding (isSecurePrivacyReply reads its output). */
    public Router getRouters() {
        return routers;
    }

    /** The id of this request (the search service client tags its log with it). */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Rebuilds a copy without embedding, aiRewrite or routerNinePoint before serializing;
     * requestId is copied, so the copy keeps the original id.
     */
    public String toJsonExcludeEmbedding() {
        // The copy goes through the same constructor, so routerNinePoint comes back as an
        // empty-string RouterNinePoint rather than absent. embedding and aiRewrite get whatever
        // ApiTypeHelper.modifiable gives for an unset list. Nulls set later through the Lombok
        // setters are refilled with defaults in the copy. A null requestId or query string instead
        // reaches the non-null checks.
        QueryUnderstandResult result = new QueryUnderstandResult.Builder()
                .requestId(requestId)
                .originalQuery(originalQuery)
                .preprocessedQuery(preprocessedQuery)
                .routers(routers)
                .keyWords(keyWords)
                .token(tokenization)
                .entities(entities)
                .entityMappings(entityMappings)
                .synonyms(synonyms)
                .searchQA(searchQA)
                .sourceSlot(sourceSlot)
                .sourceType(sourceType)
                .timeRewrite(timeRewrite)
                .cardType(cardType)
                .poiType(poiType)
                .versionMap(versionMap)
                .eligibleDevice(eligibleDevice)
                .langDect(langDect)
                .crossType(crossType)
                .sUserId(sUserId)
                .build();
        return JsonUtil.beanToJson(result);
    }

    /**
     * Mutable builder for one result. Scalar and object setters replace the stored value. List
     * setters pass the current list to ObjectBuilderBase helpers and store what they return,
     * unlike embedding(List), which replaces the list outright. Each build() call runs the
     * constructor's checks and defaults anew.
     */
    public static class Builder extends WithJsonObjectBuilderBase<Builder> implements
            ObjectBuilder<QueryUnderstandResult> {

        private String requestId;

        private String originalQuery;

        private String preprocessedQuery;

        private List<Token> tokenization;

        private List<Keyword> keyWords;

        private List<Synonym> synonyms;

        private Entities entities;

        private List<EntityMapping> entityMappings;

        private List<EmbeddingResult> embedding;

        private Router routers;

        private SourceSlot sourceSlot;

        private SourceType sourceType;

        private String timeRewrite;

        private RouterNinePoint routerNinePoint;

        private SearchQA searchQA;

        private CardType cardType;

        private String versionMap;

        private List<AIRewrite> aiRewrite;

        private PoiType poiType;

        private String crossType;

        private String sUserId;

        private EligibleDevice eligibleDevice;

        private JsonObject langDect;

        /**
         * Pre-filling a new short uuid and two empty strings lets build() pass the non-null checks
         * with no setter called, and gives every Builder its own id.
         */
        public Builder() {
            requestId = ShortUidUtil.generateShortUuid();
            originalQuery = "";
            preprocessedQuery = "";
        }

        public Builder requestId(String value) {
            requestId = value;
            return this;
        }

        public Builder originalQuery(String value) {
            originalQuery = value;
            return this;
        }

        public Builder preprocessedQuery(String value) {
            preprocessedQuery = value;
            return this;
        }

        public Builder token(Token value, Token... values) {
            tokenization = ObjectBuilderBase.listAdd(tokenization, value, values);
            return this;
        }

        /**
         * This is the list form, which toJsonExcludeEmbedding uses to carry tokenization over.
         */
        public Builder token(List<Token> list) {
            tokenization = ObjectBuilderBase.listAddAll(tokenization, list);
            return this;
        }

        public Builder keyWords(Keyword value, Keyword... values) {
            keyWords = ObjectBuilderBase.listAdd(keyWords, value, values);
            return this;
        }

        public Builder keyWords(List<Keyword> list) {
            keyWords = ObjectBuilderBase.listAddAll(keyWords, list);
            return this;
        }

        public Builder synonyms(Synonym value, Synonym... values) {
            synonyms = ObjectBuilderBase.listAdd(synonyms, value, values);
            return this;
        }

        public Builder synonyms(List<Synonym> list) {
            synonyms = ObjectBuilderBase.listAddAll(synonyms, list);
            return this;
        }

        public Builder entities(Entities value) {
            entities = value;
            return this;
        }

        /**
         * Lambda form: builds an Entities from a fresh Entities.Builder and stores it like
         * entities(Entities).
         */
        public Builder entities(Function<Entities.Builder, ObjectBuilder<Entities>> fn) {
            return this.entities(fn.apply(new Entities.Builder()).build());
        }

        public Builder entityMappings(EntityMapping value, EntityMapping... values) {
            entityMappings = ObjectBuilderBase.listAdd(entityMappings, value, values);
            return this;
        }

        public Builder entityMappings(List<EntityMapping> list) {
            entityMappings = ObjectBuilderBase.listAddAll(entityMappings, list);
            return this;
        }

        public Builder routers(Router value) {
            routers = value;
            return this;
        }

        public Builder sourceSlot(SourceSlot value) {
            sourceSlot = value;
            return this;
        }

        public Builder sourceType(SourceType value) {
            sourceType = value;
            return this;
        }

        public Builder timeRewrite(String value) {
            timeRewrite = value;
            return this;
        }

        public Builder routerNinePoint(RouterNinePoint value) {
            routerNinePoint = value;
            return this;
        }

        public Builder searchQA(SearchQA value) {
            searchQA = value;
            return this;
        }

        public Builder cardType(CardType value) {
            cardType = value;
            return this;
        }

        public Builder versionMap(String value) {
            versionMap = value;
            return this;
        }

        /**
         * aiRewrite has only this varargs form, with no overload taking a list.
         */
        public Builder aiRewrite(AIRewrite value, AIRewrite... values) {
            aiRewrite = ObjectBuilderBase.listAdd(aiRewrite, value, values);
            return this;
        }

        public Builder poiType(PoiType value) {
            poiType = value;
            return this;
        }

        public Builder crossType(String value) {
            crossType = value;
            return this;
        }

        public Builder sUserId(String value) {
            sUserId = value;
            return this;
        }

        public Builder eligibleDevice(EligibleDevice value) {
            eligibleDevice = value;
            return this;
        }

        public Builder langDect(JsonObject value) {
            langDect = value;
            return this;
        }

        /**
         * Unlike the other list setters, this stores the given list itself, replacing anything set
         * before; passing null clears it.
         */
        public Builder embedding(List<EmbeddingResult> list) {
            embedding = list;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public QueryUnderstandResult build() {
            return new QueryUnderstandResult(this);
        }
    }

    /**
     * Returns the same Entities builder under the raw ObjectBuilder type.
     */
    public static ObjectBuilder asEntitiesObjectBuilder(Entities.Builder builder) {
        return builder;
    }
}
