/*
 * Models one aggregation as a tagged union: an AggregationKind, the matching variant object and an
 * optional map of named sub-aggregations. Builder's variant setters record the kind and value,
 * then return a ContainerBuilder for adding sub-aggregations; both objects end in the same build.
 * Deserializer reads a JSON object keyed by terms, histogram or date_histogram into a fresh
 * Builder. Serializer writes the kind's JSON name with the variant, plus an aggs object when
 * sub-aggregations exist. Typed accessors fetch the value from TaggedUnionUtils by the kind they
 * expect.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.TaggedUnion;
import com.hihonor.smartsearch.dev.util.TaggedUnionUtils;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * <p>
 * {@code Aggregation}：聚合类
 *
 */
public class Aggregation implements TaggedUnion<AggregationKind, Object>, JsonSerializable {

  private static final long serialVersionUID = 0L;

  /**
   * Named sub-aggregations; null when built from a variant directly, otherwise whatever
   * ApiTypeHelper.unmodifiable returns for the builder's map.
   */
  private final Map<String, Aggregation> aggregations;

  private final AggregationKind kind;

  /**
   * The variant instance for kind; terms(), histogram() and dateHistogram() retrieve it through
   * TaggedUnionUtils under their own kind.
   */
  private final Object value;

  /**
   * Aggregation 构造函数
   *
   * @param builder 聚合类构建结构
   */
  @SuppressWarnings("checkstyle:LineLength")
  private Aggregation(Builder builder) {
    // kind and value go through requireNonNull but aggregations does not, so a variant setter must
    // have run on the builder while sub-aggregations stay optional.
    this.kind = ApiTypeHelper.requireNonNull(builder.kind, builder, "kind");
    this.value = ApiTypeHelper.requireNonNull(builder.value, builder, "value");
    this.aggregations = ApiTypeHelper.unmodifiable(builder.aggregations);
  }

  /**
   * Aggregation 构造函数
   *
   * @param aggregationVariant 聚合类结构变体
   */
  public Aggregation(AggregationVariant aggregationVariant) {
    // The variant reports its own kind and is itself stored as the value; an Aggregation made this
    // way carries no sub-aggregations.
    this.kind = ApiTypeHelper.requireNonNull( aggregationVariant.aggregationKind(), this, "kind");
    this.value = ApiTypeHelper.requireNonNull(aggregationVariant, this, "value");
    this.aggregations = null;
  }

  /**
   * 根据 聚合类构建函数创建Aggregation
   *
   * @param fn 聚合类构建函数
   * @return 聚合类
   */
  @SuppressWarnings("checkstyle:LineLength")
  public static Aggregation of(Function<Aggregation.Builder, ObjectBuilder<Aggregation>> fn) {
    // fn receives a fresh Builder and may return either it or the ContainerBuilder from a variant
    // setter, since both build the same Aggregation.
    return fn.apply(new Aggregation.Builder()).build();
  }

  public final Map<String, Aggregation> aggregations() {
    return this.aggregations;
  }

  /**
   * 根据 聚合类容器构建结构获取聚合类结构体
   *
   * @return 聚合类结构体
   */
  public DateHistogramAggregation dateHistogram() {
    // Asks TaggedUnionUtils for the value under DateHistogram; what happens when the stored kind
    // differs is decided by that helper.
    return TaggedUnionUtils.get(this, AggregationKind.DateHistogram);
  }

  /**
   * 根据 聚合类容器构建结构获取聚合类结构体
   *
   * @return 聚合类结构体
   */
  public HistogramAggregation histogram() {
    return TaggedUnionUtils.get(this, AggregationKind.Histogram);
  }

  public boolean isHistogram() {
    return this.kind == AggregationKind.Histogram;
  }

  public boolean isTerms() {
    return this.kind == AggregationKind.Terms;
  }

  /**
   * 根据 聚合类容器构建结构获取聚合类结构体
   *
   * @return 聚合类结构体
   */
  public TermsAggregation terms() {
    return TaggedUnionUtils.get(this, AggregationKind.Terms);
  }

  @Override
  public AggregationKind kind() {
    return this.kind;
  }

  @Override
  public Object get() {
    return this.value;
  }

  @Override
  public int hashCode() {
    // Folds kind, value and sub-aggregations together, so two aggregations that differ only in
    // their sub-aggregations hash differently.
    return Objects.hash(this.kind == null ? 0 : this.kind, this.value == null ? 0 : this.value,
        this.aggregations == null ? 0 : this.aggregations);
  }

  /**
   * {@code Builder}：聚合类构建结构
   */
  public static class Builder extends WithJsonObjectBuilderBase<Builder> implements ObjectBuilder<Aggregation> {

    private Map<String, Aggregation> aggregations;

    /**
     * Set together with value by whichever variant setter ran last; calling terms and then
     * histogram leaves kind Histogram, and the terms value is discarded.
     */
    private AggregationKind kind;

    private Object value;

    @Override
    public Builder self() {
      return this;
    }

    // ---------------------- 开放方法 --------------------------------
    @SuppressWarnings("checkstyle:LineLength")
    public ContainerBuilder histogram(HistogramAggregation v) {
      this.kind = AggregationKind.Histogram;
      this.value = v;
      // ContainerBuilder is an inner class over this Builder's fields, so its aggregations calls
      // and its build act on this same instance.
      return new ContainerBuilder();
    }

    @SuppressWarnings("checkstyle:LineLength")
    public ContainerBuilder terms(TermsAggregation v) {
      this.kind = AggregationKind.Terms;
      this.value = v;
      return new ContainerBuilder();
    }

    @SuppressWarnings("checkstyle:LineLength")
    public ContainerBuilder dateHistogram(DateHistogramAggregation v) {
      this.kind = AggregationKind.DateHistogram;
      this.value = v;
      return new ContainerBuilder();
    }


    public final Builder aggregations(Map<String, Aggregation> map) {
      this.aggregations = ObjectBuilderBase.mapPutAll(this.aggregations, map);
      return self();
    }

    public final Builder aggregations(String key, Aggregation value) {
      this.aggregations = ObjectBuilderBase.mapPut(this.aggregations, key, value);
      return self();
    }

    public final Builder aggregations(String key, Function<Aggregation.Builder, ObjectBuilder<Aggregation>> fn) {
      // The nested Builder is built at once, so the sub-aggregation is complete before it is
      // stored under key.
      return aggregations(key, fn.apply(new Aggregation.Builder()).build());
    }

    @Override
    public Aggregation build() {
      // ContainerBuilder.build delegates here, so both paths pass through this one checkSingleUse
      // call.
      checkSingleUse();
      return new Aggregation(this);
    }

    // ------- 构建--------
    @SuppressWarnings("checkstyle:LineLength")
    public ContainerBuilder histogram(Function<HistogramAggregation.Builder, ObjectBuilder<HistogramAggregation>> fn) {
      return this.histogram(fn.apply(new HistogramAggregation.Builder()).build());
    }

    @SuppressWarnings("checkstyle:LineLength")
    public ContainerBuilder terms(Function<TermsAggregation.Builder, ObjectBuilder<TermsAggregation>> fn) {
      return this.terms(fn.apply(new TermsAggregation.Builder()).build());
    }

    @SuppressWarnings("checkstyle:LineLength")
    public ContainerBuilder dateHistogram(Function<DateHistogramAggregation.Builder, ObjectBuilder<DateHistogramAggregation>> fn) {
      return this.dateHistogram(fn.apply(new DateHistogramAggregation.Builder()).build());
    }

    // ============= 反序列化方法
    /**
     * Aggregation Builder 反序列化
     *
     * @param element json elements
     * @param context JsonDeserializationContext
     */
    private void fromJsonElement(JsonElement element, JsonDeserializationContext context) {
      // Keys other than terms, histogram and date_histogram are ignored.
      element.getAsJsonObject().entrySet().forEach(entry -> {
        // Each recognized key calls the matching setter, which replaces kind and value. An object
        // holding both terms and histogram therefore ends up as whichever of them the iteration
        // reaches last, and the ContainerBuilder each setter returns is dropped.
        switch (entry.getKey()) {
          case "terms":
            // The lambda receives the fresh TermsAggregation.Builder from terms(Function), but the
            // result it returns is a separate builder produced by context.deserialize from the
            // entry's value.
            terms(fn -> deserializeTerms(this, context, entry, fn));
            break;
          case "histogram":
            histogram(fn -> deserializeHistogram(this, context, entry, fn));
            break;
          case "date_histogram":
            // The builder deserialized here is then built by dateHistogram(Function) before being
            // stored as the value.
            dateHistogram(fn -> context.deserialize(entry.getValue(),
                new TypeToken<DateHistogramAggregation.Builder>() {
                }.getType()));
            break;
          default:
            break;
        }
      });
    }

    /**
     * Forwards to the builder's private deserializeHistogramEntry; the result comes from Gson, not
     * from the fn builder passed in.
     */
    public static ObjectBuilder deserializeHistogram(Builder builder, JsonDeserializationContext context, Map.Entry<String, JsonElement> entry, HistogramAggregation.Builder fn) {
        return builder.deserializeHistogramEntry(context, entry, fn);
    }
    public static ObjectBuilder deserializeTerms(Builder builder, JsonDeserializationContext context, Map.Entry<String, JsonElement> entry, TermsAggregation.Builder fn) {
        return builder.deserializeTermsEntry(context, entry, fn);
    }

    private ObjectBuilder deserializeHistogramEntry(JsonDeserializationContext context, Map.Entry<String, JsonElement> entry, HistogramAggregation.Builder fn) {
        // The anonymous TypeToken subclass carries the type HistogramAggregation.Builder to Gson,
        // which uses whatever deserializer is registered for that type.
        return context.deserialize(entry.getValue(),
                new TypeToken<HistogramAggregation.Builder>() {
                }.getType());
    }

    private ObjectBuilder deserializeTermsEntry(JsonDeserializationContext context, Map.Entry<String, JsonElement> entry, TermsAggregation.Builder fn) {
        return context.deserialize(entry.getValue(),
                new TypeToken<TermsAggregation.Builder>() {
                }.getType());
    }

    /**
     * {@code ContainerBuilder}：聚合类构建容器
     */
    public class ContainerBuilder implements ObjectBuilder<Aggregation> {

      /**
       * 构造标识栏位与聚合类的映射
       *
       * @param map
       * @return 聚合类构建容器
       */
      public final ContainerBuilder aggregations(Map<String, Aggregation> map) {
        Builder.this.aggregations = ObjectBuilderBase.mapPutAll(Builder.this.aggregations, map);
        return this;
      }

      /**
       * 构造标识栏位与聚合类的映射
       *
       * @param key
       * @param value
       * @return 聚合类构建容器
       */
      public final ContainerBuilder aggregations(String key, Aggregation value) {
        Builder.this.aggregations = ObjectBuilderBase.mapPut(Builder.this.aggregations, key, value);
        return this;
      }

      /**
       * 构造标识栏位与聚合类的映射
       *
       * @param key
       * @param fn  聚合类构建结构
       * @return 聚合类构建容器
       */
      public final ContainerBuilder aggregations(String key, Function<Aggregation.Builder, ObjectBuilder<Aggregation>> fn) {
        return this.aggregations(key, fn.apply(new Aggregation.Builder()).build());
      }

      @Override
      public Aggregation build() {
        // Delegates to the enclosing Builder, so building from either object yields one
        // Aggregation from the same fields.
        return Builder.this.build();
      }
    }
  }
  // ============= 反序列化方法
  public static class Deserializer implements JsonDeserializer<Aggregation> {

    /**
     * Aggregation 反序列化
     *
     * @param json          JsonElement
     * @param classOfT      Type
     * @param context       JsonDeserializationContext
     * @return Aggregation 对像
     */
    @Override
    public Aggregation deserialize(JsonElement json, Type classOfT, JsonDeserializationContext context)
        throws JsonParseException {
      // A new Builder per call keeps separate deserializations apart; build succeeds only if json
      // held terms, histogram or date_histogram, since otherwise kind and value are still null.
      Builder builder = new Builder();
      builder.fromJsonElement(json, context);
      return builder.build();
    }
  }

  /**
   * {@code Serializer}：聚合类序列化
   */
  public static class Serializer implements JsonSerializer<Aggregation> {

    @Override
    public JsonElement serialize(Aggregation aggregation, Type type,
                                 JsonSerializationContext context) {
      Object value = aggregation.get();
      JsonObject jsonObject = new JsonObject();
      // The kind's JSON name maps to the variant; sub-aggregations, when present, go under "aggs".
      jsonObject.add(aggregation.kind().jsonValue(), context.serialize(value));
      // An empty map is treated like null: no aggs key is written, and the output looks like that
      // of a variant-only aggregation.
      if (aggregation.aggregations() != null && !aggregation.aggregations().isEmpty()) {
        jsonObject.add("aggs", context.serialize(aggregation.aggregations()));
      }
      return jsonObject;
    }
  }

}
