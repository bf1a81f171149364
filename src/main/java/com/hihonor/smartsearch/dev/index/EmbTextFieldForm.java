/*
 * Defines an index text field with embedding support; it differs from TextFieldForm only in its
 * stored and not-stored constants and an extra supportType call. The constructors chain down to
 * the seven-argument one, which ORs the store constant, the 256 sort flag and the IndexSupport
 * mask into one type value for IndexForm. The six-argument path then sets a match query as the
 * default query, turning on each option that the IndexSupport enables.
 */
package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * 带嵌入向量支持的文本字段定义
 */
public class EmbTextFieldForm extends IndexForm {
    public static final int TYPE_STORED = 524419;

    public static final int TYPE_NOT_STORED = 524291;

    public EmbTextFieldForm(String fieldName, Store store, Search search) {
        this(fieldName, store, search, Sort.NO, "normalAnalyzer");
    }

    /**
     * 默认查询时指定的查询类型为match
     */
    private Query getDefaultQuery(IndexSupport indexSupport) {
        // The cast is needed because applyMatchSupport returns the general ObjectBuilder, while
        // match expects the MatchQuery builder back.
        return new FormQueryBuilder(indexFieldName)
            .match(builder -> (MatchQuery.Builder) applyMatchSupport(indexSupport, builder))
            .build();
    }

    public EmbTextFieldForm(String fieldName, Store store, Search search, Sort sort,
                         String analyzer) {
        this(fieldName, store, search, sort, analyzer, IndexSupport.supportNone());
    }

    public EmbTextFieldForm(String fieldName, Store store, Search search, Sort sort,
                            String analyzer, IndexSupport indexSupport) {
        // Null goes in first because no instance method can run before this(...) returns; the
        // match query is built from indexSupport and stored right after.
        this(fieldName, store, search, sort, analyzer, indexSupport, null);
        this.defaultQuery = getDefaultQuery(indexSupport);
    }

    /**
     * Example: Store.NO, Sort.YES and supportNone() give TYPE_NOT_STORED | 256 | the mask of
     * supportNone().
     */
    public EmbTextFieldForm(String fieldName, Store store, Search search, Sort sort,
                         String analyzer, IndexSupport indexSupport,
                         Function<FormQueryBuilder, ObjectBuilder<Query>> defaultQuery) {
        // 256: 排序标志
        super(fieldName, false, search == Search.YES, (store == Store.YES
            ? TYPE_STORED : TYPE_NOT_STORED) | (sort == Sort.YES ? 256 : 0)
            | indexSupport.getIndexFieldTypeMask(), analyzer, defaultQuery);

        super.supportType(524288);
    }

    /**
     * Text字段支持这几种操作
     */
    public static ObjectBuilder applyMatchSupport(IndexSupport indexSupport,
                                                  MatchQuery.Builder builder) {
        // Each option is set only when enabled, disabled ones are left as the builder had them,
        // and the same builder is returned.
        if (indexSupport.homonym == Homonym.YES) {
            builder.homonym(Boolean.TRUE);
        }

        if (indexSupport.phoneticFirstLetter == PhoneticFirstLetter.YES) {
            builder.phoneticFirstLetter(Boolean.TRUE);
        }

        if (indexSupport.phonetic == Phonetic.YES) {
            builder.phonetic(Boolean.TRUE);
        }

        if (indexSupport.synonym == Synonym.YES) {
            builder.synonym(Boolean.TRUE);
        }

        if (indexSupport.pretreatment == Pretreatment.YES) {
            builder.pretreatment(Boolean.TRUE);
        }

        return builder;
    }
}
