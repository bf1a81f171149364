/*
 * Holds a required max and min of one type T. The constructor is private, so instances come only
 * from Builder.build, usually reached through of. The builder collects both values through fluent
 * setters, and the constructor checks both.
 */
package com.hihonor.smartsearch.dev.querydsl.aggregation;

import com.hihonor.smartsearch.dev.util.ApiTypeHelper;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.WithJsonObjectBuilderBase;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.function.Function;

/**
 * {@code ExtendedBounds}：聚合扩充限制
 *
 * @param <T>   实体泛型
 */
@SuppressWarnings("checkstyle:LineLength")
public class ExtendedBounds<T> implements JsonSerializable {

  private static final long serialVersionUID = 0L;

  private final T max;

  private final T min;

  /**
   * ExtendedBounds 构造函数
   *
   * @param builder 聚合扩充限制构建结构
   */
  private ExtendedBounds(Builder<T> builder) {
    // Both bounds go through requireNonNull, so of(b -> b.min(0)) reaches the check with max still
    // null.
    this.max = ApiTypeHelper.requireNonNull(builder.max, this, "max");
    this.min = ApiTypeHelper.requireNonNull(builder.min, this, "min");
  }

  /**
   * ExtendedBounds 构造
   *
   * @param fn ExtendedBounds 类 构造构建函数
   * @return  聚合扩充限制
   */
  public static <T> ExtendedBounds<T> of(Function<Builder<T>, ObjectBuilder<ExtendedBounds<T>>> fn) {
    // T is inferred from the caller's fn; for example, of(b -> b.min(1L).max(10L)) yields an
    // ExtendedBounds<Long>.
    return fn.apply(new Builder<>()).build();
  }

  public final T max() {
    return this.max;
  }

  public final T min() {
    return this.min;
  }

  /**
   * {@code Builder}：聚合扩充限制构建结构
   *
   * @param <T> 实体泛型
   */
  public static class Builder<T> extends WithJsonObjectBuilderBase<Builder<T>>
      implements ObjectBuilder<ExtendedBounds<T>> {

    private T max;

    private T min;

    @Override
    public Builder<T> self() {
      return this;
    }

    public final Builder<T> max(T v) {
      this.max = v;
      return this;
    }

    public final Builder<T> min(T v) {
      this.min = v;
      return this;
    }

    @SuppressWarnings("checkstyle:LineLength")
    @Override
    public ExtendedBounds<T> build() {
      // Runs before the constructor's null checks, so the single-use check applies even when a
      // bound is missing.
      checkSingleUse();
      return new ExtendedBounds<>(this);
    }
  }
}
