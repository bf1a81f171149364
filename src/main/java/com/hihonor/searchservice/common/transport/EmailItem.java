/*
 * Represents an email as an index record, keeping sender, recipient, cc and bcc addresses and
 * names, attachment names and an identifier type as named fields on the CommonSchema base.
 * getEmailSchema declares the four address fields as stored, searchable string forms, each with
 * its own MappingFunction; it declares the name fields through CommonItem's short-text helpers and
 * then appends the common schema. The public static helpers delegate to private ones that either
 * point a ContainsQuery.Builder at one address field or add a contains clause, built from a
 * MappingFunction, to a form query builder. Accessors read and write whole String arrays per
 * field.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

import unnamed.MappingFunction;

public final class EmailItem extends CommonSchema<EmailItem> {
    static {
        // Registers IndexData.D_SERIALIZER with GsonEx for EmailItem when the class is
        // initialized.
        GsonEx.registerTypeAdapter(EmailItem.class, IndexData.D_SERIALIZER);
    }

    /**
     * Each constant is a storage and schema key; the getters, the setters and getEmailSchema must
     * all use the same constant for a field to line up.
     */
    public static final String CC_EMAIL = "ccEmail";

    public static final String CC_NAME = "ccName";

    public static final String BCC_EMAIL = "bccEmail";

    public static final String EMAIL_SENDER_NAME = "senderName";

    public static final String BCC_NAME = "bccName";

    public static final String TO_EMAIL = "recipientEmail";

    public static final String SENDER_EMAIL = "senderEmail";

    public static final String IDENTIFIER_TYPE = "identifierType";

    public static final String EMAIL_RECIPIENT_NAME = "recipientName";

    private static final long serialVersionUID = 0L;

    @Override
    public EmailItem self() {
        return this;
    }

    public EmailItem() {
        super();
    }

    public EmailItem(IndexData data) {
        super(data);
    }
    /**
     * Writes body text under the literal key "content" and returns this for chaining.
     */
    @Override
    public EmailItem setContent(String content) {
        super.put("content", content);
        return this;
    }

    /**
     * 获取邮件格式schema
     */
    public static List<IndexForm> getEmailSchema() {
        List<IndexForm> list = new ArrayList<>();
        // Each address field is stored and searchable but not sortable, and is given a
        // MappingFunction built from its own integer, such as 23 for bcc or 26 for sender.
        list.add(new StringFieldForm(BCC_EMAIL, IndexForm.Store.YES,
                IndexForm.Search.YES,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO, new MappingFunction(23)));
        list.add(new StringFieldForm(CC_EMAIL, IndexForm.Store.YES,
                IndexForm.Search.YES,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO, new MappingFunction(24)));
        list.add(new StringFieldForm(TO_EMAIL,
                IndexForm.Store.YES,
                IndexForm.Search.YES,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO, new MappingFunction(25)));
        list.add(new StringFieldForm(SENDER_EMAIL, IndexForm.Store.YES,
                IndexForm.Search.YES,
                IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO, new MappingFunction(26)));
        // Name fields use CommonItem's short original-text form, while the attachment names use
        // the short hidden-text form; all are unsortable.
        list.add(CommonItem.setShortOriginalTextForm(BCC_NAME, IndexForm.Sort.NO));
        list.add(CommonItem.setShortOriginalTextForm(CC_NAME, IndexForm.Sort.NO));
        list.add(CommonItem.setShortOriginalTextForm(EMAIL_RECIPIENT_NAME, IndexForm.Sort.NO));
        list.add(CommonItem.setShortOriginalTextForm(EMAIL_SENDER_NAME, IndexForm.Sort.NO));
        // The attachment key is written as the literal "attachment" here, in getAttachment and in
        // setAttachment, so all three must be changed together.
        list.add(CommonItem.setShortHideTextForm("attachment", IndexForm.Sort.NO));
        // The identifier type is stored for reading back but cannot be searched.
        list.add(new StringFieldForm(IDENTIFIER_TYPE, IndexForm.Store.YES, IndexForm.Search.NO));
        list.addAll(CommonItem.getCommonSchema());
        return list;
    }

    /**
     * Each public helper forwards to a private counterpart: the Field variants target an address
     * field on a ContainsQuery builder, and the Contains variants add a contains clause to a form
     * query builder.
     */
    public static ObjectBuilder bccEmailField(ContainsQuery.Builder builder) {
        return bccEmailFieldQuery(builder);
    }

    public static ObjectBuilder ccEmailContains(IndexForm.FormQueryBuilder builder) {
        return ccEmailContainsQuery(builder);
    }

    public static ObjectBuilder senderEmailContains(IndexForm.FormQueryBuilder builder) {
        return senderEmailContainsQuery(builder);
    }

    public static ObjectBuilder recipientEmailField(ContainsQuery.Builder builder) {
        return recipientEmailFieldQuery(builder);
    }

    public static ObjectBuilder ccEmailField(ContainsQuery.Builder builder) {
        return ccEmailFieldQuery(builder);
    }

    public static ObjectBuilder senderEmailField(ContainsQuery.Builder builder) {
        return senderEmailFieldQuery(builder);
    }

    public static ObjectBuilder recipientEmailContains(IndexForm.FormQueryBuilder builder) {
        return recipientEmailContainsQuery(builder);
    }

    public static ObjectBuilder bccEmailContains(IndexForm.FormQueryBuilder builder) {
        return bccEmailContainsQuery(builder);
    }

    private static ObjectBuilder bccEmailFieldQuery(ContainsQuery.Builder builder) {
        // Sets the builder's target field to the bcc address key and casts the result to
        // ObjectBuilder so it can be returned as that type.
        return (ObjectBuilder) builder.field(BCC_EMAIL);
    }

    private static ObjectBuilder bccEmailContainsQuery(IndexForm.FormQueryBuilder builder) {
        // Adds a contains condition using a MappingFunction built from 21, which differs from the
        // 23 used for the bcc form in the schema.
        return builder.contains(new MappingFunction(21));
    }

    private static ObjectBuilder ccEmailFieldQuery(ContainsQuery.Builder builder) {
        return (ObjectBuilder) builder.field(CC_EMAIL);
    }

    private static ObjectBuilder ccEmailContainsQuery(IndexForm.FormQueryBuilder builder) {
        // Uses integer 20 for cc contains queries, while the schema's cc form uses 24.
        return builder.contains(new MappingFunction(20));
    }

    private static ObjectBuilder recipientEmailFieldQuery(ContainsQuery.Builder builder) {
        return (ObjectBuilder) builder.field(TO_EMAIL);
    }

    private static ObjectBuilder recipientEmailContainsQuery(IndexForm.FormQueryBuilder builder) {
        // Uses integer 22 for recipient contains queries, while the schema's recipient form uses
        // 25.
        return builder.contains(new MappingFunction(22));
    }

    private static ObjectBuilder senderEmailFieldQuery(ContainsQuery.Builder builder) {
        return (ObjectBuilder) builder.field(SENDER_EMAIL);
    }

    private static ObjectBuilder senderEmailContainsQuery(IndexForm.FormQueryBuilder builder) {
        // Uses integer 27 for sender contains queries, while the schema's sender form uses 26.
        return builder.contains(new MappingFunction(27));
    }

    /**
     * 获取密送人邮箱
     */
    public String[] getBccEmail() {
        // Address and name getters return the whole array read through getStrings, matching the
        // arrays the setters store.
        return super.getStrings(BCC_EMAIL);
    }

    /**
     * 获取抄送人邮箱
     */
    public String[] getCcEmail() {
        return super.getStrings(CC_EMAIL);
    }

    /**
     * 获取收件人邮箱
     */
    public String[] getToEmail() {
        return super.getStrings(TO_EMAIL);
    }

    /**
     * 获取发件人邮箱
     */
    public String[] getSenderEmail() {
        return super.getStrings(SENDER_EMAIL);
    }

    /**
     * 获取标识类型
     */
    public String getIdentifierType() {
        return super.getAsString(IDENTIFIER_TYPE);
    }

    /**
     * Reads the recipient names stored by setToName under EMAIL_RECIPIENT_NAME.
     */
    public String[] getToName() {
        return super.getStrings(EMAIL_RECIPIENT_NAME);
    }

    /**
     * 获取抄送人名称
     */
    public String[] getCcName() {
        return super.getStrings(CC_NAME);
    }

    /**
     * 获取邮件附件名称
     */
    public String[] getAttachment() {
        return super.getStrings("attachment");
    }

    /**
     * 获取发件人名称
     */
    public String[] getSenderName() {
        return super.getStrings(EMAIL_SENDER_NAME);
    }

    /**
     * 获取密送人名称
     */
    public String[] getBccName() {
        return super.getStrings(BCC_NAME);
    }

    /**
     * 设置密送人邮箱
     */
    public EmailItem setBccEmail(String[] bccEmail){
        // Each setter stores the whole array under its key and returns this, so calls can be
        // chained.
        super.put(BCC_EMAIL, bccEmail);
        return this;
    }

    /**
     * 设置抄送人邮箱
     *
     * @param ccEmail：抄送人邮箱列表
     */
    public EmailItem setCcEmail(String[] ccEmail) {
        super.put(CC_EMAIL, ccEmail);
        return this;
    }

    /**
     * 设置收件人邮箱
     *
     * @param toEmail：收件人邮箱列表
     */
    public EmailItem setToEmail(String[] toEmail) {
        super.put(TO_EMAIL, toEmail);
        return this;
    }

    /**
     * 设置发件人邮箱
     *
     * @param senderEmail：邮件地址
     */
    public EmailItem setSenderEmail(String[] senderEmail) {
        super.put(SENDER_EMAIL, senderEmail);
        return this;
    }

    /**
     * 设置标识类型
     */
    public EmailItem setIdentifierType(String identifierType) {
        // Identifier type is the only single-string field this class writes.
        super.put(IDENTIFIER_TYPE, identifierType);
        return this;
    }

    /**
     * 设置邮箱收件人别名
     *
     * @param toName：收件人名称列表
     */
    public EmailItem setToName(String[] toName) {
        super.put(EMAIL_RECIPIENT_NAME, toName);
        return this;
    }

    /**
     * 设置邮箱抄送收件人别名
     */
    public EmailItem setCcName(String[] mailCopy) {
        super.put(CC_NAME, mailCopy);
        return this;
    }

    /**
     * 设置邮箱附件名称
     *
     * @param attachment：附件名称列表
     */
    public EmailItem setAttachment(String[] attachment) {
        super.put("attachment", attachment);
        return this;
    }

    /**
     * 设置发件人名称
     *
     * @param senderName：发件人名称列表
     */
    public EmailItem setSenderName(String[] senderName) {
        super.put(EMAIL_SENDER_NAME, senderName);
        return this;
    }

    /**
     * 设置密送人名称
     */
    public EmailItem setBccName(String[] bccName) {
        super.put(BCC_NAME, bccName);
        return this;
    }
}
