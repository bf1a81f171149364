package com.hihonor.smartsearch.dev.querydsl.aggregation;

/**
 * {@code AggregationVariant}：聚合类变体
 *
 */
public interface AggregationVariant{

  /**
   * 获取聚合类变体
   *
   * @return 聚合类变体 {@code AggregationKind}
   */
  AggregationKind aggregationKind();

  /**
   * 构造聚合类
   *
   * @return 聚合类
   */
  default Aggregation toAggregation() {
    // Wraps this variant as the value and takes its kind from aggregationKind(), so that method
    // must not return null.
    return new Aggregation(this);
  }
}
