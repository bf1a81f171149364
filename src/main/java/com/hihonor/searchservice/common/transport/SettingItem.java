/*
 * Describes a settings entry made of a path and a summary, stored in the inherited key/value data
 * under the two key constants. getEventSchema turns these keys into index forms: the path as a
 * long text field and the summary as a stored, searchable text field with homonym, synonym,
 * phonetic and pretreatment support, followed by the common fields. Two static helpers configure
 * query builders supplied by the caller against a summary-type field, one through a form query's
 * contains clause and one through a contains-query builder. Instances register their GsonEx
 * adapter when the class loads.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.TextFieldForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoostedFieldFunction;

public final class SettingItem extends CommonSchema<SettingItem> {

    private static final long serialVersionUID = 0L;

    // 设置索引名称
    public final static String SETTING_PATH = "settingPath";

    public final static String SETTING_SUMMARY = "settingSummary";

    static {
        GsonEx.registerTypeAdapter(SettingItem.class, IndexData.D_SERIALIZER);
    }

    public SettingItem() {

    }

    public SettingItem(IndexData data) {
        super(data);
    }

    @Override
    public SettingItem self() {
        return this;
    }

    /**
     * Form query on the summary field
     *
     * @param boost 权重
     * @param simFieldName 字段名
     * @param queryBuilder  查询条件构造
     * @return 查询条件
     */
    public static ObjectBuilder summaryFormQuery(float boost, String simFieldName,
            IndexForm.FormQueryBuilder queryBuilder) {
        // Public entry that delegates unchanged to summaryFormQueryBody; the returned builder is
        // whatever queryBuilder.contains produces.
        return summaryFormQueryBody(boost, simFieldName, queryBuilder);
    }

    /**
     * Searching text fields as containing
     *
     * @param boost 权重
     * @param simFieldName 字段名
     * @param queryBuilder  查询条件构造
     * @return 查询条件
     */
    public static ObjectBuilder summaryContainsQuery(float boost, String simFieldName,
            ContainsQuery.Builder queryBuilder) {
        // Delegates to summaryContainsQueryBody, which changes the caller's builder in place and
        // returns it rather than a copy.
        return summaryContainsQueryBody(boost, simFieldName, queryBuilder);
    }

    /**
     * setting schema
     *
     * @return schema
     */
    public static List<IndexForm> getEventSchema() {
        List<IndexForm> result = new ArrayList<>();

        // 设置名称引用路径
        result.add(CommonItem.setLongTextIndexForm(SETTING_PATH, "normalAnalyzer",
                1e-09F));

        // 配置项功能简介
        result.add(setSummaryTextIndexForm(SETTING_SUMMARY, "normalAnalyzer", IndexForm.Sort.NO,
                1e-09F));

        // Common fields follow the two setting fields in the returned list.
        result.addAll(CommonItem.getCommonSchema());

        return result;
    }

    private static ObjectBuilder summaryContainsQueryBody(float boost, String simFieldName,
            com.hihonor.smartsearch.dev.querydsl.ContainsQuery.Builder queryBuilder) {
        // Case-sensitive matching with pretreatment on, targeted at simFieldName with the given
        // boost.
        return queryBuilder.boost(boost).field(simFieldName).isCaseInsensitive(false)
                .pretreatment(true);
    }

    private static ObjectBuilder summaryFormQueryBody(float boost, String simFieldName,
                                                      IndexForm.FormQueryBuilder queryBuilder) {
        // Wraps the field and boost in a BoostedFieldFunction built with 9 and passes it to
        // contains on the supplied builder.
        return queryBuilder.contains(
                new BoostedFieldFunction(9, boost, simFieldName));
    }

    private static TextFieldForm setSummaryTextIndexForm(String fieldName, String analyzer,
            IndexForm.Sort sort, float boost) {
        // The form pairs the field with a BoostedFieldFunction built with 8, the given boost and
        // the same field name.
        return new TextFieldForm(fieldName, IndexForm.Store.YES, IndexForm.Search.YES, sort, analyzer,
                IndexForm.IndexSupport.support(IndexForm.Homonym.YES, IndexForm.Synonym.YES,
                        IndexForm.Phonetic.YES, IndexForm.PhoneticFirstLetter.NO, IndexForm.Pretreatment.YES),
                new BoostedFieldFunction(8, boost, fieldName));
    }

    public String getSettingPath() {
        return super.getAsString(SETTING_PATH);
    }

    public String getSettingSummary() {
        return super.getAsString(SETTING_SUMMARY);
    }

    public SettingItem setSettingPath(String settingPath) {
        super.put(SETTING_PATH, settingPath);
        return this;
    }

    public SettingItem setSettingSummary(String settingSummary) {
        super.put(SETTING_SUMMARY, settingSummary);
        return this;
    }
}
