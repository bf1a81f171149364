package com.hihonor.smartsearch.dev.querydsl;

import java.util.Objects;

/**
 * Adds per-query text analysis flags; each is a nullable Boolean so "unset" can be told apart from
 * false.
 */
public abstract class QueryBaseEx extends FieldQueryBase {

    private static final long serialVersionUID = 0L;

    private final Boolean isCorrect;

    private final Boolean isHomonym;

    private final Boolean isLanguageRecognition;

    private final Boolean isPhonetic;

    private final Boolean isPhoneticFirstLetter;

    /**
     * Mutable and protected, unlike the other flags, so subclasses can set it after the builder
     * has run.
     */
    protected Boolean isPretreatment;

    private final Boolean isSourceField;

    private final Boolean isStandard;

    private final Boolean isSynonym;

    public QueryBaseEx(QueryBaseEx.AbstractBuilder<?> builder) {
        super(builder);
        this.isSourceField = builder.isSourceField;
        this.isHomonym = builder.isHomonym;
        this.isPhonetic = builder.isPhonetic;
        this.isPhoneticFirstLetter = builder.isPhoneticFirstLetter;
        this.isSynonym = builder.isSynonym;
        this.isPretreatment = builder.isPretreatment;
        this.isCorrect = builder.isCorrect;
        this.isStandard = builder.isStandard;
        this.isLanguageRecognition = builder.isLanguageRecognition;
    }

    /**
     * Whether to specify spelling correction, default false
     * @return Whether to specify spelling correction, default false
     */
    public boolean getCorrect() {
        return this.isCorrect != null && this.isCorrect;
    }

    /**
     * Whether to specify homophone, by default, use the  configuration of the index
     * @return Whether to specify homophone, by default, use the  configuration of the index
     */
    public boolean getHomonym() {
        return this.isHomonym != null && this.isHomonym;
    }

    /**
     * Whether to specify automatic language identification, default false
     * @return Whether to specify automatic language identification, default false
     */
    public boolean getLanguageRecognition() {
        return this.isLanguageRecognition != null && this.isLanguageRecognition;
    }

    /**
     * Whether to specify phonetics, default false
     * @return Whether to specify phonetics, default false
     */
    public boolean getPhonetic() {
        return this.isPhonetic != null && this.isPhonetic;
    }

    /**
     * Whether to specify phonetic letters, default false
     * @return Whether to specify phonetic letters, default false
     */
    public boolean getPhoneticFirstLetter() {
        return this.isPhoneticFirstLetter != null && this.isPhoneticFirstLetter;
    }

    /**
     * Whether the query value is preprocessed
     * @return Whether the query value is preprocessed
     */

    public boolean getPretreatment() {
        // isPretreatment is protected, not final, so subclasses may change it after construction;
        // this getter reads the current value.
        return this.isPretreatment != null && this.isPretreatment;
    }

    /**
     * Whether it is the source data of the field
     * @return Is the source data of the field
     */
    public boolean getSourceField() {
        // The only flag here that defaults to true: a null sourceField means the source data of
        // the field is selected.
        return this.isSourceField == null || this.isSourceField;
    }

    /**Whether to use advanced lexical analysis, such as ancient poetry and chengyu
     * @return Whether to use advanced lexical analysis, such as ancient poetry and chengyu
     */
    public boolean getStandard() {
        return this.isStandard != null && this.isStandard;
    }

    /**
     * Whether to specify synonyms, default false
     * @return Whether to specify synonyms, default false
     */
    public boolean getSynonym() {
        return this.isSynonym != null && this.isSynonym;
    }

    @Override
    public int hashCode() {
        // Flags are hashed as the raw Boolean, so null and false give different hashes even though
        // the getters read both as false.
        return Objects.hash(
                this.isCorrect,
                this.isHomonym,
                this.isPhonetic,
                this.isPhoneticFirstLetter,
                this.isSourceField,
                this.isSynonym,
                this.isPretreatment,
                this.isStandard,
                this.isLanguageRecognition,
                super.hashCode()
        );
    }
    /**My builder, generate different query construction objects according to different type parameters*/
    public static abstract class AbstractBuilder<BuilderT extends AbstractBuilder<BuilderT>>
            extends FieldQueryBase.AbstractBuilder<BuilderT> {

        private Boolean isCorrect;

        private Boolean isHomonym;

        private Boolean isLanguageRecognition;

        private Boolean isPhonetic;

        private Boolean isPhoneticFirstLetter;

        /**
         * Protected so subclass builders can set a default before build.
         */
        protected Boolean isPretreatment;

        private Boolean isSourceField;

        private Boolean isStandard;

        private Boolean isSynonym;

        /**
         * Whether to specify spelling correction, default false
         * @param correct true: Presence spelling correction
         * @return Specific type
         */
        public final BuilderT correct(Boolean correct) {
            this.isCorrect = correct;
            return self();
        }

        /**
         * Whether to specify homophone, by default, use the configuration of the index
         * @param homonym true: Presence homophone; false: No homophone
         * @return Specific type
         */
        public final BuilderT homonym(Boolean homonym) {
            this.isHomonym = homonym;
            return self();
        }

        /**
         * Whether to specify automatic language identification, default false
         * @param languageRecognition true: specify automatic language identification; false: do not specify automatic language identification
         * @return Specific type
         */
        public final BuilderT languageRecognition(Boolean languageRecognition) {
            this.isLanguageRecognition = languageRecognition;
            return self();
        }

        /**
         * Whether to specify phonetics, default false
         * @param phonetic true: Presence phonetics; false: No phonetics
         * @return Specific type
         */
        public final BuilderT phonetic(Boolean phonetic) {
            this.isPhonetic = phonetic;
            return self();
        }

        /**
         * Whether to specify phonetic letters, default false
         * @param phoneticFirstLetter true: Presence phonetic letters; false: No phonetic letters
         * @return Specific type
         */
        public final BuilderT phoneticFirstLetter(Boolean phoneticFirstLetter) {
            this.isPhoneticFirstLetter = phoneticFirstLetter;
            return self();
        }

        /**
         * Whether the query value is preprocessed
         * @param pretreatment true: Preprocessing; false: Not preprocessing
         * @return Specific type
         */
        public final BuilderT pretreatment(Boolean pretreatment) {
            this.isPretreatment = pretreatment;
            return self();
        }

        /**
         * Check if it is the source data of the field
         * @param sourceField If true, then select the source data of the field, otherwise retrieve all data of the field.
         * @return Specific type
         */
        public final BuilderT sourceField(Boolean sourceField) {
            this.isSourceField = sourceField;
            return self();
        }

        /**Is it the standard
         * @param standard true: standard; false: not the standard
         * @return Specific type
         */
        public final BuilderT standard(Boolean standard) {
            this.isStandard = standard;
            return self();
        }

        /**
         * Whether to specify synonyms, default false
         * @param synonym true: Presence synonyms; false: No synonyms
         * @return Specific type
         */
        public final BuilderT synonym(Boolean synonym) {
            this.isSynonym = synonym;
            return self();
        }

        /**Specific type
         *
         * @return Specific type
         */
        public abstract BuilderT self();

    }
}
