/*
 * Packages one parse step as a raw java.util.Function. The constructor captures a Query$Builder$1,
 * a Gson deserialization context, a JSON element and a selector. apply later hands all four, plus
 * the caller's query-specific builder, to one static Query$Builder$1 parse method and returns that
 * method's result unchanged. Because Function is used raw, the argument's type is checked only by
 * the cast in the chosen branch, at run time.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.util.function.Function;

/**
 * {@code QueryBuilderFunction}：Query 查询条件构建函数接口
 *
 */
@SuppressWarnings("checkstyle:LineLength")
public final class QueryBuilderFunction implements Function {

  /**
   * The numbering differs from QueryBuilderConsumer's: 0 selects contains here but match there,
   * and 19 selects match here but join there, so selectors cannot be shared between the two
   * classes.
   */
  public final int selector;

  public final Query$Builder$1 builder;

  /**
   * The context and element are captured once and reused on every apply call, so applying the same
   * instance twice parses the same element again into whichever builder is passed.
   */
  public final JsonDeserializationContext context;

  public final JsonElement element;

  public QueryBuilderFunction(Query$Builder$1 builder, JsonDeserializationContext context,
      JsonElement element, int selector) {
    this.selector = selector;
    this.builder = builder;
    this.context = context;
    this.element = element;
  }

  /**
   * 按 selector 选择对应的查询条件构建器进行解析
   *
   * @param objectBuilder 查询条件构建器
   * @return 解析后的构建结果
   */
  @Override
  public Object apply(Object objectBuilder) {
    // Values 0 through 19 each name one query type; any other value reaches parseBool, so the
    // argument must then be a BoolQuery.Builder. If objectBuilder is not of the selected type, the
    // cast throws ClassCastException before any parsing; for example, selector 4 with a
    // TermQuery.Builder fails at the KnnQuery.Builder cast.
    switch (this.selector) {
      case 0:
        return Query$Builder$1.parseContains(this.builder, this.context, this.element,
            (ContainsQuery.Builder) objectBuilder);

      case 1:
        return Query$Builder$1.parseDefaults(this.builder, this.context, this.element,
            (DefaultsQuery.Builder) objectBuilder);

      case 2:
        return Query$Builder$1.parseNoMatch(this.builder, this.context, this.element,
            (NoMatchQuery.Builder) objectBuilder);

      case 3:
        return Query$Builder$1.parseMultimodal(this.builder, this.context, this.element,
            (MultimodalQuery.Builder) objectBuilder);

      case 4:
        return Query$Builder$1.parseKnn(this.builder, this.context, this.element, (KnnQuery.Builder) objectBuilder);

      case 5:
        return Query$Builder$1.parseTerm(this.builder, this.context, this.element,
            (TermQuery.Builder) objectBuilder);

      case 6:
        return Query$Builder$1.parseMatchAll(this.builder, this.context, this.element,
            (MatchAllQuery.Builder) objectBuilder);

      case 7:
        return Query$Builder$1.parseConstantScore(this.builder, this.context, this.element,
            (ConstantScoreQuery.Builder) objectBuilder);

      case 8:
        return Query$Builder$1.parseJoin(this.builder, this.context, this.element,
            (JoinQuery.Builder) objectBuilder);

      case 9:
        return Query$Builder$1.parseTerms(this.builder, this.context, this.element,
            (TermsQuery.Builder) objectBuilder);

      case 10:
        return Query$Builder$1.parseMatchPhrasePrefix(this.builder, this.context, this.element,
            (MatchPhrasePrefixQuery.Builder) objectBuilder);

      case 11:
        return Query$Builder$1.parseMatchBoolPrefix(this.builder, this.context, this.element,
            (MatchBoolPrefixQuery.Builder) objectBuilder);

      case 12:
        return Query$Builder$1.parseNested(this.builder, this.context, this.element,
            (NestedQuery.Builder) objectBuilder);

      case 13:
        return Query$Builder$1.parseFuzzy(this.builder, this.context, this.element,
            (FuzzyQuery.Builder) objectBuilder);

      case 14:
        return Query$Builder$1.parseExists(this.builder, this.context, this.element,
            (ExistsQuery.Builder) objectBuilder);

      case 15:
        return Query$Builder$1.parseRange(this.builder, this.context, this.element,
            (RangeQuery.Builder) objectBuilder);

      case 16:
        return Query$Builder$1.parsePrefix(this.builder, this.context, this.element,
            (PrefixQuery.Builder) objectBuilder);

      case 17:
        return Query$Builder$1.parseMatchPhrase(this.builder, this.context, this.element,
            (MatchPhraseQuery.Builder) objectBuilder);

      case 18:
        return Query$Builder$1.parseWildcard(this.builder, this.context, this.element,
            (WildcardQuery.Builder) objectBuilder);

      case 19:
        return Query$Builder$1.parseMatch(this.builder, this.context, this.element,
            (MatchQuery.Builder) objectBuilder);

      default:
        return Query$Builder$1.parseBool(this.builder, this.context, this.element,
            (BoolQuery.Builder) objectBuilder);
    }
  }

}
