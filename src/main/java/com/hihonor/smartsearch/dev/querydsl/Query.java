/*
 * Represents one search query as a tagged union: a Kind tag paired with the variant object it
 * names, such as a BoolQuery or a TermQuery. Instances come either from Query.of, where a lambda
 * picks one variant on a Builder, or from wrapping a QueryVariant that reports its own kind. The
 * Gson Serializer writes a Query as a JSON object with a single key, the kind's jsonValue, mapped
 * to the serialized variant. The Deserializer reverses this by matching each key of the incoming
 * object against a table of per-kind handlers on a fresh Builder. Kind.jsonValue is the string
 * both directions share, so what is written and what is accepted stay in step.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.TaggedUnion;
import com.hihonor.smartsearch.dev.util.TaggedUnionUtils;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Holds at most one variant at a time; kind says which, and the typed accessors below read value
 * back under that tag. Implementing TaggedUnion lets generic helpers inspect kind() and get()
 * without knowing the concrete variant classes.
 */
public class Query implements TaggedUnion<Query.Kind,
    Object>, JsonSerializable {

  private static final long serialVersionUID = 0L;

  /**
   * Tag for value; it stays null when a Query is built from a Builder on which no variant setter
   * ran, for example after deserializing an object with no recognized key.
   */
  private final Kind kind;

  /**
   * The variant itself, typed as Object so one field can carry any query class; the typed
   * accessors go through TaggedUnionUtils.get, while setQueryName and hashCode read it directly.
   */
  private final Object value;

  @Override
  public final Kind kind() {
    return this.kind;
  }

  @Override
  public final Object get() {
    return this.value;
  }

  /**
   * Lambda entry point: fn receives a fresh Builder, is expected to call one variant setter and
   * return what that setter returns, and the result is built at once. Example: Query.of(q ->
   * q.matchAll()) yields a Query whose kind is MatchAll; if fn calls no setter, the Query has null
   * kind and value.
   */
  public static Query of(
      Function<Builder, ObjectBuilder<Query>> fn) {
    return fn.apply(new Builder()).build();
  }

  /**
   * Wraps an already built variant; the tag comes from the variant's own queryKind(), so the
   * variant decides which Kind it is stored under, and a null argument throws NullPointerException
   * on that call.
   */
  public Query(
      QueryVariant queryVariant) {
    this.kind = queryVariant.queryKind();
    this.value = queryVariant;
  }

  /**
   * Called only from Builder.build; copies whatever kind and value the last setter call left,
   * including nulls when none ran.
   */
  private Query(Builder builder) {
    this.kind = builder.kind;
    this.value = builder.value;
  }

  /**
   * Each isX and x pair below follows one pattern: isX compares the tag by identity, which is
   * sound because Kind is an enum, and x asks TaggedUnionUtils.get for the value under the
   * expected Kind, its result typed as that variant class. Check isX or kind() first when the
   * stored kind is not known.
   */
  public boolean isBool() {
    return kind == Kind.Bool;
  }

  public BoolQuery bool() {
    return TaggedUnionUtils.get(this, Kind.Bool);
  }

  public boolean isConstantScore() {
    return kind == Kind.ConstantScore;
  }

  public ConstantScoreQuery constantScore() {
    return TaggedUnionUtils.get(this, Kind.ConstantScore);
  }

  public boolean isContains() {
    return kind == Kind.Contains;
  }

  public ContainsQuery contains() {
    return TaggedUnionUtils.get(this, Kind.Contains);
  }

  public boolean isDate() {
    return kind == Kind.Date;
  }

  public DateQuery date() {
    return TaggedUnionUtils.get(this, Kind.Date);
  }

  public boolean isDefaults() {
    return kind == Kind.Defaults;
  }

  public DefaultsQuery defaults() {
    return TaggedUnionUtils.get(this, Kind.Defaults);
  }

  public boolean isExists() {
    return kind == Kind.Exists;
  }

  public ExistsQuery exists() {
    return TaggedUnionUtils.get(this, Kind.Exists);
  }

  public boolean isFuzzy() {
    return kind == Kind.Fuzzy;
  }

  public FuzzyQuery fuzzy() {
    return TaggedUnionUtils.get(this, Kind.Fuzzy);
  }

  public boolean isJoin() {
    return kind == Kind.Join;
  }

  public JoinQuery join() {
    return TaggedUnionUtils.get(this, Kind.Join);
  }

  public boolean isKnn() {
    return kind == Kind.Knn;
  }

  public KnnQuery knn() {
    return TaggedUnionUtils.get(this, Kind.Knn);
  }

  public boolean isMatch() {
    return kind == Kind.Match;
  }

  public MatchQuery match() {
    return TaggedUnionUtils.get(this, Kind.Match);
  }

  public boolean isMatchAll() {
    return kind == Kind.MatchAll;
  }

  public MatchAllQuery matchAll() {
    return TaggedUnionUtils.get(this, Kind.MatchAll);
  }

  public boolean isMatchBoolPrefix() {
    return kind == Kind.MatchBoolPrefix;
  }

  public MatchBoolPrefixQuery matchBoolPrefix() {
    return TaggedUnionUtils.get(this, Kind.MatchBoolPrefix);
  }

  public boolean isMatchPhrase() {
    return kind == Kind.MatchPhrase;
  }

  public MatchPhraseQuery matchPhrase() {
    return TaggedUnionUtils.get(this, Kind.MatchPhrase);
  }

  public boolean isMatchPhrasePrefix() {
    return kind == Kind.MatchPhrasePrefix;
  }

  public MatchPhrasePrefixQuery matchPhrasePrefix() {
    return TaggedUnionUtils.get(this, Kind.MatchPhrasePrefix);
  }

  public boolean isMultimodal() {
    return kind == Kind.Multimodal;
  }

  public MultimodalQuery multimodal() {
    return TaggedUnionUtils.get(this, Kind.Multimodal);
  }

  public boolean isNested() {
    return kind == Kind.Nested;
  }

  public NestedQuery nested() {
    return TaggedUnionUtils.get(this, Kind.Nested);
  }

  public boolean isPrefix() {
    return kind == Kind.Prefix;
  }

  public PrefixQuery prefix() {
    return TaggedUnionUtils.get(this, Kind.Prefix);
  }

  public boolean isRange() {
    return kind == Kind.Range;
  }

  public RangeQuery range() {
    return TaggedUnionUtils.get(this, Kind.Range);
  }

  /**
   * Sets the query name for the filter. 设置过滤器的查询名称。
   *
   * @param xqueryName xqueryName
   */
  public void setQueryName(String xqueryName) {
    // Only variants that extend QueryBase carry a query name; for any other value, and for a null
    // value, instanceof is false and the call does nothing.
    if (value instanceof QueryBase) {
      ((QueryBase) value).setQueryName(xqueryName);
    }
  }

  public boolean isTerm() {
    return kind == Kind.Term;
  }

  public TermQuery term() {
    return TaggedUnionUtils.get(this, Kind.Term);
  }

  public boolean isTerms() {
    return kind == Kind.Terms;
  }

  public TermsQuery terms() {
    return TaggedUnionUtils.get(this, Kind.Terms);
  }

  public boolean isWildcard() {
    return kind == Kind.Wildcard;
  }

  public WildcardQuery wildcard() {
    return TaggedUnionUtils.get(this, Kind.Wildcard);
  }

  @Override
  public int hashCode() {
    // Combines tag and variant; a null kind or value is replaced by the integer 0 before
    // Objects.hash mixes the two, so an empty Query still hashes without error.
    return Objects.hash(kind == null ? 0 : kind, value == null ? 0 : value);
  }

  /**
   * Lists the variants a Query can hold, each paired with the snake_case key used as its JSON
   * property name. Renaming a jsonValue changes both the key the Serializer writes and the key the
   * Deserializer accepts, so JSON written with the old key would no longer be recognized.
   */
  public static enum Kind {
    /**
     * bool
     */
    Bool("bool"),

    /**
     * constant_score
     */
    ConstantScore("constant_score"),

    /**
     * exists
     */
    Exists("exists"),

    /**
     * fuzzy
     */
    Fuzzy("fuzzy"),

    /**
     * knn
     */
    Knn("knn"),

    /**
     * match
     */
    Match("match"),

    /**
     * match_all
     */
    MatchAll("match_all"),

    /**
     * no_match
     */
    NoMatch("no_match"),

    /**
     * match_bool_prefix
     */
    MatchBoolPrefix("match_bool_prefix"),

    /**
     * match_phrase
     */
    MatchPhrase("match_phrase"),

    /**
     * match_phrase_prefix
     */
    MatchPhrasePrefix("match_phrase_prefix"),

    /**
     * prefix
     */
    Prefix("prefix"),

    /**
     * range
     */
    Range("range"),

    /**
     * term
     */
    Term("term"),

    /**
     * terms
     */
    Terms("terms"),

    /**
     * wildcard
     */
    Wildcard("wildcard"),

    /**
     * contains
     */
    Contains("contains"),

    /**
     * date
     */
    Date("date"),

    /**
     * defaults
     */
    Defaults("defaults"),

    /**
     * multimodal
     */
    Multimodal("multimodal"),

    /**
     * nested
     */
    Nested("nested"),

    /**
     * join
     */
    Join("join");

    /**
     * Package-visible, so Serializer and the deserializer table read it directly; jsonValue()
     * returns the same string.
     */
    final String jsonValue;

    private static final long serialVersionUID = 0L;
    private Kind(String jsonValue){
      this.jsonValue = jsonValue;
    }

    public String jsonValue(){
      return jsonValue;
    }
  }

  /**
   * Mutable, single-variant builder: each setter overwrites both kind and value, so calling
   * term(...) and then prefix(...) on the same Builder leaves kind Prefix and drops the TermQuery.
   * Setters return ObjectBuilder<Query> rather than Builder, so a lambda passed to Query.of can
   * return the setter's result directly.
   */
  public static class Builder extends WithJsonObjectBuilderBase<Builder> implements
      ObjectBuilder<Query> {

    /**
     * Both fields start null and are set together by each variant setter; build copies them into
     * the Query as they are.
     */
    private Query.Kind kind;

    private Object value;

    /**
     * Direct form of a setter; every variant has this overload and a lambda overload. v is not
     * checked, so bool(null) sets kind Bool with a null value, which the Serializer later turns
     * into a null element.
     */
    public ObjectBuilder<Query> bool(BoolQuery v) {
      this.kind = Kind.Bool;
      this.value = v;
      return this;
    }

    /**
     * Lambda form: fn gets a new BoolQuery.Builder, and whichever ObjectBuilder it returns is
     * built and handed to the direct setter. The deserializer returns a different builder from fn,
     * one produced by Gson, so there the fresh builder goes unused.
     */
    public ObjectBuilder<Query> bool(
        Function<BoolQuery.Builder, ObjectBuilder<BoolQuery>> fn) {
      return this.bool(fn.apply(new BoolQuery.Builder()).build());
    }

    public ObjectBuilder<Query> constantScore(ConstantScoreQuery v) {
      this.kind = Kind.ConstantScore;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> constantScore(
        Function<ConstantScoreQuery.Builder, ObjectBuilder<ConstantScoreQuery>> fn) {
      return this.constantScore(fn.apply(new ConstantScoreQuery.Builder()).build());
    }

    public ObjectBuilder<Query> contains(ContainsQuery v) {
      this.kind = Kind.Contains;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> contains(
        Function<ContainsQuery.Builder, ObjectBuilder<ContainsQuery>> fn) {
      return this.contains(fn.apply(new ContainsQuery.Builder()).build());
    }

    public ObjectBuilder<Query> date(DateQuery v) {
      this.kind = Kind.Date;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> date(
        Function<DateQuery.Builder, ObjectBuilder<DateQuery>> fn) {
      return this.date(fn.apply(new DateQuery.Builder()).build());
    }

    public ObjectBuilder<Query> defaults(DefaultsQuery v) {
      this.kind = Kind.Defaults;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> defaults(
        Function<DefaultsQuery.Builder, ObjectBuilder<DefaultsQuery>> fn) {
      return this.defaults(fn.apply(new DefaultsQuery.Builder()).build());
    }

    public ObjectBuilder<Query> exists(ExistsQuery v) {
      this.kind = Kind.Exists;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> exists(
        Function<ExistsQuery.Builder, ObjectBuilder<ExistsQuery>> fn) {
      return this.exists(fn.apply(new ExistsQuery.Builder()).build());
    }

    public ObjectBuilder<Query> fuzzy(FuzzyQuery v) {
      this.kind = Kind.Fuzzy;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> fuzzy(
        Function<FuzzyQuery.Builder, ObjectBuilder<FuzzyQuery>> fn) {
      return this.fuzzy(fn.apply(new FuzzyQuery.Builder()).build());
    }

    public ObjectBuilder<Query> join(JoinQuery v) {
      this.kind = Kind.Join;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> join(
        Function<JoinQuery.Builder, ObjectBuilder<JoinQuery>> fn) {
      return this.join(fn.apply(new JoinQuery.Builder()).build());
    }

    public ObjectBuilder<Query> knn(KnnQuery v) {
      this.kind = Kind.Knn;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> knn(
        Function<KnnQuery.Builder, ObjectBuilder<KnnQuery>> fn) {
      return this.knn(fn.apply(new KnnQuery.Builder()).build());
    }

    public ObjectBuilder<Query> match(MatchQuery v) {
      this.kind = Kind.Match;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> match(
        Function<MatchQuery.Builder, ObjectBuilder<MatchQuery>> fn) {
      return this.match(fn.apply(new MatchQuery.Builder()).build());
    }

    public ObjectBuilder<Query> matchAll(MatchAllQuery v) {
      this.kind = Kind.MatchAll;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> matchAll(
        Function<MatchAllQuery.Builder, ObjectBuilder<MatchAllQuery>> fn) {
      return this.matchAll(fn.apply(new MatchAllQuery.Builder()).build());
    }

    /**
     * Shortcut for a MatchAllQuery with nothing configured: the identity lambda returns the fresh
     * MatchAllQuery.Builder unchanged, and that builder is then built.
     */
    public ObjectBuilder<Query> matchAll() {
      return this.matchAll(b -> b);
    }

    public ObjectBuilder<Query> matchBoolPrefix(MatchBoolPrefixQuery v) {
      this.kind = Kind.MatchBoolPrefix;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> matchBoolPrefix(
        Function<MatchBoolPrefixQuery.Builder, ObjectBuilder<MatchBoolPrefixQuery>> fn) {
      return this.matchBoolPrefix(fn.apply(new MatchBoolPrefixQuery.Builder()).build());
    }

    public ObjectBuilder<Query> matchPhrase(MatchPhraseQuery v) {
      this.kind = Kind.MatchPhrase;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> matchPhrase(
        Function<MatchPhraseQuery.Builder, ObjectBuilder<MatchPhraseQuery>> fn) {
      return this.matchPhrase(fn.apply(new MatchPhraseQuery.Builder()).build());
    }

    public ObjectBuilder<Query> matchPhrasePrefix(MatchPhrasePrefixQuery v) {
      this.kind = Kind.MatchPhrasePrefix;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> matchPhrasePrefix(
        Function<MatchPhrasePrefixQuery.Builder, ObjectBuilder<MatchPhrasePrefixQuery>> fn) {
      return this.matchPhrasePrefix(fn.apply(new MatchPhrasePrefixQuery.Builder()).build());
    }

    public ObjectBuilder<Query> multimodal(MultimodalQuery v) {
      this.kind = Kind.Multimodal;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> multimodal(
        Function<MultimodalQuery.Builder, ObjectBuilder<MultimodalQuery>> fn) {
      return this.multimodal(fn.apply(new MultimodalQuery.Builder()).build());
    }

    public ObjectBuilder<Query> nested(NestedQuery v) {
      this.kind = Kind.Nested;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> nested(
        Function<NestedQuery.Builder, ObjectBuilder<NestedQuery>> fn) {
      return this.nested(fn.apply(new NestedQuery.Builder()).build());
    }

    /**
     * Sets the NoMatch kind; a no_match key in incoming JSON reaches this setter through
     * applyNoMatch.
     */
    public ObjectBuilder<Query> noMatch(NoMatchQuery v) {
      this.kind = Kind.NoMatch;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> noMatch(
        Function<NoMatchQuery.Builder, ObjectBuilder<NoMatchQuery>> fn) {
      return this.noMatch(fn.apply(new NoMatchQuery.Builder()).build());
    }

    public ObjectBuilder<Query> prefix(PrefixQuery v) {
      this.kind = Kind.Prefix;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> prefix(
        Function<PrefixQuery.Builder, ObjectBuilder<PrefixQuery>> fn) {
      return this.prefix(fn.apply(new PrefixQuery.Builder()).build());
    }

    public ObjectBuilder<Query> range(RangeQuery v) {
      this.kind = Kind.Range;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> range(
        Function<RangeQuery.Builder, ObjectBuilder<RangeQuery>> fn) {
      return this.range(fn.apply(new RangeQuery.Builder()).build());
    }

    public ObjectBuilder<Query> term(TermQuery v) {
      this.kind = Kind.Term;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> term(
        Function<TermQuery.Builder, ObjectBuilder<TermQuery>> fn) {
      return this.term(fn.apply(new TermQuery.Builder()).build());
    }

    public ObjectBuilder<Query> terms(TermsQuery v) {
      this.kind = Kind.Terms;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> terms(
        Function<TermsQuery.Builder, ObjectBuilder<TermsQuery>> fn) {
      return this.terms(fn.apply(new TermsQuery.Builder()).build());
    }

    public ObjectBuilder<Query> wildcard(WildcardQuery v) {
      this.kind = Kind.Wildcard;
      this.value = v;
      return this;
    }

    public ObjectBuilder<Query> wildcard(
        Function<WildcardQuery.Builder, ObjectBuilder<WildcardQuery>> fn) {
      return this.wildcard(fn.apply(new WildcardQuery.Builder()).build());
    }

    /**
     * Snapshots the current kind and value into a new Query; the Builder itself is not reset, so
     * building twice gives two Query objects that share one variant instance.
     */
    @Override
    public Query build() {
      return new Query(this);
    }

    @Override
    public Builder self() {
      return this;
    }

    /**
     * Gson adapter that yields a populated Builder rather than a finished Query, leaving the call
     * to build() to the caller.
     */
    public static class Deserializer implements JsonDeserializer<Builder> {

      @Override
      @SuppressWarnings("unchecked")
      public Builder deserialize(JsonElement json, Type type,
          JsonDeserializationContext context) throws JsonParseException {
        // A new Builder per call keeps the kind and value of each parsed document separate.
        Builder builder = new Builder();
        // Shares fromJsonElement with Query.Deserializer, so both accept exactly the same keys.
        builder.fromJsonElement(json, context);
        return builder;
      }
    }

    private void fromJsonElement(JsonElement json,
        JsonDeserializationContext context) {
      // getAsJsonObject throws IllegalStateException when json is not a JSON object, such as an
      // array or a primitive, so such input fails here before any key is read.
      JsonObject object = json.getAsJsonObject();
      // The handler table is built on each call because its entries are method references bound to
      // this Builder instance.
      Map<String, BiConsumer<JsonDeserializationContext, JsonElement>>
          deserializeConsumer = getDeserializeConsumer();
      // Every key is visited in the object's order and each recognized one overwrites kind and
      // value, so {"term": {...}, "prefix": {...}} ends with kind Prefix; an object with none of
      // the known keys leaves the builder empty.
      for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
        BiConsumer<JsonDeserializationContext, JsonElement> consumer;
        consumer = deserializeConsumer.get(entry.getKey());
        // Unknown keys are skipped without error, so a misspelled kind such as "trem" yields an
        // empty Query rather than an exception.
        if (null != consumer) {
          consumer.accept(context, entry.getValue());
        }
      }
    }

    private Map<String, BiConsumer<JsonDeserializationContext,
        JsonElement>> getDeserializeConsumer() {
      // Anonymous HashMap subclass filled in its initializer block, mapping the jsonValue of every
      // Kind to the apply method for that kind. Builder.this is needed because inside the
      // initializer this refers to the map, not to the enclosing Builder.
      return new HashMap<String, BiConsumer<JsonDeserializationContext, JsonElement>>() {
        {
          put(Query.Kind.Bool.jsonValue, Builder.this::applyBool);
          put(Query.Kind.Term.jsonValue, Builder.this::applyTerm);
          put(Query.Kind.ConstantScore.jsonValue, Builder.this::applyConstantScore);
          put(Query.Kind.Fuzzy.jsonValue, Builder.this::applyFuzzy);
          put(Query.Kind.Knn.jsonValue, Builder.this::applyKnn);
          put(Query.Kind.Match.jsonValue, Builder.this::applyMatch);
          put(Query.Kind.MatchAll.jsonValue, Builder.this::applyMatchAll);
          put(Query.Kind.NoMatch.jsonValue, Builder.this::applyNoMatch);
          put(Query.Kind.MatchBoolPrefix.jsonValue(), Builder.this::applyMatchBoolPrefix);
          put(Query.Kind.MatchPhrase.jsonValue, Builder.this::applyMatchPhrase);
          put(Query.Kind.MatchPhrasePrefix.jsonValue, Builder.this::applyMatchPhrasePrefix);
          put(Query.Kind.Prefix.jsonValue, Builder.this::applyPrefix);
          put(Query.Kind.Range.jsonValue, Builder.this::applyRange);
          put(Query.Kind.Terms.jsonValue, Builder.this::applyTerms);
          put(Query.Kind.Wildcard.jsonValue, Builder.this::applyWildcard);
          put(Query.Kind.Contains.jsonValue, Builder.this::applyContains);
          put(Query.Kind.Date.jsonValue, Builder.this::applyDate);
          put(Query.Kind.Defaults.jsonValue, Builder.this::applyDefaults);
          put(Query.Kind.Exists.jsonValue, Builder.this::applyExists);
          put(Query.Kind.Multimodal.jsonValue, Builder.this::applyMultimodal);
          put(Query.Kind.Nested.jsonValue, Builder.this::applyNested);
          put(Query.Kind.Join.jsonValue, Builder.this::applyJoin);
        }
      };
    }

    /**
     * Each applyX and parseX pair below works the same way: applyX calls the lambda form of the
     * matching setter, and the lambda returns parseX's result instead of the fresh sub-builder.
     * Example: for {"term": {...}} the inner object is read as a TermQuery.Builder, built into a
     * TermQuery, and stored with kind Term.
     */
    private void applyBool(JsonDeserializationContext context, JsonElement element) {
      this.bool(b -> parseBool(context, element, b));
    }

    /**
     * The builder parameter is not read; the returned builder comes entirely from the context, and
     * the raw ObjectBuilder return type passes as the lambda's result through an unchecked
     * conversion.
     */
    private ObjectBuilder parseBool(JsonDeserializationContext context,
        JsonElement element, BoolQuery.Builder builder) {
      // The anonymous TypeToken subclass captures BoolQuery.Builder as a full Type, so the context
      // resolves whichever adapter is registered for that builder type; the shape of the result
      // depends on that adapter.
      return context.deserialize(element, new TypeToken<BoolQuery.Builder>() {
      }.getType());
    }

    private void applyTerm(JsonDeserializationContext context, JsonElement element) {
      this.term(b -> parseTerm(context, element, b));
    }

    private ObjectBuilder parseTerm(JsonDeserializationContext context,
                                    JsonElement element, TermQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<TermQuery.Builder>() {
      }.getType());
    }

    private void applyConstantScore(JsonDeserializationContext context, JsonElement element) {
      this.constantScore(b -> parseConstantScore(context, element, b));
    }

    private ObjectBuilder parseConstantScore(JsonDeserializationContext context,
                                             JsonElement element, ConstantScoreQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<ConstantScoreQuery.Builder>() {
      }.getType());
    }

    private void applyFuzzy(JsonDeserializationContext context, JsonElement element) {
      this.fuzzy(b -> parseFuzzy(context, element, b));
    }

    private ObjectBuilder parseFuzzy(JsonDeserializationContext context,
                                         JsonElement element, FuzzyQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<FuzzyQuery.Builder>() {
      }.getType());
    }

    private void applyKnn(JsonDeserializationContext context, JsonElement element) {
      this.knn(b -> parseKnn(context, element, b));
    }

    private ObjectBuilder parseKnn(JsonDeserializationContext context,
                                       JsonElement element, KnnQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<KnnQuery.Builder>() {
      }.getType());
    }

    private void applyMatch(JsonDeserializationContext context, JsonElement element) {
      this.match(b -> parseMatch(context, element, b));
    }

    private ObjectBuilder parseMatch(JsonDeserializationContext context,
                                     JsonElement element, MatchQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<MatchQuery.Builder>() {
      }.getType());
    }

    private void applyMatchAll(JsonDeserializationContext context, JsonElement element) {
      this.matchAll(b -> parseMatchAll(context, element, b));
    }

    private ObjectBuilder parseMatchAll(JsonDeserializationContext context,
                                        JsonElement element, MatchAllQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<MatchAllQuery.Builder>() {
      }.getType());
    }

    private void applyNoMatch(JsonDeserializationContext context, JsonElement element) {
      this.noMatch(b -> parseNoMatch(context, element, b));
    }

    private ObjectBuilder parseNoMatch(JsonDeserializationContext context,
                                       JsonElement element, NoMatchQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<NoMatchQuery.Builder>() {
      }.getType());
    }

    private void applyMatchBoolPrefix(JsonDeserializationContext context, JsonElement element) {
      this.matchBoolPrefix(b -> parseMatchBoolPrefix(context, element, b));
    }

    private ObjectBuilder parseMatchBoolPrefix(JsonDeserializationContext context,
                                               JsonElement element, MatchBoolPrefixQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<MatchBoolPrefixQuery.Builder>() {
      }.getType());
    }

    private void applyMatchPhrase(JsonDeserializationContext context, JsonElement element) {
      this.matchPhrase(b -> parseMatchPhrase(context, element, b));
    }

    private ObjectBuilder parseMatchPhrase(JsonDeserializationContext context,
                                           JsonElement element, MatchPhraseQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<MatchPhraseQuery.Builder>() {
      }.getType());
    }

    private void applyMatchPhrasePrefix(JsonDeserializationContext context, JsonElement element) {
      this.matchPhrasePrefix(b -> parseMatchPhrasePrefix(context, element, b));
    }

    private ObjectBuilder parseMatchPhrasePrefix(JsonDeserializationContext context,
                                                 JsonElement element, MatchPhrasePrefixQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<MatchPhrasePrefixQuery.Builder>() {
      }.getType());
    }

    private void applyPrefix(JsonDeserializationContext context, JsonElement element) {
      this.prefix(b -> parsePrefix(context, element, b));
    }

    private ObjectBuilder parsePrefix(JsonDeserializationContext context,
                                      JsonElement element, PrefixQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<PrefixQuery.Builder>() {
      }.getType());
    }

    private void applyRange(JsonDeserializationContext context, JsonElement element) {
      this.range(b -> parseRange(context, element, b));
    }

    private ObjectBuilder parseRange(JsonDeserializationContext context,
                                     JsonElement element, RangeQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<RangeQuery.Builder>() {
      }.getType());
    }

    private void applyTerms(JsonDeserializationContext context, JsonElement element) {
      this.terms(b -> parseTerms(context, element, b));
    }

    private ObjectBuilder parseTerms(JsonDeserializationContext context,
                                     JsonElement element, TermsQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<TermsQuery.Builder>() {
      }.getType());
    }

    private void applyWildcard(JsonDeserializationContext context, JsonElement element) {
      this.wildcard(b -> parseWildcard(context, element, b));
    }

    private ObjectBuilder parseWildcard(JsonDeserializationContext context,
                                        JsonElement element, WildcardQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<WildcardQuery.Builder>() {
      }.getType());
    }

    private void applyContains(JsonDeserializationContext context, JsonElement element) {
      this.contains(b -> parseContains(context, element, b));
    }

    private ObjectBuilder parseContains(JsonDeserializationContext context,
                                        JsonElement element,
                                        ContainsQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<ContainsQuery.Builder>() {
      }.getType());
    }

    private void applyDate(JsonDeserializationContext context, JsonElement element) {
      this.date(b -> parseDate(context, element, b));
    }

    private ObjectBuilder parseDate(JsonDeserializationContext context,
                                    JsonElement element, DateQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<DateQuery.Builder>() {
      }.getType());
    }

    private void applyDefaults(JsonDeserializationContext context, JsonElement element) {
      this.defaults(b -> parseDefaults(context, element, b));
    }

    private ObjectBuilder parseDefaults(JsonDeserializationContext context,
                                        JsonElement element, DefaultsQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<DefaultsQuery.Builder>() {
      }.getType());
    }

    private void applyExists(JsonDeserializationContext context, JsonElement element) {
      this.exists(b -> parseExists(context, element, b));
    }

    private ObjectBuilder parseExists(JsonDeserializationContext context,
                                      JsonElement element, ExistsQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<ExistsQuery.Builder>() {
      }.getType());
    }

    private void applyMultimodal(JsonDeserializationContext context, JsonElement element) {
      this.multimodal(b -> parseMultimodal(context, element, b));
    }

    private ObjectBuilder parseMultimodal(JsonDeserializationContext context,
                                          JsonElement element, MultimodalQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<MultimodalQuery.Builder>() {
      }.getType());
    }

    private void applyNested(JsonDeserializationContext context, JsonElement element) {
      this.nested(b -> parseNested(context, element, b));
    }

    private ObjectBuilder parseNested(JsonDeserializationContext context,
                                      JsonElement element, NestedQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<NestedQuery.Builder>() {
      }.getType());
    }

    private void applyJoin(JsonDeserializationContext context, JsonElement element) {
      this.join(b -> parseJoin(context, element, b));
    }

    private ObjectBuilder parseJoin(JsonDeserializationContext context,
                                    JsonElement element, JoinQuery.Builder builder) {
      return context.deserialize(element, new TypeToken<JoinQuery.Builder>() {
      }.getType());
    }
  }

  /**
   * Writes a Query as a one-key JSON object; the key is Kind.jsonValue and the value is what the
   * context produces for the variant's runtime class.
   */
  public static class Serializer implements JsonSerializer<Query> {

    @Override
    public JsonElement serialize(Query obj, Type typeOfObject,
        JsonSerializationContext context) {
      JsonElement element = null;
      // If either part is missing, for example in a Query built from an empty Builder, the method
      // returns null instead of an object.
      if (null != obj.kind && null != obj.value) {
        String aliasName = obj.kind().jsonValue;
        Object val = obj.get();
        JsonObject root = new JsonObject();
        // Example: a Query holding a MatchAllQuery under kind MatchAll produces {"match_all":
        // <serialized MatchAllQuery>}, the same shape the Deserializer reads back.
        root.add(aliasName, context.serialize(val));
        return root;
      }
      return element;
    }
  }

  /**
   * Reverses Serializer: a one-key object such as {"range": {...}} becomes a Query with kind
   * Range, while missing or unknown keys give a Query whose kind and value are null.
   */
  public static class Deserializer implements JsonDeserializer<Query> {

    @Override
    public Query deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) throws JsonParseException {
      Builder builder = new Builder();
      builder.fromJsonElement(json, context);
      // build runs even when no key matched, so callers must check kind() for null rather than
      // expect an exception.
      return builder.build();
    }
  }

}
