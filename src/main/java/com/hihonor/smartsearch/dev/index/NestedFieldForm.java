/*
 * Builds the default query for a field whose values are nested forms. The result is a nested query
 * on the parent field, and its inner query is a bool whose should clauses are the default queries
 * of the searchable child forms that have one. The static helpers chain through lambdas in this
 * order: nestedFieldQuery, nestedQueryOnField, boolNestedQuery, searchFormsShould. applyBoolQuery
 * and applyQuery expose the inner bool step on its own, without the nested wrapper.
 */
package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.NestedQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

import java.util.List;

/**
 * 嵌套字段Form表单
 *
 */
public class NestedFieldForm extends IndexForm {
    /**
     * 构造方法.
     *
     * @param parentIndexFieldName 父Field名称
     * @param nestedIndexForms 内嵌表单
     */
    public NestedFieldForm(String parentIndexFieldName, List<IndexForm> nestedIndexForms) {
        // Passes fixed arguments to the base constructor instead of taking them from the caller.
        super(parentIndexFieldName, false, false, 262144);
        this.nestedIndexForms = nestedIndexForms;
        // The query is built once, here. Each child's isSearch and defaultQuery are read at this
        // moment, so the children must be fully set up before this constructor runs, and later
        // changes to them are not picked up.
        this.defaultQuery = Query.of(b -> nestedFieldQuery(parentIndexFieldName, nestedIndexForms, b));
    }

    private static ObjectBuilder nestedFieldQuery(String indexFieldName, List nestedIndexForms, Query.Builder b) {
        return b.nested(nested -> nestedQueryOnField(indexFieldName, nestedIndexForms, nested));
    }

    // should = default queries of the searchable forms
    private static ObjectBuilder searchFormsShould(List searchForms, BoolQuery.Builder b) {
        // Because of the unchecked cast, an element that is not an IndexForm throws
        // ClassCastException here. An empty list leaves the bool with no should clauses.
        for (IndexForm form : (List<IndexForm>) searchForms) {
            if (form.isSearch && form.defaultQuery != null) {
                b.should(form.defaultQuery);
            }
        }
        return b;
    }

    /**
     * bool(searchForms) > nestQuery(indexFieldName, searchForms).
     *
     * @param searchForms 内嵌表单
     * @param b Builder of Query
     * @return ObjectBuilder
     */
    public static ObjectBuilder applyBoolQuery(List searchForms, BoolQuery.Builder b) {
        // Adds the should clauses to a bool builder the caller already owns, so the caller can
        // also add must or filter clauses.
        return searchFormsShould(searchForms, b);
    }

    /**
     * Wraps the searchable forms' default queries in a bool query, with no nested wrapper around
     * it.
     */
    public static ObjectBuilder applyQuery(List searchForms, Query.Builder b) {
        return boolNestedQuery(searchForms, b);
    }

    private static ObjectBuilder boolNestedQuery(List searchForms, Query.Builder b) {
        return b.bool(builder -> searchFormsShould(searchForms, builder));
    }

    /**
     * Points the nested query at the parent field name and fills its inner query with the bool of
     * child default queries.
     */
    private static ObjectBuilder nestedQueryOnField(String indexFieldName, List nestedIndexForms, NestedQuery.Builder b) {
        return b.field(indexFieldName).query(q -> boolNestedQuery(nestedIndexForms, q));
    }
}
