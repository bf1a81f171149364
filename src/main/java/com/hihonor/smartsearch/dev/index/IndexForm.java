/*
 * IndexForm describes how one field is indexed: a name checked by ValidHelper at construction,
 * primary-key and searchable flags, an analyzer, and an int bit mask that the is* methods test.
 * IndexSupport turns five YES/NO feature choices into part of that mask. FetchConfig holds a fetch
 * flag and a length. FormQueryBuilder gathers per-field queries as should clauses of one bool
 * query that becomes the default query. The mask can be changed after construction by supportType,
 * unsupportedType, setOriginal and setIndexFiledTypeMask, and getAnalyzer and getDefaultQuery read
 * its tokenized bit to fill in values left unset.
 */
package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.querydsl.BoolQuery;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.querydsl.DateQuery;
import com.hihonor.smartsearch.dev.querydsl.ExistsQuery;
import com.hihonor.smartsearch.dev.querydsl.FuzzyQuery;
import com.hihonor.smartsearch.dev.querydsl.KnnQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchBoolPrefixQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchPhrasePrefixQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchPhraseQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.PrefixQuery;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.querydsl.RangeQuery;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.querydsl.TermsQuery;
import com.hihonor.smartsearch.dev.querydsl.WildcardQuery;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.TextUtils;
import com.hihonor.smartsearch.dev.util.ValidHelper;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Field settings object; every constructor funnels into the six-argument one, and cast copies one
 * instance into a fresh one.
 */
public class IndexForm implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private static final String TAG = "IndexForm";

    protected String analyzer;

    protected String copyTo;

    protected String copyToConditionReg;

    protected Query defaultQuery;

    protected String encoder;

    protected FetchConfig fetch;

    protected String indexFieldName;

    /**
     * Bits tested below: 1 indexed, 2 tokenized, 4 phonetic, 8 homonym, 0x10 synonym, 0x40
     * pretreatment, 0x80 store, 0x200 file, 0x2000 phonetic first letter, 0x8000 original, 0x10000
     * case insensitive, 0x40000 nested, 0x400000 language recognize.
     */
    protected int indexFiledTypeMask;

    protected String joinFieldName;

    protected Integer maxIndexLength;

    protected List<IndexForm> nestedIndexForms;

    /**
     * Starts false; it is only read back by its getter and copied by cast.
     */
    protected boolean onlyStandardAnalyzer = false;

    protected boolean isPrimaryKey;

    protected boolean isSearch;

    /**
     * No analyzer and no default query, so getAnalyzer and getDefaultQuery later derive both from
     * the mask.
     */
    public IndexForm(
            String indexFieldName,
            boolean isPrimaryKey,
            boolean isSearch,
            int indexFiledTypeMask) {
        this(indexFieldName, isPrimaryKey, isSearch, indexFiledTypeMask, null);
    }

    /**
     * supportNone gives a mask of 0, so this field is neither indexed nor tokenized, and with an
     * empty analyzer getAnalyzer returns "emptyAnalyzer".
     */
    public IndexForm(String indexField, boolean isSearch, String analyzer) {
        this(
                indexField,
                false,
                isSearch,
                IndexSupport.supportNone().getIndexFieldTypeMask(),
                analyzer);
    }

    public IndexForm(
            String indexFieldName, boolean isPrimaryKey, boolean isSearch, int indexFiledTypeMask,
            String analyzer) {
        this(indexFieldName, isPrimaryKey, isSearch, indexFiledTypeMask, analyzer, null);
    }

    /**
     * Same as the five-argument form with isPrimaryKey fixed to false.
     */
    public IndexForm(
            String indexFieldName,
            boolean isSearch,
            int indexFiledTypeMask,
            String analyzer) {
        this(indexFieldName, false, isSearch, indexFiledTypeMask, analyzer);
    }

    /**
     * When consumer is null, defaultQuery stays null and getDefaultQuery builds a match or term
     * query on demand instead.
     */
    public IndexForm(
            String indexFieldName,
            boolean isPrimaryKey,
            boolean isSearch,
            int indexFiledTypeMask,
            String analyzer,
            Function<FormQueryBuilder, ObjectBuilder<Query>> consumer) {
        this.indexFieldName = ValidHelper.validField(indexFieldName);
        this.isPrimaryKey = isPrimaryKey;
        this.isSearch = isSearch;
        this.analyzer = analyzer;
        if (consumer != null) {
            // The consumer gets a FormQueryBuilder bound to the field name passed in, adds
            // clauses, and the bool query it builds is stored once here.
            this.defaultQuery = consumer.apply(new FormQueryBuilder(indexFieldName)).build();
        }
        this.indexFiledTypeMask = indexFiledTypeMask;
    }

    /**
     * Used by cast, which then sets every field itself; this path skips ValidHelper.
     */
    private IndexForm() {
    }

    /**
     * setOriginal reads this to choose between bit 0x10000 (YES) and bit 0x8000 (anything else).
     */
    public static enum CaseInsensitive {
        YES,
        NO;
    }

    /**
     * Homonym, Synonym, Phonetic, PhoneticFirstLetter and Pretreatment are the inputs IndexSupport
     * turns into mask bits.
     */
    public static enum Homonym {
        YES,
        NO;
    }

    public static enum Index {
        YES,
        NO;
    }

    public static enum LanguageRecognize {
        YES,
        NO;
    }

    public static enum Phonetic {
        YES,
        NO;
    }

    public static enum PhoneticFirstLetter {
        YES,
        NO;
    }

    public static enum Pretreatment {
        YES,
        NO;
    }

    public static enum Search {
        YES,
        NO;
    }

    public static enum Sort {
        YES,
        NO;
    }

    public static enum Store {
        YES,
        NO;
    }

    public static enum Synonym {
        YES,
        NO;
    }

    /**
     * Holds five YES/NO choices and converts them to mask bits; it never sets the indexed bit 1.
     */
    public static class IndexSupport implements JsonSerializable {
        private static final long serialVersionUID = 0L;

        Homonym homonym;

        Phonetic phonetic;

        PhoneticFirstLetter phoneticFirstLetter;

        Pretreatment pretreatment;

        Synonym synonym;

        public IndexSupport(
                Homonym homonym,
                Synonym synonym,
                Phonetic phonetic,
                PhoneticFirstLetter phoneticFirstLetter,
                Pretreatment pretreatment) {
            this.homonym = homonym;
            this.synonym = synonym;
            this.phonetic = phonetic;
            this.phoneticFirstLetter = phoneticFirstLetter;
            this.pretreatment = pretreatment;
        }

        /**
         * Static factory with the same argument order as the constructor.
         */
        public static IndexSupport support(
                Homonym homonym,
                Synonym synonym,
                Phonetic phonetic,
                PhoneticFirstLetter phoneticFirstLetter,
                Pretreatment pretreatment) {
            return new IndexSupport(homonym, synonym, phonetic, phoneticFirstLetter, pretreatment);
        }

        /**
         * Every choice NO, so getIndexFieldTypeMask returns 0.
         */
        public static IndexSupport supportNone() {
            return new IndexSupport(
                    Homonym.NO,
                    Synonym.NO,
                    Phonetic.NO,
                    PhoneticFirstLetter.NO,
                    Pretreatment.NO);
        }

        /**
         * Example: homonym YES and synonym YES give 8 | 16 = 24, then the tokenized bit makes 26;
         * all NO returns 0 with no tokenized bit.
         */
        public int getIndexFieldTypeMask() {
            int supportType = 0;
            if (this.homonym == Homonym.YES) {
                supportType |= 8;
            }
            if (this.synonym == Synonym.YES) {
                supportType |= 16;
            }
            if (this.phonetic == Phonetic.YES) {
                supportType |= 4;
            }
            if (this.phoneticFirstLetter == PhoneticFirstLetter.YES) {
                supportType |= 8192;
            }
            if (this.pretreatment == Pretreatment.YES) {
                supportType |= 64;
            }
            // any extra support implies a tokenized field
            if (supportType != 0) {
                supportType |= 2;
            }
            return supportType;
        }
    }

    /**
     * Instances come only from the three factories because the constructor is private.
     */
    public static class FetchConfig implements JsonSerializable {
        private static final long serialVersionUID = 0L;

        private final boolean fetch;

        private final int len;

        private FetchConfig(boolean fetch, int len) {
            this.fetch = fetch;
            this.len = len;
        }

        public static FetchConfig fullFetch() {
            // Integer.MAX_VALUE serves as the length meaning no limit.
            return new FetchConfig(true, Integer.MAX_VALUE);
        }

        /**
         * Length 0 with the flag off.
         */
        public static FetchConfig noFetch() {
            return new FetchConfig(false, 0);
        }

        public static FetchConfig partFetch(int len) {
            // The length is stored as given, with no range check, so zero or negative values pass
            // through.
            return new FetchConfig(true, len);
        }

        public int getLen() {
            return this.len;
        }

        public boolean isFetch() {
            return this.fetch;
        }
    }

    /**
     * Query Builder for defaultQuery of IndexForm
     */
    public static class FormQueryBuilder implements ObjectBuilder<Query> {

        /**
         * Accumulates one should clause per call to the methods below; it is never reset, so
         * clauses from every call stay in it.
         */
        private final BoolQuery.Builder boolQuery;

        private final String field;

        /**
         * Each clause builder below is created with this field already set, so callers only supply
         * the other options.
         */
        public FormQueryBuilder(String field) {
            this.field = field;
            this.boolQuery = new BoolQuery.Builder();
        }

        @Override
        public Query build() {
            // Wraps the whole bool query in a Query; if no method was called, the bool query has
            // no clauses.
            return Query.of(qb -> qb.bool(boolQuery.build()));
        }

        public FormQueryBuilder contains(
                Function<ContainsQuery.Builder, ObjectBuilder<ContainsQuery>> consumer) {
            // Same pattern for every method below: preset the field, let the consumer finish the
            // builder, build it, wrap it in a Query of the matching kind, append it as a should
            // clause, and return this for chaining.
            boolQuery.should(Query.of(qb -> qb.contains(consumer.apply(
                    new ContainsQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder date(
                Function<DateQuery.Builder, ObjectBuilder<DateQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.date(consumer.apply(new DateQuery.Builder().field(field))
                    .build())));
            return this;
        }

        public FormQueryBuilder exists(
                Function<ExistsQuery.Builder, ObjectBuilder<ExistsQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.exists(consumer.apply(
                    new ExistsQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder fuzzy(
                Function<FuzzyQuery.Builder, ObjectBuilder<FuzzyQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.fuzzy(consumer.apply(
                    new FuzzyQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder knn(
                Function<KnnQuery.Builder, ObjectBuilder<KnnQuery>> consumer) {
            // Vector-search clause; it is added as a should clause like every other kind.
            boolQuery.should(Query.of(qb -> qb.knn(consumer.apply(
                    new KnnQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder match(
                Function<MatchQuery.Builder, ObjectBuilder<MatchQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.match(consumer.apply(
                    new MatchQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder matchBoolPrefix(
                Function<MatchBoolPrefixQuery.Builder, ObjectBuilder<MatchBoolPrefixQuery>>
                        consumer) {
            boolQuery.should(Query.of(qb -> qb.matchBoolPrefix(consumer.apply(
                            new MatchBoolPrefixQuery.Builder().field(field))
                    .build())));
            return this;
        }

        public FormQueryBuilder matchPhrase(
                Function<MatchPhraseQuery.Builder, ObjectBuilder<MatchPhraseQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.matchPhrase(consumer.apply(
                    new MatchPhraseQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder matchPhrasePrefix(
                Function<MatchPhrasePrefixQuery.Builder, ObjectBuilder<MatchPhrasePrefixQuery>>
                        consumer) {
            boolQuery.should(Query.of(qb -> qb.matchPhrasePrefix(consumer.apply(
                            new MatchPhrasePrefixQuery.Builder().field(field))
                    .build())));
            return this;
        }

        public FormQueryBuilder prefix(
                Function<PrefixQuery.Builder, ObjectBuilder<PrefixQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.prefix(consumer.apply(
                    new PrefixQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder range(
                Function<RangeQuery.Builder, ObjectBuilder<RangeQuery>> consumer) {
            // The consumer sets the bounds; the field is already fixed.
            boolQuery.should(Query.of(qb -> qb.range(consumer.apply(
                    new RangeQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder term(
                Function<TermQuery.Builder, ObjectBuilder<TermQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.term(consumer.apply(
                    new TermQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder terms(
                Function<TermsQuery.Builder, ObjectBuilder<TermsQuery>> consumer) {
            boolQuery.should(Query.of(qb -> qb.terms(consumer.apply(
                    new TermsQuery.Builder().field(field)).build())));
            return this;
        }

        public FormQueryBuilder wildcard(
                Function<WildcardQuery.Builder, ObjectBuilder<WildcardQuery>> consumer) {
            // Last of the clause kinds; order of calls only decides the order of the should
            // clauses.
            boolQuery.should(Query.of(qb -> qb.wildcard(consumer.apply(
                    new WildcardQuery.Builder().field(field)).build())));
            return this;
        }
    }

    /**
     * Builds a new instance field by field; defaultQuery and fetch are shared references, while
     * the nested list is rebuilt by casting each child recursively, and a null list stays null.
     */
    public IndexForm cast() {
        IndexForm indexForm = new IndexForm();
        indexForm.indexFieldName = this.indexFieldName;
        indexForm.isPrimaryKey = this.isPrimaryKey;
        indexForm.isSearch = this.isSearch;
        indexForm.indexFiledTypeMask = this.indexFiledTypeMask;
        indexForm.defaultQuery = this.defaultQuery;
        indexForm.analyzer = this.analyzer;
        indexForm.joinFieldName = this.joinFieldName;
        indexForm.fetch = this.fetch;
        indexForm.copyTo = this.copyTo;
        indexForm.copyToConditionReg = this.copyToConditionReg;
        if (this.nestedIndexForms != null) {
            indexForm.nestedIndexForms = this.nestedIndexForms.stream().
                    map(IndexForm::cast).collect(Collectors.toList());
        }
        // Copied after the nested forms so the child recursion has already finished.
        indexForm.onlyStandardAnalyzer = this.onlyStandardAnalyzer;
        indexForm.maxIndexLength = this.maxIndexLength;
        indexForm.encoder = this.encoder;
        return indexForm;
    }

    /**
     * Chaining form of setCopyTo.
     */
    public IndexForm copyTo(String copyTo) {
        this.copyTo = copyTo;
        return this;
    }

    /**
     * Example: analyzer empty and mask 26 has bit 2, so the result is "normalAnalyzer"; mask 0
     * gives "emptyAnalyzer".
     */
    public String getAnalyzer() {
        if (TextUtils.isEmpty(this.analyzer)) {
            return this.isTokenized() ? "normalAnalyzer" : "emptyAnalyzer";
        }
        return this.analyzer;
    }

    public String getCopyTo() {
        return this.copyTo;
    }

    public String getCopyToConditionReg() {
        return this.copyToConditionReg;
    }

    public Query getDefaultQuery() {
        // Without a stored query, a match query on the field is used for tokenized fields and a
        // term query otherwise; the result is not saved into defaultQuery.
        return defaultQuery == null ? Query.of(qb -> isTokenized()
                        ? qb.match(mq -> mq.field(indexFieldName))
                        : qb.term(tq -> tq.field(indexFieldName))) :
                defaultQuery;
    }

    public String getEncoder() {
        return this.encoder;
    }

    public FetchConfig getFetch() {
        return this.fetch;
    }

    public String getIndexFieldName() {
        return this.indexFieldName;
    }

    public int getIndexFiledTypeMask() {
        return this.indexFiledTypeMask;
    }

    public String getJoinFieldName() {
        return this.joinFieldName;
    }

    public Integer getMaxIndexLength() {
        return this.maxIndexLength;
    }

    /**
     * Returns null, not an empty map, when no nested list is set.
     */
    public Map<String, IndexForm> getNestedIndexFormMap() {
        if (this.nestedIndexForms == null) {
            return null;
        }
        // distinct drops equal entries first; if two forms still share a name, the merge function
        // keeps the later one, e.g. two "title" forms yield the second, and a new map is built on
        // every call.
        return this.nestedIndexForms.stream().distinct().collect(
                Collectors.toMap(IndexForm::getIndexFieldName, Function.identity(),
                        (k, v) -> v));
    }

    /**
     * Returns the stored list itself, so changes to it show up in this form.
     */
    public List<IndexForm> getNestedIndexForms() {
        return this.nestedIndexForms;
    }

    /**
     * Also makes isOriginal true.
     */
    public boolean isCaseInsensitive() {
        return (indexFiledTypeMask & 0x10000)
                == 0x10000;
    }

    public boolean isFile() {
        return (indexFiledTypeMask & 0x200)
                == 0x200;
    }

    public boolean isHomonym() {
        return (indexFiledTypeMask & 8)
                == 8;
    }

    /**
     * Nothing in IndexSupport sets this bit; it must come from the constructor mask or
     * supportType.
     */
    public boolean isIndexed() {
        return (indexFiledTypeMask & 1)
                == 1;
    }

    public boolean isLanguageRecognize() {
        return (indexFiledTypeMask & 0x400000)
                == 0x400000;
    }

    public boolean isNested() {
        return (indexFiledTypeMask & 0x40000)
                == 0x40000;
    }

    public boolean isOnlyStandardAnalyzer() {
        return this.onlyStandardAnalyzer;
    }

    /**
     * True for either bit, so after any setOriginal call this returns true.
     */
    public boolean isOriginal() {
        return (((indexFiledTypeMask & 0x8000)
                == 0x8000) || isCaseInsensitive());
    }

    public boolean isPhonetic() {
        return (indexFiledTypeMask & 4)
                == 4;
    }

    public boolean isPhoneticFirstLetter() {
        return (indexFiledTypeMask & 0x2000)
                == 0x2000;
    }

    public boolean isPretreatment() {
        return (indexFiledTypeMask & 0x40)
                == 0x40;
    }

    public boolean isPrimaryKey() {
        return this.isPrimaryKey;
    }

    public boolean isSearch() {
        return this.isSearch;
    }

    public boolean isStore() {
        return (indexFiledTypeMask & 0x80)
                == 0x80;
    }

    public boolean isSynonym() {
        return (indexFiledTypeMask & 0x10)
                == 0x10;
    }

    /**
     * This bit decides the fallback analyzer and the fallback default query.
     */
    public boolean isTokenized() {
        return (indexFiledTypeMask & 2)
                == 2;
    }

    public void setAnalyzer(String analyzer) {
        this.analyzer = analyzer;
    }

    public void setCopyTo(String copyTo) {
        this.copyTo = copyTo;
    }

    public void setCopyToConditionReg(String copyToRegCondition) {
        this.copyToConditionReg = copyToRegCondition;
    }

    public void setDefaultQuery(Query defaultQuery) {
        this.defaultQuery = defaultQuery;
    }

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public void setFetch(FetchConfig fetch) {
        this.fetch = fetch;
    }

    /**
     * Replaces the whole mask, unlike supportType and unsupportedType, which change only the given
     * bits.
     */
    public void setIndexFiledTypeMask(int indexFiledTypeMask) {
        this.indexFiledTypeMask = indexFiledTypeMask;
    }

    public void setJoinFieldName(String joinFieldName) {
        this.joinFieldName = joinFieldName;
    }

    public void setMaxIndexLength(Integer maxIndexLength) {
        this.maxIndexLength = maxIndexLength;
    }

    public void setNestedIndexForms(List<IndexForm> nestedIndexForms) {
        this.nestedIndexForms = nestedIndexForms;
    }

    public void setOnlyStandardAnalyzer(boolean onlyStdAnalyzer) {
        this.onlyStandardAnalyzer = onlyStdAnalyzer;
    }

    /**
     * Only ORs bits in and never clears them, so calling with YES then NO leaves both 0x10000 and
     * 0x8000 set; a null argument takes the else branch.
     */
    public void setOriginal(IndexForm.CaseInsensitive caseInsensitive) {
        if (caseInsensitive == IndexForm.CaseInsensitive.YES) {
            indexFiledTypeMask |= 0x10000;
        } else {
            indexFiledTypeMask |= 0x8000;
        }
    }

    public void setSearch(boolean search) {
        this.isSearch = search;
    }

    /**
     * Adds bits; for example mask 2 with type 1 becomes 3. It returns nothing, unlike
     * unsupportedType.
     */
    public void supportType(int type) {
        this.indexFiledTypeMask = this.indexFiledTypeMask | type;
    }

    /**
     * Clears the given bits; for example 26 & ~16 = 10 removes synonym and keeps homonym and
     * tokenized.
     */
    public IndexForm unsupportedType(int type) {
        this.indexFiledTypeMask = this.indexFiledTypeMask & (~type);
        return this;
    }
}
