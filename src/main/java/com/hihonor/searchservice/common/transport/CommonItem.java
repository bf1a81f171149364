/*
 * Defines a search document type and the index schema of its common fields, built from the
 * smartsearch index library's field forms. getCommonSchema assembles the field list. Many of its
 * searchable text and date forms come from the public set*Form factories, which pair storage,
 * search and sort flags with linguistic support options and a function that fills a
 * FormQueryBuilder with clauses. Each text family has private body methods that configure one
 * clause apiece and a combining method that chains them. The getOversea* methods apply the same
 * functions to a new builder with language recognition on and build a Query at once.
 */
package com.hihonor.searchservice.common.transport;

import static com.hihonor.smartsearch.dev.index.IndexForm.IndexSupport.support;

import com.hihonor.smartsearch.dev.index.DateIndexForm;
import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.IndexForm.CaseInsensitive;
import com.hihonor.smartsearch.dev.index.IndexForm.FormQueryBuilder;
import com.hihonor.smartsearch.dev.index.IndexForm.Homonym;
import com.hihonor.smartsearch.dev.index.IndexForm.Phonetic;
import com.hihonor.smartsearch.dev.index.IndexForm.PhoneticFirstLetter;
import com.hihonor.smartsearch.dev.index.IndexForm.Pretreatment;
import com.hihonor.smartsearch.dev.index.IndexForm.Search;
import com.hihonor.smartsearch.dev.index.IndexForm.Sort;
import com.hihonor.smartsearch.dev.index.IndexForm.Store;
import com.hihonor.smartsearch.dev.index.IndexForm.Synonym;
import com.hihonor.smartsearch.dev.index.LongFieldForm;
import com.hihonor.smartsearch.dev.index.NestedFieldForm;
import com.hihonor.smartsearch.dev.index.PrimaryKeyFieldForm;
import com.hihonor.smartsearch.dev.index.SortedFieldForm;
import com.hihonor.smartsearch.dev.index.StoreFieldForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.index.TextFieldForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchPhraseQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.Operator;
import com.hihonor.smartsearch.dev.querydsl.PrefixQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.RangeQuery;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class CommonItem extends CommonSchema<CommonItem> {
    // Fields
    public static final String TITLE = "title";
    /**
     * Each constant is an index field name. getCommonSchema passes these strings straight to the
     * field forms, so changing a value renames the field in the schema it returns.
     */
    public static final String SUB_TITLE = "subTitle";
    public static final String CONTENT = "content";
    public static final String URL = "url";
    public static final String APP_NAME_SYNONYM = "app_name_synonym";
    /**
     * The category term clause in categoryTermQueryBody spells this name as the literal
     * "category". Changing only this constant would leave that clause pointing at the old name.
     */
    public static final String CATEGORY = "category";
    public static final String ALTERNATE_NAME = "alternateName";
    public static final String DOMAIN = "domain";
    public static final String DATE_CREATE = "dateCreate";
    public static final String DESCRIPTION = "description";
    public static final String THUMBNAIL_URL = "thumbnailUrl";
    public static final String THUMBNAIL_DATA = "thumbnailData";
    public static final String DARK_MODE_ICON = "darkModeIcon";
    public static final String PACKAGE_NAME = "pkgname";
    public static final String ATTACHMENT_INFO = "attachmentInfo";
    public static final String ATTACHMENT_SIZE = "attachmentSize";
    public static final String ATTACHMENT_NAME = "attachmentName";
    public static final String ATTACHMENT_ORIGINAL_NAME = "attachmentOriginalName";
    public static final String ATTACHMENT_URI = "attachmentUri";
    public static final String ATTACHMENT_MD5 = "attachmentMd5";
    public static final String IS_VISIBLE = "is_visible";
    public static final String POTENTIAL_ACTION = "potentialAction";
    public static final String DOMAIN_NAME = "domainName";
    public static final String KEYWORDS = "keywords";
    public static final String VALIDATE_URL = "validate_url";
    public static final String CONTENT_TYPE = "contentType";
    public static final String IDENTIFIER = "identifier";
    public static final String KEYWORDS_PROB = "keywordsProb";
    public static final String MODIFY_DATE = "modify_date";
    public static final String USER_ID = "user_id";
    public static final String DATE_CREATE_DISPLAY = "dateCreateDisplay";

    public static final String CONVERSATION_ID = "conversationId";
    public static final String EXTENSION_FIELD_FIRST = "extensionFieldFirst";
    public static final String EXTENSION_FIELD_SECOND = "extensionFieldSecond";
    public static final String SOURCE_SIMPLE = "source_simple";

    public static final String SEGMENT = "segments";
    public static final String VECTOR = "vector";
    public static final String SEGMENTS_CHUNK_SUB_START = "chunkSubStart";
    public static final String SEGMENTS_CHUNK_SUB_END = "chunkSubEnd";

    private static final long serialVersionUID = 0;

    /**
     * These values are implicitly public static final constants of a nested interface, grouped
     * here as plain strings.
     */
    public interface PotentialAction {
        String CALL = "call";
        String MESSAGE = "message";
        String GUIDE = "guide";
        String POSITIONING = "positioning";
    }

    public CommonItem() {}

    /**
     * Delegates to the CommonSchema constructor. Instances are serialized through the Gson adapter
     * registered in the static block below.
     */
    public CommonItem(IndexData data) {
        super(data);
    }

    /**
     * CommonSchema is declared with CommonItem as its type argument, and this supplies the
     * matching instance of that type.
     */
    @Override
    public CommonItem self() {
        return this;
    }

    static {
        // Runs once, when the class is initialized, so the registration with GsonEx exists only
        // after something has loaded CommonItem.
        GsonEx.registerTypeAdapter(CommonItem.class, IndexData.D_SERIALIZER);
    }

    /**
     * 公共字段索引定义
     *
     * @return 索引字段列表
     */
    public static List<IndexForm> getCommonSchema() {
        // A new list is built on every call, so a caller may append its own forms without
        // affecting other callers. The order of the adds is the order of the returned schema.
        ArrayList<IndexForm> schema = new ArrayList<>();
        schema.add(new PrimaryKeyFieldForm(IDENTIFIER));
        schema.add(new StringFieldForm(CONVERSATION_ID, Store.YES, Search.NO));
        // Title, subtitle and alternate name share the short-text recipe with the
        // phonetic-first-letter flag on; only the boost differs. For example, title at 10.0 gives
        // a match clause at 9.0 (10.0 × 0.9) and prefix and phrase clauses at 10.0, while subTitle
        // at 8.0 gives 7.2 and 8.0.
        schema.add(setShortTextIndexForm(TITLE, "normalAnalyzer", true, 10.0f));
        schema.add(setShortTextIndexForm(SUB_TITLE, "normalAnalyzer", true, 8.0f));
        schema.add(new SortedFieldForm(DOMAIN));
        schema.add(new StringFieldForm(DOMAIN_NAME, Store.YES, Search.NO));
        schema.add(setShortTextIndexForm(ALTERNATE_NAME, "normalAnalyzer", true, 9.0f));
        // Keywords are stored and searchable, with pretreatment as their only support option and
        // no custom query function.
        schema.add(new StringFieldForm(KEYWORDS, Store.YES, Search.YES,
                support(Homonym.NO, Synonym.NO, Phonetic.NO, PhoneticFirstLetter.NO, Pretreatment.YES), Sort.NO));
        // Category gets a custom query function that adds a single term clause. That clause takes
        // its field name from a literal, not from this form.
        IndexForm categoryForm = new StringFieldForm(CATEGORY, Store.YES, Search.YES,
                support(Homonym.YES, Synonym.NO, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES), Sort.NO,
                formQueryBuilder -> categoryQueryBody(formQueryBuilder));
        // Case-insensitive original matching is set after construction, the same step the
        // short-text factories take on their forms.
        categoryForm.setOriginal(CaseInsensitive.YES);
        schema.add(categoryForm);
        // Content type is stored and sortable but not searched, with no linguistic support.
        schema.add(new StringFieldForm(CONTENT_TYPE, Store.YES, Search.NO, IndexForm.IndexSupport.supportNone(),
                Sort.YES));
        // dateCreate and modify_date are searchable and sortable date fields whose query function
        // adds one date range clause.
        schema.add(setDateIndexForm(DATE_CREATE, Search.YES, Sort.YES));
        // Description uses the long-text recipe at boost 7.0, which gives a prefix clause and a
        // phrase clause but no match clause.
        schema.add(setLongTextIndexForm(DESCRIPTION, "normalAnalyzer", 7.0f));
        // Content has homonym and synonym support off. setContentFieldForm also disables fetching
        // for it and caps its indexed length.
        schema.add(setContentFieldForm(CONTENT, Homonym.NO, Synonym.NO, 7.0f));
        // The store-only forms that follow keep their values for retrieval; no search or sort
        // setting is passed for them here.
        schema.add(new StoreFieldForm(KEYWORDS_PROB));
        schema.add(new StoreFieldForm(THUMBNAIL_URL));
        schema.add(new StoreFieldForm(THUMBNAIL_DATA));
        schema.add(new StoreFieldForm(DARK_MODE_ICON));
        schema.add(new StoreFieldForm(USER_ID));
        schema.add(new StoreFieldForm(URL));
        schema.add(new StoreFieldForm(VALIDATE_URL));
        schema.add(new StringFieldForm(IS_VISIBLE, Store.YES, Search.NO));
        schema.add(new StoreFieldForm(POTENTIAL_ACTION));
        // Both extension fields are stored but set to noFetch, the same fetch config that
        // setContentFieldForm applies to content.
        IndexForm extensionFirst = new StoreFieldForm(EXTENSION_FIELD_FIRST);
        extensionFirst.setFetch(IndexForm.FetchConfig.noFetch());
        schema.add(extensionFirst);
        IndexForm extensionSecond = new StoreFieldForm(EXTENSION_FIELD_SECOND);
        extensionSecond.setFetch(IndexForm.FetchConfig.noFetch());
        schema.add(extensionSecond);
        schema.add(new StoreFieldForm(DATE_CREATE_DISPLAY));
        // source_simple is a stored text field with Search.NO and no query function, but with
        // homonym and phonetic support declared.
        schema.add(new TextFieldForm(SOURCE_SIMPLE, Store.YES, Search.NO, Sort.NO, "normalAnalyzer",
                support(Homonym.YES, Synonym.NO, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.NO)));
        schema.add(setDateIndexForm(MODIFY_DATE, Search.YES, Sort.YES));
        // Attachment subfields are collected in a separate list and wrapped in a single nested
        // form under attachmentInfo. They therefore describe the elements of that nested value,
        // not top-level fields.
        ArrayList<IndexForm> attachmentForms = new ArrayList<>();
        // The attachment name uses the two-argument hidden-text factory, so its phrase clause has
        // language recognition off.
        attachmentForms.add(setShortHideTextForm(ATTACHMENT_NAME, Sort.NO));
        attachmentForms.add(new LongFieldForm(ATTACHMENT_SIZE, Search.NO));
        attachmentForms.add(new StoreFieldForm(ATTACHMENT_URI));
        attachmentForms.add(new StringFieldForm(ATTACHMENT_ORIGINAL_NAME, Store.YES, Search.NO));
        attachmentForms.add(new StringFieldForm(ATTACHMENT_MD5, Store.YES, Search.NO));
        // No constant exists for mimeType, so its name is written as a literal.
        attachmentForms.add(new StringFieldForm("mimeType", Store.YES, Search.NO,
                IndexForm.IndexSupport.supportNone(), Sort.YES));
        schema.add(new NestedFieldForm(ATTACHMENT_INFO, attachmentForms));
        return schema;
    }

    /**
     * 长文本索引配置
     *
     * @param fieldName   fieldName
     * @param analyzer    analyzer名称
     * @param boostWeight 权重
     * @return TextFieldForm
     */
    public static TextFieldForm setLongTextIndexForm(String fieldName, String analyzer, float boostWeight) {
        // Defaults to Sort.NO and Search.YES, then delegates to the five-argument overload, which
        // builds the form.
        return setLongTextIndexForm(fieldName, analyzer, Sort.NO, boostWeight, IndexForm.Search.YES);
    }

    /**
     * 长文本索引配置
     *
     * @param fieldName   fieldName
     * @param analyzer    analyzer名称
     * @param search      search
     * @param boostWeight 权重
     * @return TextFieldForm
     */
    public static TextFieldForm setLongTextIndexForm(String fieldName, String analyzer, IndexForm.Search search,
                                                     float boostWeight) {
        // Works like the overload above but uses the caller's Search setting; Sort stays NO.
        return setLongTextIndexForm(fieldName, analyzer, Sort.NO, boostWeight, search);
    }

    /**
     * 长文本索引配置
     *
     * @param fieldName   fieldName
     * @param analyzer    analyzer名称
     * @param sort        排序方式
     * @param boostWeight 权重
     * @return TextFieldForm
     */
    public static TextFieldForm setLongTextIndexForm(String fieldName, String analyzer, Sort sort,
                                                     float boostWeight) {
        // Keeps Search.YES and passes the caller's sort through.
        return setLongTextIndexForm(fieldName, analyzer, sort, boostWeight, IndexForm.Search.YES);
    }

    /**
     * 短文本索引配置
     *
     * @param fieldName   field名称
     * @param analyzer    分词器
     * @param contains    用于phoneticFirstLetter匹配
     * @param boostWeight weight
     * @return TextFieldForm
     */
    public static TextFieldForm setShortTextIndexForm(String fieldName, String analyzer, boolean contains,
                                                      float boostWeight) {
        // Defaults to Sort.NO, and the call chain continues down to the six-argument overload.
        return setShortTextIndexForm(fieldName, analyzer, contains, Sort.NO, boostWeight);
    }

    /**
     * 短文本索引配置
     *
     * @param fieldName   field名称
     * @param analyzer    分词器
     * @param contains    用于phoneticFirstLetter匹配
     * @param sort        排序方式
     * @param boostWeight 权重
     * @return TextFieldForm
     */
    public static TextFieldForm setShortTextIndexForm(String fieldName, String analyzer, boolean contains,
                                                      Sort sort, float boostWeight) {
        // Passes true for delWhiteSpace, so default short-text fields get synonym matching and a
        // term clause.
        return setShortTextIndexForm(fieldName, analyzer, contains, sort, boostWeight, true);
    }

    /**
     * 短文本索引配置
     *
     * @param fieldName   field名称
     * @param analyzer    分词器
     * @param contains    用于phoneticFirstLetter匹配
     * @param sort        排序方式
     * @param boostWeight 权重
     * @param delWhiteSpace 是否启用同义词匹配及term查询
     * @return TextFieldForm
     */
    public static TextFieldForm setShortTextIndexForm(String fieldName, String analyzer, boolean contains,
                                                      Sort sort, float boostWeight, boolean delWhiteSpace) {
        // All five support options are on. The lambda captures the boost, flags and field name
        // when the form is built. delWhiteSpace arrives in shortTextQueryBody as its synonym flag,
        // and contains arrives as its phoneticFirstLetter flag.
        TextFieldForm res = new TextFieldForm(fieldName, Store.YES, Search.YES, sort, analyzer,
                support(Homonym.YES, Synonym.YES, Phonetic.YES, PhoneticFirstLetter.YES, Pretreatment.YES),
                formQueryBuilder -> shortTextQueryBody(boostWeight, delWhiteSpace, fieldName, contains,
                        formQueryBuilder));
        // The original text is marked case-insensitive after construction, because the constructor
        // takes no such argument.
        res.setOriginal(CaseInsensitive.YES);
        return res;
    }

    /**
     * Builds a match clause that requires every term (Operator.And), at 90 percent of the field
     * boost. For example, 10.0 becomes 9.0, which is below the prefix and phrase clauses that use
     * the full boost.
     */
    public static ObjectBuilder shortTextMatchQueryBody(float boost, boolean synonym, String fieldName,
                                                         MatchQuery.Builder qb) {
        return qb.boost(boost * 0.9f).operator(Operator.And).synonym(synonym).field(fieldName);
    }

    /**
     * Prefix clause at the full boost, with pretreatment, phonetic and original matching on and
     * case ignored.
     */
    private static ObjectBuilder shortTextPrefixQueryBody(float boost, String fieldName, PrefixQuery.Builder qb) {
        return qb.boost(boost).pretreatment(true).phonetic(true).original(true).isCaseInsensitive(true)
                .field(fieldName);
    }

    /**
     * Exact phrase clause (slop 0) without source-field matching. Phonetic first-letter matching
     * follows the caller's flag.
     */
    public static ObjectBuilder shortTextMatchPhraseQueryBody(float boost, String fieldName,
                                                               boolean phoneticFirstLetter,
                                                               MatchPhraseQuery.Builder qb) {
        return qb.slop(0).boost(boost).field(fieldName).sourceField(false).phoneticFirstLetter(phoneticFirstLetter);
    }

    /**
     * A second phrase clause for the same field. It uses the standard analyzer and adds homonym
     * and phonetic matching. Both phrase clauses carry the full boost.
     */
    public static ObjectBuilder shortTextStandardMatchPhraseQueryBody(float boost, String fieldName,
                                                                       boolean phoneticFirstLetter,
                                                                       MatchPhraseQuery.Builder qb) {
        return qb.slop(0).boost(boost).field(fieldName).sourceField(false).standard(true).homonym(true)
                .phoneticFirstLetter(phoneticFirstLetter).phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Term clause with synonyms and pretreatment on. It sets no boost.
     */
    private static ObjectBuilder shortTextTermQueryBody(String fieldName, TermQuery.Builder qb) {
        return qb.synonym(true).sourceField(false).field(fieldName).pretreatment(true);
    }

    /**
     * Contains clause limited to non-Chinese input.
     */
    private static ObjectBuilder shortTextContainsQueryBody(String fieldName, ContainsQuery.Builder qb) {
        return qb.field(fieldName).support(ContainsQuery.Support.NOT_CHINESE);
    }

    /**
     * Adds the short-text clauses in a fixed order: match, prefix, then two phrase clauses. The
     * synonym flag does two jobs: it sets the match clause's synonym option and decides whether a
     * term clause is added. Passing false, as in setShortTextIndexForm(..., false), gives neither
     * synonyms nor a term clause.
     */
    private static ObjectBuilder shortTextQueryBody(float boost, boolean synonym, String fieldName,
                                                    boolean phoneticFirstLetter,
                                                    FormQueryBuilder formQueryBuilder) {
        formQueryBuilder.match(qb -> shortTextMatchQueryBody(boost, synonym, fieldName, qb))
                .prefix(qb -> shortTextPrefixQueryBody(boost, fieldName, qb))
                .matchPhrase(qb -> shortTextMatchPhraseQueryBody(boost, fieldName, phoneticFirstLetter, qb))
                .matchPhrase(qb -> shortTextStandardMatchPhraseQueryBody(boost, fieldName, phoneticFirstLetter,
                        qb));
        if (synonym) {
            formQueryBuilder.term(qb -> shortTextTermQueryBody(fieldName, qb));
        }
        // This is an exact, case-sensitive name comparison. Only a field named app_name gets the
        // contains clause, so title, subTitle and alternateName from getCommonSchema do not
        // receive one.
        if (fieldName.equals("app_name")) {
            formQueryBuilder.contains(qb -> shortTextContainsQueryBody(fieldName, qb));
        }
        // Returns the same builder it was given, now holding the added clauses.
        return formQueryBuilder;
    }

    /**
     * 长文本索引配置
     *
     * @param fieldName       field名称
     * @param analyzerName    分词器
     * @param sort            排序方式
     * @param boostWeight     权重
     * @param contentShowMode search
     * @return TextFieldForm
     */
    public static TextFieldForm setLongTextIndexForm(String fieldName, String analyzerName, Sort sort,
                                                     float boostWeight, IndexForm.Search contentShowMode) {
        // The last parameter fills the Search slot of the form. Homonym, synonym and phonetic
        // support are on and phonetic first letter is off. The query always passes false for
        // language recognition.
        return new TextFieldForm(fieldName, Store.YES, contentShowMode, sort, analyzerName,
                support(Homonym.YES, Synonym.YES,
                        Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES),
                getLongTextIndexQuery(fieldName, boostWeight, false));
    }

    /**
     * Wraps longTextQueryBody in a reusable function. The boolean ends up as the
     * languageRecognition setting on the phrase clause.
     */
    public static Function<FormQueryBuilder, ObjectBuilder<Query>> getLongTextIndexQuery(String key,
                                                                                         float boost, boolean useHonorMatchCounts) {
        return formQueryBuilder -> longTextQueryBody(boost, key, useHonorMatchCounts, formQueryBuilder);
    }

    /**
     * Prefix clause at the full boost, case-insensitive and with pretreatment.
     */
    private static ObjectBuilder longTextPrefixQueryBody(float boost, String fieldName, PrefixQuery.Builder qb) {
        return qb.boost(boost).field(fieldName).isCaseInsensitive(true).pretreatment(true);
    }

    /**
     * Exact phrase clause through the standard analyzer with phonetic matching.
     * languageRecognition follows the highlight argument.
     */
    public static ObjectBuilder longTextMatchPhraseQueryBody(float boost, String fieldName, boolean highlight,
                                                              MatchPhraseQuery.Builder qb) {
        return qb.slop(0).boost(boost).field(fieldName).sourceField(false).standard(true)
                .languageRecognition(highlight).phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Adds only a prefix clause and a phrase clause, with no match or term clause, both at the
     * same boost.
     */
    public static ObjectBuilder longTextQueryBody(float boost, String fieldName, boolean useHonorMatchCounts,
                                                   FormQueryBuilder formQueryBuilder) {
        return formQueryBuilder.prefix(qb -> longTextPrefixQueryBody(boost, fieldName, qb))
                .matchPhrase(qb -> longTextMatchPhraseQueryBody(boost, fieldName, useHonorMatchCounts, qb));
    }

    /**
     * Builds a finished Query at once: a new FormQueryBuilder for the field, the long-text clauses
     * with language recognition on, then build().
     */
    public static Query getOverseaLongTextIndexQuery(String fieldName, float boost) {
        return getLongTextIndexQuery(fieldName, boost, true).apply(new FormQueryBuilder(fieldName)).build();
    }

    /**
     * Similar to the long-text form, but with homonym and synonym support off and no boost on
     * either clause.
     */
    public static TextFieldForm setLongHideTextForm(String fieldName, Sort sort) {
        return new TextFieldForm(fieldName, Store.YES, Search.YES, sort, "normalAnalyzer", support(Homonym.NO,
                Synonym.NO, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES),
                formQueryBuilder -> longHideTextQueryBody(fieldName, formQueryBuilder));
    }

    private static ObjectBuilder longHidePrefixQueryBody(String fieldName, PrefixQuery.Builder qb) {
        return qb.field(fieldName).isCaseInsensitive(true).pretreatment(true);
    }

    private static ObjectBuilder longHideMatchPhraseQueryBody(String fieldName, MatchPhraseQuery.Builder qb) {
        return qb.slop(0).field(fieldName).sourceField(false).standard(true)
                .phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Chains a prefix clause and then a phrase clause. Unlike longTextQueryBody, neither clause
     * sets a boost.
     */
    private static ObjectBuilder longHideTextQueryBody(String fieldName, FormQueryBuilder formQueryBuilder) {
        return formQueryBuilder.prefix(qb -> longHidePrefixQueryBody(fieldName, qb))
                .matchPhrase(qb -> longHideMatchPhraseQueryBody(fieldName, qb));
    }

    /**
     * 人名文本索引配置
     *
     * @param fieldName   field名称
     * @param analyzer    分词器
     * @param sort        排序方式
     * @param boostWeight 权重
     * @return TextFieldForm
     */
    public static TextFieldForm setPeopleNameIndexForm(String fieldName, String analyzer, Sort sort, float boostWeight) {
        // People-name fields turn homonym and phonetic first letter off but keep synonyms. Match
        // and term are the only clauses added.
        TextFieldForm res = new TextFieldForm(fieldName, Store.YES, Search.YES, sort, analyzer,
                support(Homonym.NO, Synonym.YES, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES),
                formQueryBuilder -> peopleNameQueryBody(boostWeight, fieldName, formQueryBuilder));
        res.setOriginal(CaseInsensitive.YES);
        return res;
    }

    /**
     * Uses the same settings as the short-text term clause: synonyms and pretreatment on, no
     * source field.
     */
    private static ObjectBuilder peopleNameTermQueryBody(String field, TermQuery.Builder builder) {
        return builder.synonym(true).sourceField(false).field(field).pretreatment(true);
    }

    /**
     * Match clause with synonyms always on, at 90 percent of the boost; for example, 5.0 becomes
     * 4.5.
     */
    private static ObjectBuilder peopleNameMatchQueryBody(float boost, String field, MatchQuery.Builder builder) {
        return builder.boost(boost * 0.9f).operator(Operator.And).synonym(true).field(field);
    }

    /**
     * Adds a match clause and then a term clause, both unconditionally. The term clause has no
     * boost.
     */
    private static ObjectBuilder peopleNameQueryBody(float boost, String fieldName,
                                                     FormQueryBuilder formQueryBuilder) {
        formQueryBuilder.match(qb -> peopleNameMatchQueryBody(boost, fieldName, qb));
        formQueryBuilder.term(qb -> peopleNameTermQueryBody(fieldName, qb));
        return formQueryBuilder;
    }

    /**
     * 短标签文本索引配置
     *
     * @param fieldName   field名称
     * @param analyzer    分词器
     * @param sort        排序方式
     * @param boostWeight 权重
     * @param contains    是否启用同义词匹配及term查询
     * @return TextFieldForm
     */
    public static TextFieldForm setShortLabelTextForm(String fieldName, String analyzer, Sort sort,
                                                      float boostWeight, boolean contains) {
        // contains is passed on as the synonym switch, so it controls synonym matching and the
        // term clause, not a contains clause. The false that follows turns language recognition
        // off.
        TextFieldForm res = new TextFieldForm(fieldName, Store.YES, Search.YES, sort, analyzer,
                support(Homonym.YES, Synonym.YES, Phonetic.YES, PhoneticFirstLetter.YES, Pretreatment.YES),
                getShortLabelTextQuery(fieldName, boostWeight, contains, false));
        res.setOriginal(CaseInsensitive.YES);
        return res;
    }

    /**
     * The parameter names change on the way down: contains becomes enableSynonym, and the last
     * boolean becomes needHighlight in buildShortLabelTextQueryBody.
     */
    public static Function<FormQueryBuilder, ObjectBuilder<Query>> getShortLabelTextQuery(String fieldName,
                                                                                          float boost, boolean contains, boolean useHonorMatchCounts) {
        return formQueryBuilder -> buildShortLabelTextQueryBody(boost, contains, fieldName, useHonorMatchCounts,
                formQueryBuilder);
    }

    /**
     * Uses the same settings as shortTextMatchQueryBody: all terms required and a boost of 0.9
     * times the field boost.
     */
    public static ObjectBuilder shortLabelMatchQueryBody(float boost, boolean synonym, String fieldName,
                                                          MatchQuery.Builder qb) {
        return qb.boost(boost * 0.9f).operator(Operator.And).synonym(synonym).field(fieldName);
    }

    /**
     * The only phrase clause for short labels. It uses the standard analyzer with phonetic
     * matching, and languageRecognition comes from the highlight flag.
     */
    public static ObjectBuilder shortLabelMatchPhraseQueryBody(float boost, String fieldName, boolean highlight,
                                                                MatchPhraseQuery.Builder qb) {
        return qb.slop(0).boost(boost).field(fieldName).sourceField(false)
                .languageRecognition(highlight).standard(true).phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Synonyms are always on here. The parameter named synonym actually sets languageRecognition,
     * and it receives needHighlight from the caller.
     */
    private static ObjectBuilder shortLabelTermQueryBody(boolean synonym, String fieldName,
                                                         TermQuery.Builder termQueryBuilder) {
        return termQueryBuilder.synonym(true).languageRecognition(synonym).sourceField(false).field(fieldName)
                .pretreatment(true);
    }

    /**
     * Contains clause restricted to numeric input, while the short-text variant handles
     * non-Chinese input.
     */
    private static ObjectBuilder shortLabelContainsQueryBody(String fieldName, ContainsQuery.Builder qb) {
        return qb.field(fieldName).support(ContainsQuery.Support.NUMBER_ONLY);
    }

    /**
     * Prefix clause like the short-text one but without phonetic matching.
     */
    private static ObjectBuilder shortLabelPrefixQueryBody(float boost, String fieldName, PrefixQuery.Builder qb) {
        return qb.boost(boost).field(fieldName).original(true).isCaseInsensitive(true).pretreatment(true);
    }

    /**
     * Adds match, prefix and phrase clauses, then a term clause only when enableSynonym is true,
     * and a contains clause only for the field named app_name. For example, enableSynonym false on
     * a field named title gives three clauses.
     */
    private static FormQueryBuilder buildShortLabelTextQueryBody(float boost,
                                                                 boolean enableSynonym, String fieldName, boolean needHighlight,
                                                                 FormQueryBuilder formQueryBuilder) {
        formQueryBuilder.match(qb -> shortLabelMatchQueryBody(boost, enableSynonym, fieldName, qb))
                .prefix(qb -> shortLabelPrefixQueryBody(boost, fieldName, qb)).matchPhrase(
                        qb -> shortLabelMatchPhraseQueryBody(boost, fieldName, needHighlight, qb));
        if (enableSynonym) {
            formQueryBuilder.term(qb -> shortLabelTermQueryBody(needHighlight, fieldName, qb));
        }
        if (fieldName.equals("app_name")) {
            formQueryBuilder.contains(qb -> shortLabelContainsQueryBody(fieldName, qb));
        }
        return formQueryBuilder;
    }

    /**
     * Builds the same clause set with language recognition on for both the phrase clause and the
     * term clause, and turns it into a Query at once.
     */
    public static Query getOverseaShortLabelTextQuery(String fieldName, float boost, boolean contains) {
        return getShortLabelTextQuery(fieldName, boost, contains, true)
                .apply(new FormQueryBuilder(fieldName)).build();
    }

    /**
     * The fuzzy flag is passed through as honorToken and sets languageRecognition on the phrase
     * clause only.
     */
    public static Function<FormQueryBuilder, ObjectBuilder<Query>> getShortHideTextQuery(boolean fuzzy,
                                                                                         String fieldName) {
        return formQueryBuilder -> shortHideLanguageQueryBody(fieldName, fuzzy, formQueryBuilder);
    }

    /**
     * Phonetic, case-insensitive prefix clause with pretreatment. shortHideOriginalPrefixQueryBody
     * applies the same settings.
     */
    private static ObjectBuilder shortHideTextPrefixQueryBody(String fieldName, PrefixQuery.Builder qb) {
        return qb.phonetic(true).isCaseInsensitive(true).field(fieldName).pretreatment(true);
    }

    private static ObjectBuilder shortHideOriginalPrefixQueryBody(String fieldName, PrefixQuery.Builder qb) {
        return qb.phonetic(true).isCaseInsensitive(true).field(fieldName).pretreatment(true);
    }

    private static ObjectBuilder shortHideMatchPhraseQueryBody(String fieldName, MatchPhraseQuery.Builder qb) {
        return qb.slop(0).field(fieldName).sourceField(false).standard(true)
                .phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Chains match, prefix and phrase clauses for hidden text. None of the three sets a boost.
     */
    private static ObjectBuilder shortHideLanguageQueryBody(String fieldName, boolean honorToken,
                                                            FormQueryBuilder formQueryBuilder) {
        return formQueryBuilder.match(qb -> shortHideOperatorMatchQueryBody(fieldName, qb))
                .prefix(qb -> shortHideTextPrefixQueryBody(fieldName, qb))
                .matchPhrase(qb -> shortHideLanguageMatchPhraseQueryBody(fieldName, honorToken, qb));
    }

    private static ObjectBuilder shortHideLanguageMatchPhraseQueryBody(String fieldName, boolean honorToken,
                                                                       MatchPhraseQuery.Builder qb) {
        return qb.slop(0).field(fieldName).languageRecognition(honorToken).sourceField(false)
                .standard(true).phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Match clause that requires all terms, with no synonym, phonetic or boost option.
     */
    private static ObjectBuilder shortHideOperatorMatchQueryBody(String fieldName, MatchQuery.Builder qb) {
        return qb.operator(Operator.And).field(fieldName);
    }

    private static ObjectBuilder shortHideOperatorQueryBody(String fieldName, MatchQuery.Builder qb) {
        return qb.operator(Operator.And).field(fieldName);
    }

    /**
     * Used by the three-argument setShortHideTextForm. It differs from shortHideLanguageQueryBody
     * only in that its phrase clause never sets languageRecognition.
     */
    private static ObjectBuilder shortHideTextQueryBody(String fieldName, FormQueryBuilder formQueryBuilder) {
        return formQueryBuilder.match(qb -> shortHideOperatorQueryBody(fieldName, qb))
                .prefix(qb -> shortHideOriginalPrefixQueryBody(fieldName, qb))
                .matchPhrase(qb -> shortHideMatchPhraseQueryBody(fieldName, qb));
    }

    /**
     * The phrase settings are the same as those of the hidden-text phrase clause.
     */
    private static ObjectBuilder shortOriginalMatchPhraseQueryBody(String fieldName, MatchPhraseQuery.Builder qb) {
        return qb.slop(0).field(fieldName).sourceField(false).standard(true).phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Prefix clause without pretreatment, unlike the other prefix clauses in this class.
     */
    private static ObjectBuilder shortOriginalPrefixQueryBody(String fieldName, PrefixQuery.Builder qb) {
        return qb.phonetic(true).isCaseInsensitive(true).field(fieldName);
    }

    /**
     * Match clause that requires all terms, with phonetic matching on.
     */
    private static ObjectBuilder shortOriginalMatchQueryBody(String fieldName, MatchQuery.Builder qb) {
        return qb.operator(Operator.And).phonetic(true).field(fieldName);
    }

    private static ObjectBuilder shortOriginalTextQueryBody(String fieldName, FormQueryBuilder builder) {
        return builder.match(qb -> shortOriginalMatchQueryBody(fieldName, qb))
                .prefix(qb -> shortOriginalPrefixQueryBody(fieldName, qb))
                .matchPhrase(qb -> shortOriginalMatchPhraseQueryBody(fieldName, qb));
    }

    /**
     * 短隐藏文本索引配置
     *
     * @param fieldName 字段名称
     * @param sort      排序方式
     * @return TextFieldForm
     */
    public static TextFieldForm setShortHideTextForm(String fieldName, Sort sort) {
        // Uses the language-aware hidden-text query with fuzzy false, so its phrase clause has
        // language recognition off.
        return new TextFieldForm(fieldName, Store.YES, Search.YES, sort, "normalAnalyzer",
                support(Homonym.NO, Synonym.NO, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES),
                getShortHideTextQuery(false, fieldName));
    }

    /**
     * 短隐藏文本索引配置
     *
     * @param fieldName 字段名称
     * @param sort      排序方式
     * @param search    search
     * @return TextFieldForm
     */
    public static TextFieldForm setShortHideTextForm(String fieldName, Sort sort,
                                                     IndexForm.Search search) {
        // Unlike the two-argument overload, the caller chooses the search setting and the query
        // comes from shortHideTextQueryBody.
        return new TextFieldForm(fieldName, Store.YES, search, sort, "normalAnalyzer", support(Homonym.NO,
                Synonym.NO, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES),
                formQueryBuilder -> shortHideTextQueryBody(fieldName, formQueryBuilder));
    }

    /**
     * Passes fuzzy true, which turns language recognition on for the phrase clause, and builds the
     * Query at once.
     */
    public static Query getOverseaShortHideTextQuery(String fieldName) {
        return getShortHideTextQuery(true, fieldName).apply(new FormQueryBuilder(fieldName)).build();
    }

    /**
     * 短原文文本索引配置
     *
     * @param fieldName 字段名称
     * @param sort   排序方式
     * @return TextFieldForm
     */
    public static TextFieldForm setShortOriginalTextForm(String fieldName, Sort sort) {
        // Only phonetic and pretreatment support are on. The query chains match, prefix and phrase
        // clauses with phonetic options and no boosts.
        TextFieldForm shortOriginalTextForm = new TextFieldForm(fieldName, Store.YES, Search.YES, sort,
                "normalAnalyzer",
                support(Homonym.NO, Synonym.NO, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES),
                formQueryBuilder -> shortOriginalTextQueryBody(fieldName, formQueryBuilder));
        // Set after construction, as the other case-insensitive factories do.
        shortOriginalTextForm.setOriginal(CaseInsensitive.YES);
        return shortOriginalTextForm;
    }

    /**
     * Exposes the category query to other callers. Whatever builder it is given, its term clause
     * targets the field "category".
     */
    public static ObjectBuilder commonSchemaTermQuery(FormQueryBuilder formQueryBuilder) {
        return categoryQueryBody(formQueryBuilder);
    }

    /**
     * Configures the caller's term builder with the category settings, including the fixed field
     * name.
     */
    public static ObjectBuilder categoryTermQuery(TermQuery.Builder termQueryBuilder) {
        return categoryTermQueryBody(termQueryBuilder);
    }

    /**
     * Phonetic, homonym and original matching with pretreatment. The field name is the literal
     * "category", which equals the value of CATEGORY.
     */
    private static ObjectBuilder categoryTermQueryBody(TermQuery.Builder termQueryBuilder) {
        return termQueryBuilder.phonetic(true).homonym(true).original(true).field("category")
                .pretreatment(true);
    }

    private static ObjectBuilder categoryQueryBody(FormQueryBuilder formQueryBuilder) {
        return formQueryBuilder.term(qb -> categoryTermQueryBody(qb));
    }

    /**
     * content信息摘要
     * @param fieldName     字段名称
     * @param homonym 同音
     * @param synonym 同义词
     * @param boostWeight 权重
     * @return TextFieldForm
     */
    public static TextFieldForm setContentFieldForm(String fieldName, Homonym homonym, Synonym synonym,
                                                    float boostWeight) {
        // The form gets a prefix clause and a phrase clause at the given boost. It is not fetched,
        // uses only the standard analyzer, and has its index length capped at 100000.
        TextFieldForm res = new TextFieldForm(fieldName, Store.YES, Search.YES, Sort.NO, "normalAnalyzer",
                support(homonym, synonym, Phonetic.YES, PhoneticFirstLetter.NO, Pretreatment.YES),
                formQueryBuilder -> contentQueryBody(boostWeight, fieldName, formQueryBuilder));
        res.setFetch(IndexForm.FetchConfig.noFetch());
        res.setOnlyStandardAnalyzer(true);
        res.setMaxIndexLength(100000);
        return res;
    }

    /**
     * content信息摘要
     * @param fieldName     字段名称
     * @param homonym 同音
     * @param synonym 同义词
     * @param boostWeight 权重
     * @return TextFieldForm
     */
    public static TextFieldForm setNestContentFieldForm(String fieldName, Homonym homonym, Synonym synonym,
                                                        float boostWeight) {
        // Reuses setContentFieldForm and then replaces its fetch config with fullFetch. This must
        // come after the call, because setContentFieldForm sets noFetch.
        TextFieldForm res = setContentFieldForm(fieldName, homonym, synonym, boostWeight);
        res.setFetch(IndexForm.FetchConfig.fullFetch());
        return res;
    }


    /**
     * Prefix clause on the standard analysis without source-field matching, case-insensitive and
     * with pretreatment.
     */
    private static ObjectBuilder contentPrefixQueryBody(float boost, String fieldName, PrefixQuery.Builder qb) {
        return qb.boost(boost).sourceField(false).standard(true).field(fieldName).isCaseInsensitive(true)
                .pretreatment(true);
    }

    private static ObjectBuilder contentMatchPhraseQueryBody(float boost, String fieldName, MatchPhraseQuery.Builder qb) {
        return qb.slop(0).boost(boost).field(fieldName).sourceField(false).standard(true)
                .phonetic(true).analyzer("standardAnalyzer");
    }

    /**
     * Chains a prefix clause and then a phrase clause, both at the full boost.
     */
    private static ObjectBuilder contentQueryBody(float boost, String fieldName, FormQueryBuilder formQueryBuilder) {
        return formQueryBuilder.prefix(qb -> contentPrefixQueryBody(boost, fieldName, qb))
                .matchPhrase(qb -> contentMatchPhraseQueryBody(boost, fieldName, qb));
    }
    /** 日期Date类型索引
     *
     * @param fieldName 字段名称
     * @param searched searched
     * @return DateIndexForm
     */
    public static DateIndexForm setDateIndexForm(String fieldName, Search searched) {
        // Defaults to Sort.NO.
        return setDateIndexForm(fieldName, searched, Sort.NO);
    }

    /** 日期Date类型索引
     *
     * @param fieldName 字段名称
     * @param searched searched
     * @param sort 排序方式
     * @return DateIndexForm
     */
    public static DateIndexForm setDateIndexForm(String fieldName, Search searched, Sort sort) {
        // The date form's query function adds one range clause on the same field, marked as a date
        // range.
        return new DateIndexForm(fieldName, searched, sort,
                formQueryBuilder -> dateRangeQueryBody(fieldName, formQueryBuilder));
    }

    /**
     * Adds only a range clause; dates get no term or match clause.
     */
    private static ObjectBuilder dateRangeQueryBody(String fieldName, FormQueryBuilder formQueryBuilder) {
        return formQueryBuilder.range(qb -> dateRangeBuilderQueryBody(fieldName, qb));
    }

    private static ObjectBuilder dateRangeBuilderQueryBody(String fieldName, RangeQuery.Builder qb) {
        return qb.isDate(true).field(fieldName);
    }

}
