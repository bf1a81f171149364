package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;

/**
 * Base for indexed records with the shared field names; T is the subclass so that setters can
 * chain with its own type through self().
 */
public abstract class CommonSchema<T extends CommonSchema<T>> extends IndexData {

    private static final long serialVersionUID = 0L;

    public CommonSchema() {
    }


    public CommonSchema(IndexData other) {
        super(other);
    }

    /**
     * get common schema alternate name
     */
    public String[] getAlternateName() {
        return super.getStrings("alternateName");
    }

    /**
     * get common schema attachment information
     */
    public IndexData getAttachmentInfo() {
        return super.getAsIndexData("attachmentInfo");
    }

    /**
     * get common schema attachment information
     */
    public IndexData[] getAttachmentInfos() {
        return super.getIndexData("attachmentInfo");
    }

    /**
     * get common schema attachment MD5
     */
    public String getAttachmentMd5() {
        return super.getAsString("attachmentMd5");
    }

    /**
     * get common schema mime type
     */
    public String getAttachmentMimeType() {
        return super.getAsString("mimeType");
    }

    /**
     * get common schema attachment name
     */
    public String getAttachmentName() {
        return super.getAsString("attachmentName");
    }

    /**
     * get common schema attachment size.
     */
    public Long getAttachmentSize() {
        return super.getAsLong("attachmentSize");
    }

    /**
     * get common schema attachment uri.
     */
    public String getAttachmentUri() {
        return super.getAsString("attachmentUri");
    }

    /**
     * get common schema category
     */
    public String[] getCategory() {
        return super.getStrings("category");
    }

    /**
     * get common schema content
     */
    public String getContent() {
        return super.getAsString("content");
    }

    /**
     * get common schema content type
     */
    public String getContentType() {
        return super.getAsString("contentType");
    }

    /**
     * get common schema conversation id
     */
    public String getConversationId() {
        return super.getAsString("conversationId");
    }

    public String getDarkModeIcon() {
        return super.getAsString("darkModeIcon");
    }

    public Long getDateCreate() {
        return super.getAsLong("dateCreate");
    }

    public String getDateCreateDisplay() {
        return super.getAsString("dateCreateDisplay");
    }

    /**
     * Always returns an empty string; no stored field is read here.
     */
    public String getDateCreateFormat() {
        return "";
    }

    /**
     * get common schema description
     */
    public String getDescription() {
        return super.getAsString("description");
    }

    /**
     * get common schema domain
     */
    public String getDomain() {
        return super.getAsString("domain");
    }

    /**
     * get common schema domain name
     */
    public String getDomainName() {
        return super.getAsString("domainName");
    }

    /**
     * get common schema extension filed first
     */
    public String getExtensionFieldFirst() {
        return super.getAsString("extensionFieldFirst");
    }

    /**
     * get common schema extension filed second
     */
    public String getExtensionFieldSecond() {
        return super.getAsString("extensionFieldSecond");
    }

    /**
     * get common schema identifier
     */
    public String getIdentifier() {
        return super.getAsString("identifier");
    }

    /**
     * get common schema keywords
     */
    public String[] getKeywords() {
        return super.getStrings("keywords");
    }

    /**
     * get common schema keywords probability
     */
    public Float[] getKeywordsProb() {
        return super.getFloats("keywordsProb");
    }

    /**
     * get common schema modify date
     */
    public Long getModifyDate() {
        return super.getAsLong("modify_date");
    }

    public String getOriginalName() {
        return super.getAsString("attachmentOriginalName");
    }


    /**
     * get common schema potential action
     */
    public String[] getPotentialAction() {
        return super.getStrings("potentialAction");
    }

    /**
     * get common schema subtitle
     */
    public String getSubTitle() {
        return super.getAsString("subTitle");
    }

    /**
     * get common schema thumbnail data;
     */
    public String getThumbnailData() {
        return super.getAsString("thumbnailData");
    }

    /**
     * get common schema thumbnail url
     */
    public String getThumbnailUrl() {
        return super.getAsString("thumbnailUrl");
    }

    /**
     * get common schema title
     */
    public String getTitle() {
        return super.getAsString("title");
    }

    /**
     * get common schema url
     */
    public String getUrl() {
        return super.getAsString("url");
    }

    /**
     * get common schema user id
     */
    public String getUserId() {
        return super.getAsString("user_id");
    }

    /**
     * get common schema validate url
     */
    public String getValidateUrl() {
        return super.getAsString("validate_url");
    }

    /**
     * Stored as an integer; a missing value counts as not visible and any non-zero value as
     * visible.
     */
    public Boolean getVisible() {
        Integer i = super.getAsInteger("is_visible");
        return i == null ? false : i != 0;
    }

    /**
     * set common schema alternate name
     */
    public T setAlternateName(String[] alternateName) {
        super.put("alternateName", alternateName);
        return this.self();
    }

    /**
     * set common schema attachment information
     */
    public T setAttachmentInfo(IndexData indexData) {
        // Shares its key with setAttachmentInfos, so the single and array forms overwrite each
        // other.
        super.put("attachmentInfo", indexData);
        return this.self();
    }

    /**
     * set common schema attachment information
     */
    public T setAttachmentInfos(IndexData[] indexData) {
        super.put("attachmentInfo", indexData);
        return this.self();
    }

    /**
     * set common schema attachment MD5
     */
    public T setAttachmentMd5(String attachmentMd5) {
        super.put("attachmentMd5", attachmentMd5);
        return this.self();
    }

    /**
     * set common schema attachment name
     */
    public T setAttachmentName(String attachmentName) {
        super.put("attachmentName", attachmentName);
        return this.self();
    }

    /**
     * set common schema attachment size.
     */
    public T setAttachmentSize(long attachmentSize) {
        // Takes a primitive long, so a null size cannot be stored through this setter.
        super.put("attachmentSize", attachmentSize);
        return this.self();
    }

    /**
     * set common schema attachment uri.
     */
    public T setAttachmentUri(String attachmentUri) {
        super.put("attachmentUri", attachmentUri);
        return this.self();
    }

    /**
     * set common schema category
     */
    public T setCategory(String[] category) {
        super.put("category", category);
        return this.self();
    }

    /**
     * set common schema content
     */
    public T setContent(String content) {
        super.put("content", content);
        return this.self();
    }

    /**
     * set common schema content type
     */
    public T setContentType(String contentType) {
        super.put("contentType", contentType);
        return this.self();
    }

    /**
     * set common schema conversation id
     */
    public T setConversationId(String conversationId) {
        super.put("conversationId", conversationId);
        return this.self();
    }

    public T setDarkModeIcon(String icon) {
        super.put("darkModeIcon", icon);
        return this.self();
    }

    public T setDateCreate(Long dateCreate) {
        super.put("dateCreate", dateCreate);
        return this.self();
    }

    public T setDateCreateDisplay(String dateCreateDisplay) {
        super.put("dateCreateDisplay", dateCreateDisplay);
        return this.self();
    }

    /**
     * set common schema description
     */
    public T setDescription(String description) {
        super.put("description", description);
        return this.self();
    }

    /**
     * set common schema domain
     */
    public T setDomain(String domain) {
        super.put("domain", domain);
        return this.self();
    }

    /**
     * set common schema domain name
     */
    public T setDomainName(String domainName) {
        super.put("domainName", domainName);
        return this.self();
    }

    /**
     * set common schema extension filed first
     */
    public T setExtensionFieldFirst(String extensionField) {
        super.put("extensionFieldFirst", extensionField);
        return this.self();
    }

    /**
     * set common schema extension filed second
     */
    public T setExtensionFieldSecond(String extensionField) {
        super.put("extensionFieldSecond", extensionField);
        return this.self();
    }

    /**
     * set common schema identifier
     */
    public T setIdentifier(String identifier) {
        super.put("identifier", identifier);
        return this.self();
    }

    /**
     * set common schema keywords
     */
    public T setKeywords(String[] keywords) {
        super.put("keywords", keywords);
        return this.self();
    }

    /**
     * set common schema keywords probability
     */
    public T setKeywordsProb(Float[] keywordsProb) {
        super.put("keywordsProb", keywordsProb);
        return this.self();
    }

    /**
     * set common schema mime type
     */
    public T setMimeType(String mimeType) {
        // Writes the same mimeType key that getAttachmentMimeType reads.
        super.put("mimeType", mimeType);
        return this.self();
    }

    /**
     * set common schema modify date
     */
    public T setModifyDate(Long modifyDate) {
        super.put("modify_date", modifyDate);
        return this.self();
    }

    public T setOriginalName(String originalName) {
        super.put("attachmentOriginalName", originalName);
        return this.self();
    }

    /**
     * set common schema potential action
     */
    public T setPotentialAction(String[] potentialAction) {
        super.put("potentialAction", potentialAction);
        return this.self();
    }

    /**
     * set common schema SourceSimple
     */
    public T setSourceSimple(String sourceSimple) {
        // No getter in this class reads this key.
        super.put("source_simple", sourceSimple);
        return this.self();
    }

    /**
     * set common schema subtitle
     */
    public T setSubTitle(String subTitle) {
        super.put("subTitle", subTitle);
        return this.self();
    }

    /**
     * set common schema thumbnail data;
     */
    public T setThumbnailData(String thumbnailData) {
        super.put("thumbnailData", thumbnailData);
        return this.self();
    }

    /**
     * set common schema thumbnail url
     */
    public T setThumbnailUrl(String thumbnailUrl) {
        super.put("thumbnailUrl", thumbnailUrl);
        return this.self();
    }

    /**
     * set common schema title
     */
    public T setTitle(String title) {
        super.put("title", title);
        return this.self();
    }

    /**
     * set common schema url
     */
    public T setUrl(String url) {
        super.put("url", url);
        return this.self();
    }

    /**
     * set common schema user id
     */
    public T setUserId(String userId) {
        super.put("user_id", userId);
        return this.self();
    }

    /**
     * set common schema validate url
     */
    public T setValidateUrl(String validateUrl) {
        super.put("validate_url", validateUrl);
        return this.self();
    }

    /**
     * Stores 1 or 0 to match getVisible; a null argument throws on unboxing.
     */
    public T setVisible(Boolean visible) {
        super.put("is_visible", visible ? 1 : 0);
        return this.self();
    }

    /**
     * Subclasses return this so that setters here return the subclass type.
     */
    public abstract T self();
}
