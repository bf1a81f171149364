package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.FloatFieldForm;
import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StoreFieldForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.index.TextFieldForm;
import com.hihonor.smartsearch.dev.index.Vector;
import com.hihonor.smartsearch.dev.index.VectorFieldForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.querydsl.Operator;
import com.hihonor.smartsearch.dev.querydsl.Query;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 图片转换对象
 *
 */
public class PhotoItem extends CommonSchema<PhotoItem> {

    /**
     * ADMIN_AREA
     */
    public static final String ADMIN_AREA = "admin_area";

    /**
     * ALBUM_NAME
     */
    public static final String ALBUM_NAME = "album_name";

    /**
     * FILE_PATH
     */
    public static final String FILE_PATH = "file_path";

    /**
     * ADDRESS_COPY_TO
     */
    public static final String ADDRESS_COPY_TO = "address_copy_to";

    /**
     * ALPHA
     */
    public static final String ALPHA = "alpha";

    /**
     * BETA
     */
    public static final String BETA = "beta";

    /**
     * COMMENT
     */
    public static final String COMMENT = "comment";

    /**
     * COUNTRY_NAME
     */
    public static final String COUNTRY_NAME = "country_name";

    /**
     * DATE
     */
    public static final String DATE = "date";

    /**
     * DATETAKEN
     */
    public static final String DATETAKEN = "datetaken";

    /**
     * DAY
     */
    public static final String DAY = "day";

    /**
     * FEATURE_NAME
     */
    public static final String FEATURE_NAME = "feature_name";

    /**
     * HOLIDAY
     */
    public static final String HOLIDAY = "holiday";

    /**
     * LOCALITY
     */
    public static final String LOCALITY = "locality";

    /**
     * LOCAL_ADMIN_AREA
     */
    public static final String LOCAL_ADMIN_AREA = "local_admin_area";

    /**
     * LOCAL_COUNTRY_NAME
     */
    public static final String LOCAL_COUNTRY_NAME = "local_country_name";

    /**
     * LOCAL_FEATURE_NAME
     */
    public static final String LOCAL_FEATURE_NAME = "local_feature_name";

    /**
     * LOCAL_LOCALITY
     */
    public static final String LOCAL_LOCALITY = "local_locality";

    /**
     * LOCAL_SUB_ADMIN_AREA
     */
    public static final String LOCAL_SUB_ADMIN_AREA = "local_sub_admin_area";

    /**
     * LOCAL_SUB_LOCALITY
     */
    public static final String LOCAL_SUB_LOCALITY = "local_sub_locality";

    /**
     * LOCAL_SUB_THOROUGHFARE
     */
    public static final String LOCAL_SUB_THOROUGHFARE = "local_sub_thoroughfare";

    /**
     * LOCAL_THOROUGHFARE
     */
    public static final String LOCAL_THOROUGHFARE = "local_thoroughfare";

    /**
     * LOCATION_KEY
     */
    public static final String LOCATION_KEY = "location_key";

    /**
     * MALE_NUMBER
     */
    public static final String MALE_NUMBER = "male_number";

    /**
     * MEDIA_VECTOR
     */
    public static final String MEDIA_VECTOR = "media_vector";

    /**
     * MEDIA_VECTOR_FT
     */
    public static final String MEDIA_VECTOR_FT = "media_vector_ft";

    /**
     * MODEL_TYPE
     */
    public static final String MODEL_TYPE = "model_type";

    /**
     * MODEL_VERSION
     */
    public static final String MODEL_VERSION = "model_version";

    /**
     * MODEL_VERSION_FT
     */
    public static final String MODEL_VERSION_FT = "model_version_ft";

    /**
     * MONTH
     */
    public static final String MONTH = "month";

    /**
     * OCR_TEXT
     */
    public static final String OCR_TEXT = "ocr_text";

    /**
     * PEOPLE_NAME
     */
    public static final String PEOPLE_NAME = "people_name";

    /**
     * PEOPLE_NUMBER
     */
    public static final String PEOPLE_NUMBER = "people_number";

    /**
     * FEMALE_NUMBER
     */
    public static final String FEMALE_NUMBER = "female_number";

    /**
     * TOTAL_FACE
     */
    public static final String TOTAL_FACE = "totalface";

    /**
     * RELATION_SHIP
     */
    public static final String RELATION_SHIP = "relationship";

    /**
     * SHOOTING_MODE
     */
    public static final String SHOOTING_MODE = "shooting_mode";

    /**
     * SUB_ADMIN_AREA
     */
    public static final String SUB_ADMIN_AREA = "sub_admin_area";

    /**
     * SUB_LOCALITY
     */
    public static final String SUB_LOCALITY = "sub_locality";

    /**
     * SUB_THOROUGHFARE
     */
    public static final String SUB_THOROUGHFARE = "sub_thoroughfare";

    /**
     * TAG_FEATURE
     */
    public static final String TAG_FEATURE = "tag_feature";

    /**
     * TAG_ID
     */
    public static final String TAG_ID = "tag_id";

    /**
     * TAG_NAME
     */
    public static final String TAG_NAME = "tag_name";

    /**
     * TAG_TYPE
     */
    public static final String TAG_TYPE = "tag_type";

    /**
     * THOROUGHFARE
     */
    public static final String THOROUGHFARE = "thoroughfare";

    /**
     * WEEK
     */
    public static final String WEEK = "week";

    /**
     * YEAR
     */
    public static final String YEAR = "year";

    /**
     * SHOWDATETAKEN
     */
    public static final String SHOWDATETAKEN = "show_date_taken";

    /**
     * MEDIATYPE
     */
    public static final String MEDIATYPE = "media_type";

    /**
     * PhotoVLM Caption
     */
    public static final String PHOTO_VLM_CAPTION = "photo_vlm_caption";

    /**
     * PhotoVLM Entity
     */
    public static final String PHOTO_VLM_ENTITY = "photo_vlm_entity";

    /**
     * PhotoVLM Entity Type
     */
    public static final String PHOTO_VLM_ENTITY_TYPE = "photo_vlm_entity_type";

    /**
     * implements it serializable interface.
     */
    private static final long serialVersionUID = 0L;

    static {
        // register transformation rules , Convert PhotoItem type to string,
        // only one-way conversion is applied
        GsonEx.registerTypeAdapter(PhotoItem.class, IndexData.D_SERIALIZER);
    }

    /**
     * Gson serialization of this type is already registered by the static block when the class
     * loads. Deserialization has no adapter here.
     */
    public PhotoItem() {
    }

    /**
     * get PhotoItem
     *
     * @return this
     */
    @Override
    public PhotoItem self() {
        // The override returns this concrete type so the chained setters inherited from
        // CommonSchema keep returning PhotoItem.
        return this;
    }

    /**
     * Creates a PhotoItem from existing index data.
     *
     * @param data index data
     */
    public PhotoItem(IndexData data) {
        // The item wraps the index data that is passed in, so all getters read the fields of that
        // data.
        super(data);
    }

    /**
     * Get the external query builder.
     *
     * @param multilingualswitch multilingualswitch
     * @param keyword            keyword
     * @return Function
     */
    public static Function<IndexForm.FormQueryBuilder, ObjectBuilder<Query>> getShortTextQuery(
            boolean multilingualswitch, String keyword) {
        // Both the match and phrase clauses use the keyword argument as the field name, so callers
        // pass a field name such as ADDRESS_COPY_TO, not user text. The phrase clause uses slop 0,
        // so its terms must appear adjacent and in order.
        return indexFormFormQueryBuilder -> indexFormFormQueryBuilder
                .match(b -> b.operator(Operator.And).languageRecognition(multilingualswitch).field(keyword))
                .matchPhrase(b -> b.field(keyword).standard(Boolean.TRUE).languageRecognition(multilingualswitch)
                        .analyzer("standardAnalyzer").sourceField(Boolean.FALSE).slop(0));
    }

    /**
     * getOverseaShortTextQuery
     *
     * @param keyword keyword
     * @return Query
     */
    public static Query getOverseaShortTextQuery(String keyword) {
        // Language recognition is always on here, whereas the address field built in
        // setLocationFieldForm passes false. The form query builder is constructed with the
        // keyword argument as its field name.
        return PhotoItem.getShortTextQuery(true, keyword)
                .apply(new IndexForm.FormQueryBuilder(keyword))
                .build();
    }

    /**
     * getPhotoSchema
     *
     * @return List
     */
    public static List<IndexForm> getPhotoSchema() {
        // the list that keeps for all field forms
        List<IndexForm> indexForms = new ArrayList<>();
        // "file_path"
        indexForms.add(new StringFieldForm(FILE_PATH, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        // "album_name"
        indexForms.add(CommonItem.setShortHideTextForm(ALBUM_NAME, IndexForm.Sort.YES));
        // "date": "2024-06-17" "year": "2024" "month": "6" "day": "17" "week": "星期一"
        // "holiday": "端午节"
        indexForms.add(new StringFieldForm(DATE, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        // Year is a plain string field, so sorting compares strings. Four-digit years such as
        // "2024" still sort correctly.
        indexForms.add(new StringFieldForm(YEAR, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        // Month and day use hide-text forms with search off, while "6" and "17" are stored
        // unpadded. As strings, "10" sorts before "6", so sorting on these fields is not in
        // calendar order.
        indexForms.add(CommonItem.setShortHideTextForm(MONTH, IndexForm.Sort.YES, IndexForm.Search.NO));
        indexForms.add(CommonItem.setShortHideTextForm(DAY, IndexForm.Sort.YES, IndexForm.Search.NO));
        // Week is the only date-part field with search on, so a weekday word such as "星期一" can
        // match directly.
        indexForms.add(new StringFieldForm(WEEK, IndexForm.Store.YES, IndexForm.Search.YES,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        // Holiday goes through the short hide-text helper with only a sort flag, so its search
        // setting is that helper's default.
        indexForms.add(CommonItem.setShortHideTextForm(HOLIDAY, IndexForm.Sort.YES));
        // "datetaken": "2024-02-02-08-03-05", 拍照日期
        indexForms.add(CommonItem.setDateIndexForm(DATETAKEN, IndexForm.Search.NO));
        // show_date_taken 0 or 1
        indexForms.add(CommonItem.setDateIndexForm(SHOWDATETAKEN, IndexForm.Search.YES, IndexForm.Sort.YES));
        // location info
        setLocationFieldForm(indexForms);
        // comment
        IndexForm formOfComment = CommonItem.setLongHideTextForm(COMMENT, IndexForm.Sort.YES);
        // need convert lowercase
        formOfComment.setOriginal(IndexForm.CaseInsensitive.YES);
        // The form is added only after the case-insensitive flag is set, so the stored schema
        // carries the lowercase setting.
        indexForms.add(formOfComment);
        // "tag_feature": "key:价格"
        indexForms.add(new StoreFieldForm(TAG_FEATURE));
        // "tag_type": ['美食','景点']
        indexForms.add(CommonItem.setShortLabelTextForm(TAG_TYPE, "normalAnalyzer", IndexForm.Sort.YES, 5F, true));
        // "tag_name": ['柠檬汁']
        indexForms.add(CommonItem.setShortLabelTextForm(TAG_NAME, "normalAnalyzer", IndexForm.Sort.YES, 5F, true));
        // "tag_id": [0, 1, 2], queried with a non-Chinese contains query
        indexForms.add(new StringFieldForm(TAG_ID, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES,
                form -> form.contains(a -> a.field(TAG_ID).support(ContainsQuery.Support.NOT_CHINESE))));
        // "people_name"
        indexForms.add(CommonItem.setShortTextIndexForm(PEOPLE_NAME, "normalAnalyzer", true, IndexForm.Sort.YES, 5F));
        // "relationship": ["老公"]
        indexForms.add(CommonItem.setPeopleNameIndexForm(RELATION_SHIP, "normalAnalyzer", IndexForm.Sort.YES, 5F));
        // OCR text uses the long-text form and the same boost of 5 as the tag and people fields.
        // Changing this weight shifts its ranking against them.
        indexForms.add(CommonItem.setLongTextIndexForm(OCR_TEXT, "normalAnalyzer", IndexForm.Sort.YES, 5F));
        // "shooting_mode": "normal"
        indexForms.add(CommonItem.setShortHideTextForm(SHOOTING_MODE, IndexForm.Sort.YES));
        // "media_type": "image"
        indexForms.add(new StringFieldForm(MEDIATYPE, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.YES));
        // "media_vector" : vector
        VectorFieldForm vectorFieldForm1 = new VectorFieldForm(MEDIA_VECTOR, IndexForm.Store.YES, IndexForm.Search.YES);
        // Vectors are stored and searchable but not fetched, so they stay out of fetched results.
        // Turning fetch back on makes every hit carry the full vector.
        vectorFieldForm1.setFetch(IndexForm.FetchConfig.noFetch());
        indexForms.add(vectorFieldForm1);
        // "media_vector_ft" : vector
        VectorFieldForm vectorFieldForm2 = new VectorFieldForm(MEDIA_VECTOR_FT, IndexForm.Store.YES,
                IndexForm.Search.YES);
        // This follows the same no-fetch rule as MEDIA_VECTOR, so the two vector fields behave the
        // same in results.
        vectorFieldForm2.setFetch(IndexForm.FetchConfig.noFetch());
        indexForms.add(vectorFieldForm2);
        // "alpha" : 0.0
        indexForms.add(new FloatFieldForm(ALPHA, IndexForm.Search.NO, IndexForm.Sort.NO));
        // Beta mirrors alpha as a float that is neither searched nor sorted, so it is only stored
        // with the document.
        indexForms.add(new FloatFieldForm(BETA, IndexForm.Search.NO, IndexForm.Sort.NO));
        // "model_type" : "model_type"
        indexForms.add(new StringFieldForm(MODEL_TYPE, IndexForm.Store.YES, IndexForm.Search.YES,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO));
        // "model_version" : "model_version"
        indexForms.add(new StringFieldForm(MODEL_VERSION, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO));
        // "model_version_ft" : "model_version_ft"
        indexForms.add(new StringFieldForm(MODEL_VERSION_FT, IndexForm.Store.YES, IndexForm.Search.NO,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO));
        // "photo_vlm_caption" : "photo_vlm_caption"
        indexForms.add(CommonItem.setLongTextIndexForm(PHOTO_VLM_CAPTION, "normalAnalyzer", IndexForm.Search.NO, 2F));
        // "photo_vlm_entity" : "photo_vlm_entity"
        indexForms.add(CommonItem.setLongTextIndexForm(PHOTO_VLM_ENTITY, "normalAnalyzer", IndexForm.Search.NO, 4F));
        // "photo_vlm_entity_type" : "photo_vlm_entity_type"
        indexForms.add(
                new StringFieldForm(PHOTO_VLM_ENTITY_TYPE, IndexForm.Store.YES, IndexForm.Search.NO,
                        IndexForm.IndexSupport.support(IndexForm.Homonym.NO, IndexForm.Synonym.NO,
                                IndexForm.Phonetic.NO, IndexForm.PhoneticFirstLetter.NO, IndexForm.Pretreatment.NO),
                        IndexForm.Sort.NO)
        );

        // add additional field : other common fields
        indexForms.addAll(CommonItem.getCommonSchema());
        // The fields shared by all schemas are appended last, after every photo-specific field. If
        // a shared field reuses a name used above, the list will hold two forms with the same
        // name.
        return indexForms;
    }

    /**
     * Define location form
     *
     * @param indexForms indexForms
     */
    private static void setLocationFieldForm(List<IndexForm> indexForms) {
        // "location_key":"-"
        indexForms.add(new TextFieldForm(LOCATION_KEY, IndexForm.Store.YES, IndexForm.Search.NO));
        // "country_name": "-" can convert designated region field text description
        indexForms.add(CommonItem.setShortHideTextForm(COUNTRY_NAME, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "local_country_name": "-" localized area words
        indexForms.add(CommonItem.setShortHideTextForm(LOCAL_COUNTRY_NAME, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "admin_area": "-" The convertible designation region field texts province administrative regions
        indexForms.add(CommonItem.setShortHideTextForm(ADMIN_AREA, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "local_admin_area": "-" localized region words
        indexForms.add(CommonItem.setShortHideTextForm(LOCAL_ADMIN_AREA, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "sub_admin_area": "-" Convertible designation region text texts secondary administrative regions
        indexForms.add(CommonItem.setShortHideTextForm(SUB_ADMIN_AREA, IndexForm.Sort.YES));
        // "local_sub_admin_area": "-" Localized secondary administrative regions
        IndexForm formOfLocalSubAdminArea = CommonItem.setLongHideTextForm(LOCAL_SUB_ADMIN_AREA, IndexForm.Sort.YES);
        // Search is switched off after the form is built, so this localized secondary area is
        // stored and sortable but not searched. Unlike most location fields, it does not copy into
        // ADDRESS_COPY_TO.
        formOfLocalSubAdminArea.setSearch(false);
        indexForms.add(formOfLocalSubAdminArea);
        // "locality": "-" The convertible designation region text texts city-level administrative regions
        indexForms.add(CommonItem.setShortHideTextForm(LOCALITY, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "local_locality": "-" Localized city-level regions noun
        indexForms.add(CommonItem.setShortHideTextForm(LOCAL_LOCALITY, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "sub_locality": "-" to convert the assigned area text texts district-level regions
        indexForms.add(CommonItem.setShortHideTextForm(SUB_LOCALITY, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "local_sub_locality": "-" localized district-level regions noun
        indexForms.add(CommonItem.setShortHideTextForm(LOCAL_SUB_LOCALITY, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "thoroughfare": "-" Convertible designation regional text texts roads, streets
        indexForms.add(CommonItem.setLongHideTextForm(THOROUGHFARE, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "local_thoroughfare": "-" localized region nouns road, street
        indexForms.add(CommonItem.setLongHideTextForm(LOCAL_THOROUGHFARE, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "sub_thoroughfare": "-" Convertible designation region text texts secondary roads/streets
        indexForms.add(CommonItem.setLongHideTextForm(SUB_THOROUGHFARE, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "local_sub_thoroughfare": "-" localized secondary road/street
        indexForms.add(CommonItem.setLongHideTextForm(LOCAL_SUB_THOROUGHFARE, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // feature_name
        indexForms.add(CommonItem.setLongHideTextForm(FEATURE_NAME, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // "local_feature_name":localized landmarks
        indexForms.add(CommonItem.setLongHideTextForm(LOCAL_FEATURE_NAME, IndexForm.Sort.YES)
                .copyTo(ADDRESS_COPY_TO));
        // This target field must be registered because every copyTo(ADDRESS_COPY_TO) above feeds
        // it. It is the only searchable address field, since every location form is built with a
        // hide-text helper. SUB_ADMIN_AREA and LOCAL_SUB_ADMIN_AREA do not copy into it, so they
        // are never matched by an address query.
        indexForms.add(
                new TextFieldForm(ADDRESS_COPY_TO, IndexForm.Store.YES, IndexForm.Search.YES,
                        IndexForm.Sort.NO, "normalAnalyzer",
                        IndexForm.IndexSupport.support(IndexForm.Homonym.NO, IndexForm.Synonym.NO,
                                IndexForm.Phonetic.NO, IndexForm.PhoneticFirstLetter.NO, IndexForm.Pretreatment.YES),
                        getShortTextQuery(false, ADDRESS_COPY_TO)));
    }

    /**
     * This returns the stored path. The field is sortable but not searchable, so it cannot be
     * matched by a query.
     */
    public String getFilePath() {
        return super.getAsString(FILE_PATH);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code AdminArea}
     */
    public String getAdminArea() {
        return super.getAsString(ADMIN_AREA);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code AlbumName}
     */
    public String getAlbumName() {
        return super.getAsString(ALBUM_NAME);
    }

    /**
     * get Float.
     *
     * @return the value of the label {@code Alpha}
     */
    public Float getAlpha() {
        // The value is read as a Float and may be null when the field was never set.
        return super.getAsFloat(ALPHA);
    }

    /**
     * get Float.
     *
     * @return the value of the label {@code Beta}
     */
    public Float getBeta() {
        return super.getAsFloat(BETA);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code COMMENT}
     */
    public String getCOMMENT() {
        // The comment field is stored with case-insensitive indexing, but this getter returns the
        // stored value as put.
        return super.getAsString(COMMENT);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code CountryName}
     */
    public String getCountryName() {
        return super.getAsString(COUNTRY_NAME);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Date}
     */
    public String getDate() {
        return super.getAsString(DATE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Datetaken}
     */
    public String getDatetaken() {
        // This returns the raw string in the form "2024-02-02-08-03-05", with a dash between every
        // part.
        return super.getAsString(DATETAKEN);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Day}
     */
    public String getDay() {
        return super.getAsString(DAY);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code FeatureName}
     */
    public String getFeatureName() {
        return super.getAsString(FEATURE_NAME);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Holiday}
     */
    public String getHoliday() {
        return super.getAsString(HOLIDAY);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocalAdminArea}
     */
    public String getLocalAdminArea() {
        return super.getAsString(LOCAL_ADMIN_AREA);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocalCountryName}
     */
    public String getLocalCountryName() {
        return super.getAsString(LOCAL_COUNTRY_NAME);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocalFeatureName}
     */
    public String getLocalFeatureName() {
        return super.getAsString(LOCAL_FEATURE_NAME);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocalLocality}
     */
    public String getLocalLocality() {
        return super.getAsString(LOCAL_LOCALITY);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocalSubAdminArea}
     */
    public String getLocalSubAdminArea() {
        return super.getAsString(LOCAL_SUB_ADMIN_AREA);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocalSubLocality}
     */
    public String getLocalSubLocality() {
        return super.getAsString(LOCAL_SUB_LOCALITY);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocalSubThoroughfare}
     */
    public String getLocalSubThoroughfare() {
        return super.getAsString(LOCAL_SUB_THOROUGHFARE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Locality}
     */
    public String getLocality() {
        return super.getAsString(LOCALITY);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code LocationKey}
     */
    public String getLocationKey() {
        return super.getAsString(LOCATION_KEY);
    }

    /**
     * get Vector.
     *
     * @return the value of the label {@code MediaVector}
     */
    public Vector getMediaVector() {
        // The vector is stored but not fetched, so on items built from search results this may be
        // null.
        return super.getAsVector(MEDIA_VECTOR);
    }

    /**
     * get Vector.
     *
     * @return the value of the label {@code MediaVectorFt}
     */
    public Vector getMediaVectorFt() {
        // This shares the no-fetch setting of MEDIA_VECTOR, so it may likewise be null on search
        // hits.
        return super.getAsVector(MEDIA_VECTOR_FT);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Mediatype}
     */
    public String getMediatype() {
        return super.getAsString(MEDIATYPE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code ModelVersion}
     */
    public String getModelVersion() {
        return super.getAsString(MODEL_VERSION);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code ModelVersionFt}
     */
    public String getModelVersionFt() {
        return super.getAsString(MODEL_VERSION_FT);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code ModelType}
     */
    public String getModelType() {
        return super.getAsString(MODEL_TYPE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Month}
     */
    public String getMonth() {
        return super.getAsString(MONTH);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code OcrText}
     */
    public String getOcrText() {
        return super.getAsString(OCR_TEXT);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code PeopleName}
     */
    public String getPeopleName() {
        return super.getAsString(PEOPLE_NAME);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code PhotoVlmCaption}
     */
    public String getPhotoVlmCaption() {
        return super.getAsString(PHOTO_VLM_CAPTION);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code PhotoVlmEntity}
     */
    public String getPhotoVlmEntity() {
        return super.getAsString(PHOTO_VLM_ENTITY);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code PhotoVlmEntityType}
     */
    public String getPhotoVlmEntityType() {
        return super.getAsString(PHOTO_VLM_ENTITY_TYPE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code ShootingMode}
     */
    public String getShootingMode() {
        return super.getAsString(SHOOTING_MODE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code SubAdminArea}
     */
    public String getSubAdminArea() {
        return super.getAsString(SUB_ADMIN_AREA);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code SubLocality}
     */
    public String getSubLocality() {
        return super.getAsString(SUB_LOCALITY);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code SubThoroughfare}
     */
    public String getSubThoroughfare() {
        return super.getAsString(SUB_THOROUGHFARE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code TagFeature}
     */
    public String getTagFeature() {
        return super.getAsString(TAG_FEATURE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code TagId}
     */
    public String getTagId() {
        // Tag ids are stored as a string and queried only through the non-Chinese contains query.
        return super.getAsString(TAG_ID);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code TagName}
     */
    public String getTagName() {
        return super.getAsString(TAG_NAME);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code TagType}
     */
    public String getTagType() {
        return super.getAsString(TAG_TYPE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Thoroughfare}
     */
    public String getThoroughfare() {
        return super.getAsString(THOROUGHFARE);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Week}
     */
    public String getWeek() {
        return super.getAsString(WEEK);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Year}
     */
    public String getYear() {
        return super.getAsString(YEAR);
    }

    /**
     * get String.
     *
     * @return the value of the label {@code Local Thoroughfare}
     */
    public String getlocalthoroughfare() {
        // The lowercase name breaks the getter naming pattern. Callers depend on this exact name.
        return super.getAsString(LOCAL_THOROUGHFARE);
    }

    /**
     * set admin area
     *
     * @param adminArea admin area
     * @return this
     */
    public PhotoItem setAdminArea(String adminArea) {
        // A value put here is also copied into ADDRESS_COPY_TO by the schema.
        super.put(ADMIN_AREA, adminArea);
        return this;
    }

    /**
     * set album name
     *
     * @param albumName album name
     * @return this
     */
    public PhotoItem setAlbumName(String albumName) {
        super.put(ALBUM_NAME, albumName);
        return this;
    }

    /**
     * set alpha
     *
     * @param alpha alpha
     * @return this
     */
    public PhotoItem setAlpha(Float alpha) {
        super.put(ALPHA, alpha);
        return this;
    }

    /**
     * set beta
     *
     * @param beta beta
     * @return this
     */
    public PhotoItem setBeta(Float beta) {
        super.put(BETA, beta);
        return this;
    }

    /**
     * set comment
     *
     * @param comment comment
     * @return this
     */
    public PhotoItem setComment(String comment) {
        super.put(COMMENT, comment);
        return this;
    }

    /**
     * set Country Name
     *
     * @param countryName country Name
     * @return this
     */
    public PhotoItem setCountryName(String countryName) {
        super.put(COUNTRY_NAME, countryName);
        return this;
    }

    /**
     * set date
     *
     * @param date date
     * @return this
     */
    public PhotoItem setDate(String date) {
        super.put(DATE, date);
        return this;
    }

    /**
     * set datetaken
     *
     * @param datetaken datetaken
     * @return this
     */
    public PhotoItem setDatetaken(String datetaken) {
        super.put(DATETAKEN, datetaken);
        return this;
    }

    /**
     * set day
     *
     * @param day day
     * @return this
     */
    public PhotoItem setDay(String day) {
        super.put(DAY, day);
        return this;
    }

    /**
     * set feature name
     *
     * @param featureName feature name
     * @return this
     */
    public PhotoItem setFeatureName(String featureName) {
        super.put(FEATURE_NAME, featureName);
        return this;
    }

    /**
     * set file path
     *
     * @param filePath filepath
     * @return this
     */
    public PhotoItem setFilePath(String filePath) {
        super.put(FILE_PATH, filePath);
        return this;
    }

    /**
     * set holiday
     *
     * @param holiday holiday
     * @return this
     */
    public PhotoItem setHoliday(String holiday) {
        super.put(HOLIDAY, holiday);
        return this;
    }

    /**
     * set local admin area
     *
     * @param localAdminArea local admin area
     * @return this
     */
    public PhotoItem setLocalAdminArea(String localAdminArea) {
        super.put(LOCAL_ADMIN_AREA, localAdminArea);
        return this;
    }

    /**
     * set local country name
     *
     * @param localCountryName local country name
     * @return this
     */
    public PhotoItem setLocalCountryName(String localCountryName) {
        super.put(LOCAL_COUNTRY_NAME, localCountryName);
        return this;
    }

    /**
     * set local feature name
     *
     * @param localFeatureName local feature name
     * @return this
     */
    public PhotoItem setLocalFeatureName(String localFeatureName) {
        super.put(LOCAL_FEATURE_NAME, localFeatureName);
        return this;
    }

    /**
     * set local locality
     *
     * @param localLocality local locality
     * @return this
     */
    public PhotoItem setLocalLocality(String localLocality) {
        super.put(LOCAL_LOCALITY, localLocality);
        return this;
    }

    /**
     * set local sub admin area
     *
     * @param localSubAdminArea local sub admin area
     * @return this
     */
    public PhotoItem setLocalSubAdminArea(String localSubAdminArea) {
        // This value is stored only. It is neither searched nor copied into the address field.
        super.put(LOCAL_SUB_ADMIN_AREA, localSubAdminArea);
        return this;
    }

    /**
     * set local sub locaity
     *
     * @param localSubLocality local sub Locality
     * @return this
     */
    public PhotoItem setLocalSubLocality(String localSubLocality) {
        super.put(LOCAL_SUB_LOCALITY, localSubLocality);
        return this;
    }

    /**
     * set local sub thoroughfare
     *
     * @param localSubThoroughfare local sub thoroughfare
     * @return this
     */
    public PhotoItem setLocalSubThoroughfare(String localSubThoroughfare) {
        super.put(LOCAL_SUB_THOROUGHFARE, localSubThoroughfare);
        return this;
    }

    /**
     * set local thoroughfare
     *
     * @param localthoroughfare local thoroughfare
     * @return this
     */
    public PhotoItem setLocalThoroughfare(String localthoroughfare) {
        super.put(LOCAL_THOROUGHFARE, localthoroughfare);
        return this;
    }

    /**
     * set locality
     *
     * @param locality locality
     * @return this
     */

    public PhotoItem setLocality(String locality) {
        super.put(LOCALITY, locality);
        return this;
    }

    /**
     * set location key
     *
     * @param locationKey location key
     * @return this
     */
    public PhotoItem setLocationKey(String locationKey) {
        super.put(LOCATION_KEY, locationKey);
        return this;
    }

    /**
     * set media type
     *
     * @param mediaType media type
     * @return this
     */
    public PhotoItem setMediaType(String mediaType) {
        super.put(MEDIATYPE, mediaType);
        return this;
    }

    /**
     * set media vector
     *
     * @param vector vector
     * @return this
     */
    public PhotoItem setMediaVector(Vector vector) {
        // The vector is stored and searchable. The model version fields are stored separately,
        // without any check here.
        super.put(MEDIA_VECTOR, vector);
        return this;
    }

    /**
     * set media vector ft
     *
     * @param vector vector
     * @return this
     */
    public PhotoItem setMediaVectorFt(Vector vector) {
        // This is the second vector, paired with MODEL_VERSION_FT, and is stored independently of
        // MEDIA_VECTOR.
        super.put(MEDIA_VECTOR_FT, vector);
        return this;
    }

    /**
     * set model type
     *
     * @param modelType model type
     * @return this
     */
    public PhotoItem setModelType(String modelType) {
        super.put(MODEL_TYPE, modelType);
        return this;
    }

    /**
     * set model version
     *
     * @param modelVersion modelVersion
     * @return this
     */
    public PhotoItem setModelVersion(String modelVersion) {
        super.put(MODEL_VERSION, modelVersion);
        return this;
    }

    /**
     * set model version ft
     *
     * @param modelVersionFt modelVersionFt
     * @return this
     */
    public PhotoItem setModelVersionFt(String modelVersionFt) {
        super.put(MODEL_VERSION_FT, modelVersionFt);
        return this;
    }

    /**
     * set month
     *
     * @param month month
     * @return this
     */
    public PhotoItem setMonth(String month) {
        super.put(MONTH, month);
        return this;
    }

    /**
     * set ocr text
     *
     * @param ocrText ocr text
     * @return this
     */
    public PhotoItem setOcrText(String ocrText) {
        super.put(OCR_TEXT, ocrText);
        return this;
    }

    /**
     * set people name
     *
     * @param peopleName people name
     * @return this
     */
    public PhotoItem setPeopleName(String peopleName) {
        super.put(PEOPLE_NAME, peopleName);
        return this;
    }

    /**
     * set photo vlm caption
     *
     * @param photoVlmCaption vlm caption
     * @return this
     */
    public PhotoItem setPhotoVlmCaption(String photoVlmCaption) {
        super.put(PHOTO_VLM_CAPTION, photoVlmCaption);
        return this;
    }

    /**
     * set photo vlm entity
     *
     * @param photoVlmEntity vlm entity
     * @return this
     */
    public PhotoItem setPhotoVlmEntity(String photoVlmEntity) {
        super.put(PHOTO_VLM_ENTITY, photoVlmEntity);
        return this;
    }

    /**
     * set photo vlm entity type
     *
     * @param photoVlmEntityType vlm entity type
     * @return this
     */
    public PhotoItem setPhotoVlmEntityType(String photoVlmEntityType) {
        super.put(PHOTO_VLM_ENTITY_TYPE, photoVlmEntityType);
        return this;
    }

    /**
     * set shooting mode
     *
     * @param shootingMode shooting mode
     * @return this
     */
    public PhotoItem setShootingMode(String shootingMode) {
        super.put(SHOOTING_MODE, shootingMode);
        return this;
    }

    /**
     * set sub admin area
     *
     * @param subAdminArea sub admin area
     * @return this
     */
    public PhotoItem setSubAdminArea(String subAdminArea) {
        // Unlike the other location setters, this value is not copied into ADDRESS_COPY_TO, so it
        // is not reachable by address search.
        super.put(SUB_ADMIN_AREA, subAdminArea);
        return this;
    }

    /**
     * set sub locality
     *
     * @param subLocality sub locality
     * @return this
     */
    public PhotoItem setSubLocality(String subLocality) {
        super.put(SUB_LOCALITY, subLocality);
        return this;
    }

    /**
     * set sub thoroughfare
     *
     * @param subThoroughfare sub thoroughfare
     * @return this
     */
    public PhotoItem setSubThoroughfare(String subThoroughfare) {
        super.put(SUB_THOROUGHFARE, subThoroughfare);
        return this;
    }

    /**
     * set tag feature
     *
     * @param tagFeature tag feature
     * @return this
     */
    public PhotoItem setTagFeature(String tagFeature) {
        super.put(TAG_FEATURE, tagFeature);
        return this;
    }

    /**
     * set tag id
     *
     * @param tagId tag id
     * @return this
     */
    public PhotoItem setTagId(String tagId) {
        // Several ids such as [0, 1, 2] must arrive already joined into the one string.
        super.put(TAG_ID, tagId);
        return this;
    }

    /**
     * set tag name
     *
     * @param tagName tag name
     * @return this
     */
    public PhotoItem setTagName(String tagName) {
        super.put(TAG_NAME, tagName);
        return this;
    }

    /**
     * set tag type
     *
     * @param tagType tag type
     * @return this
     */
    public PhotoItem setTagType(String tagType) {
        super.put(TAG_TYPE, tagType);
        return this;
    }

    /**
     * set thoroughfare
     *
     * @param thoroughfare thorough fare
     * @return this
     */
    public PhotoItem setThoroughfare(String thoroughfare) {
        super.put(THOROUGHFARE, thoroughfare);
        return this;
    }

    /**
     * set week
     *
     * @param week week
     * @return this
     */
    public PhotoItem setWeek(String week) {
        super.put(WEEK, week);
        return this;
    }

    /**
     * set year
     *
     * @param year year
     * @return this
     */
    public PhotoItem setYear(String year) {
        super.put(YEAR, year);
        return this;
    }
}
