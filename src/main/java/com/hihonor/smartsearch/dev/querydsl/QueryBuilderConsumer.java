/*
 * Adapts a numeric selector into a Gson deserialization callback. Each instance holds a
 * Query$Builder$1 and a selector, both fixed at construction. accept forwards the deserialization
 * context and JSON element, together with that builder, to the one static Query$Builder$1 apply
 * method the selector picks. One class thus serves as the handler for every query kind listed in
 * the switch.
 */
package com.hihonor.smartsearch.dev.querydsl;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.util.function.BiConsumer;

/**
 * {@code QueryBuilderConsumer}：Query 查询条件构建 Consumer 函数接口
 *
 */
public final class QueryBuilderConsumer implements BiConsumer<JsonDeserializationContext, JsonElement> {

  /**
   * Picks the branch in accept; because it is final, one instance always routes to the same apply
   * method.
   */
  public final int selector;

  /**
   * Passed as the first argument to whichever apply method runs; accept never reads it otherwise.
   */
  public final Query$Builder$1 builder;

  public QueryBuilderConsumer(Query$Builder$1 builder, int selector) {
    this.selector = selector;
    this.builder = builder;
  }

  /**
   * 按 selector 选择对应的查询条件处理
   *
   * @param context {@link JsonDeserializationContext}
   * @param element {@link JsonElement}
   */
  @Override
  public void accept(JsonDeserializationContext context, JsonElement element) {
    // Values 0 through 19 each map to a named query kind; any other value reaches
    // applyMatchBoolPrefix, so for example selector 20, 25 or -1 all run that method.
    switch (this.selector) {
      case 0:
        Query$Builder$1.applyMatch(this.builder, context, element);
        break;
      case 1:
        Query$Builder$1.applyMatchAll(this.builder, context, element);
        break;
      case 2:
        Query$Builder$1.applyTerm(this.builder, context, element);
        break;
      case 3:
        Query$Builder$1.applyTerms(this.builder, context, element);
        break;
      case 4:
        Query$Builder$1.applyBool(this.builder, context, element);
        break;
      case 5:
        Query$Builder$1.applyRange(this.builder, context, element);
        break;
      case 6:
        Query$Builder$1.applyPrefix(this.builder, context, element);
        break;
      case 7:
        Query$Builder$1.applyExists(this.builder, context, element);
        break;
      case 8:
        Query$Builder$1.applyWildcard(this.builder, context, element);
        break;
      case 9:
        Query$Builder$1.applyFuzzy(this.builder, context, element);
        break;
      case 10:
        Query$Builder$1.applyNoMatch(this.builder, context, element);
        break;
      case 11:
        Query$Builder$1.applyMultimodal(this.builder, context, element);
        break;
      case 12:
        Query$Builder$1.applyKnn(this.builder, context, element);
        break;
      case 13:
        Query$Builder$1.applyContains(this.builder, context, element);
        break;
      case 14:
        Query$Builder$1.applyNested(this.builder, context, element);
        break;
      case 15:
        Query$Builder$1.applyDefaults(this.builder, context, element);
        break;
      case 16:
        Query$Builder$1.applyMatchPhrase(this.builder, context, element);
        break;
      case 17:
        Query$Builder$1.applyConstantScore(this.builder, context, element);
        break;
      case 18:
        Query$Builder$1.applyMatchPhrasePrefix(this.builder, context, element);
        break;
      case 19:
        Query$Builder$1.applyJoin(this.builder, context, element);
        break;
      default:
        Query$Builder$1.applyMatchBoolPrefix(this.builder, context, element);
        break;
    }
  }

}
