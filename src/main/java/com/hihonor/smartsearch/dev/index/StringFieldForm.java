/*
 * Describes a string index field. Its type mask combines the query-support bits with a store bit
 * and a sort bit. Its optional default query is a term query on the field that carries each
 * support option set to YES. The five-argument convenience constructor derives that term query
 * from the IndexSupport, while the three-argument one leaves it null.
 */
package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.function.Function;

/**
 * 字符串索引域表单.
 *
 */
public class StringFieldForm extends IndexForm {
    /**
     * 129 includes the bit of TYPE_NOT_STORED (129 = 128 | 1), so stored and not-stored fields
     * share the low bit.
     */
    public static final int TYPE_STORED = 129;
    public static final int TYPE_NOT_STORED = 1;

    public StringFieldForm(String indexFieldName, Store store, Search isSearch, IndexSupport indexSupport, Sort sort,
        Function<FormQueryBuilder, ObjectBuilder<Query>> defaultQuery) {
        // For example, Store.YES with Sort.YES gives supportMask | 129 | 256, which is supportMask
        // | 385. Store.NO with Sort.NO gives supportMask | 1.
        super(indexFieldName, false, isSearch == Search.YES, indexSupport.getIndexFieldTypeMask()
            | (store == Store.YES ? TYPE_STORED : TYPE_NOT_STORED)
            | (sort == Sort.YES ? 256 : 0), "emptyAnalyzer", defaultQuery);
    }

    /**
     * 字符串索引域表单.
     *
     * @param indexFieldName 字段名称
     * @param store 是否存储
     * @param isSearch 是否支持检索
     */
    public StringFieldForm(String indexFieldName, Store store, Search isSearch) {
        // With no default query, NestedFieldForm skips this form even when it is searchable.
        this(indexFieldName, store, isSearch, IndexSupport.supportNone(), Sort.NO, null);
    }

    /**
     * 字符串索引域表单.
     *
     * @param indexFieldName 字段名称
     * @param store 是否存储
     * @param isSearch 是否支持检索
     * @param indexSupport 查询扩展适配
     * @param sort 是否排序字段
     */
    public StringFieldForm(String indexFieldName, Store store, Search isSearch, IndexSupport indexSupport, Sort sort) {
        this(indexFieldName, store, isSearch, indexSupport, sort, null);
        // Must run after this(...), because getDefaultQuery reads indexFieldName, which the base
        // constructor sets.
        this.defaultQuery = getDefaultQuery(indexSupport);
    }

    /**
     * Term Query设置查询扩展选项.
     *
     * @param indexSupport 查询扩展信息
     * @param b Builder
     * @return ObjectBuilder
     */
    private static ObjectBuilder termSupportOptions(IndexSupport indexSupport, TermQuery.Builder b) {
        // Only options equal to YES are written, each as TRUE. The others stay unset on the
        // builder rather than being set to FALSE.
        if (indexSupport.homonym == Homonym.YES) {
            b.homonym(Boolean.TRUE);
        }
        if (indexSupport.phoneticFirstLetter == PhoneticFirstLetter.YES) {
            b.phoneticFirstLetter(Boolean.TRUE);
        }
        if (indexSupport.phonetic == Phonetic.YES) {
            b.phonetic(Boolean.TRUE);
        }
        if (indexSupport.synonym == Synonym.YES) {
            b.synonym(Boolean.TRUE);
        }
        if (indexSupport.pretreatment == IndexForm.Pretreatment.YES) {
            b.pretreatment(Boolean.TRUE);
        }
        return b;
    }

    private Query getDefaultQuery(IndexSupport indexSupport) {
        // Binds a FormQueryBuilder to this field's name, adds a term query configured by
        // termSupportOptions, and builds the Query.
        return new FormQueryBuilder(this.indexFieldName).term(builder -> termSupportOptions(indexSupport, builder)).build();
    }
}
