/*
 * Holds the fields shared by aggregation variants: an optional name and a metadata map of
 * FieldValue entries. A subclass builder extends AbstractBuilder with its own type as BuilderT and
 * passes itself to this constructor. The final setters return self(), so chained calls keep the
 * concrete builder type.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.hihonor.smartsearch.dev.querydsl.FieldValue;
import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Map;
import java.util.Objects;

/**
 * {@code AggregationBase}：聚合基类
 *
 */
public abstract class AggregationBase implements JsonSerializable {

  private static final long serialVersionUID = 0L;

  private final Map<String, FieldValue> meta;

  private final String name;

  /**
   * 聚合基类构造
   *
   * @param builder 聚合基类构建结构
   */
  public AggregationBase(AbstractBuilder<?> builder) {
    // Neither field is checked for null, unlike Aggregation's kind and value, so a builder with
    // nothing set still constructs.
    this.meta = ApiTypeHelper.unmodifiable(builder.meta);
    this.name = builder.name;
  }

  @Override
  public int hashCode() {
    // Nulls become 0 before hashing, so a missing name and a missing meta map each add a fixed
    // contribution.
    return Objects.hash(this.meta == null ? 0 : this.meta, this.name == null ? 0 : this.name);
  }

  public final Map<String, FieldValue> meta() {
    return this.meta;
  }

  public final String name() {
    return this.name;
  }

  /**
   * {@code AbstractBuilder}：聚合基类构建结构
   *
   * @param <BuilderT> 聚合基类构建结构对象
   */
  public abstract static class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
      extends WithJsonObjectBuilderBase<BuilderT> {

    private Map<String, FieldValue> meta;

    private String name;

    /**
     * 构建
     *
     * @param map 实体转字段映射
     * @return 聚合基类构建结构 AbstractBuilder 对象
     */
    public final BuilderT meta(Map<String, FieldValue> map) {
      this.meta = ObjectBuilderBase.mapPutAll(this.meta, map);
      return self();
    }

    /**
     * 构建
     *
     * @param key
     * @param value
     * @return 聚合基类构建结构 AbstractBuilder 对象
     */
    public final BuilderT meta(String key, FieldValue value) {
      this.meta = ObjectBuilderBase.mapPut(this.meta, key, value);
      return self();
    }

    /**
     * 构建
     *
     * @param v
     * @return 聚合基类构建结构 AbstractBuilder 对象
     */
    public final BuilderT name(String v) {
      this.name = v;
      return self();
    }

    /**
     * Each subclass returns this here; the final setters above rely on it to hand back the
     * concrete builder type.
     */
    @Override
    public abstract BuilderT self();
  }
}
