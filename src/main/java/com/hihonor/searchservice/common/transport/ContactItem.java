/*
 * Typed view of a contact record stored as IndexData, with the field keys kept as constants.
 * getContactSchema describes how each key is indexed. Name and nickname are short text with
 * normalAnalyzer, phone goes through setPhoneNumberForm, and address, note, company and position
 * are long text. Email, ims and website are string forms with Search.YES and a contains query on
 * their own field. The remaining keys are stored, followed by the common schema. Getters and
 * setters read and write the same keys, and the static build methods produce contains queries on
 * the email, ims and website keys.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StoreFieldForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.index.TextFieldForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

public final class ContactItem extends CommonSchema<ContactItem> {

    private static final long serialVersionUID = 0L;
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String PHONE_TYPE = "phone_type";
    public static final String EMAIL = "email";
    public static final String ADDRESS = "address";
    public static final String NOTE = "note";
    public static final String COMPANY = "company";
    public static final String POSITION = "position";
    public static final String NICKNAME = "nickname";
    public static final String IMS = "ims";
    public static final String WEBSITE = "website";
    public static final String DISPLAY_NAME = "dispaly_name";
    public static final String CONTACT_ID = "contact_id";

    /**
     * Returns a new list on each call. The order of the add calls is the order of the forms in the
     * list, with the shared CommonItem schema placed after every contact field.
     */
    public static List<IndexForm> getContactSchema() {
        List<IndexForm> indexFormList = new ArrayList<>();
        indexFormList.add(CommonItem
                .setShortTextIndexForm(ContactItem.NAME, "normalAnalyzer", true, IndexForm.Sort.NO, 6F, false));
        indexFormList.add(setPhoneNumberForm(ContactItem.PHONE, IndexForm.Sort.NO));
        // The form's query lambda builds a contains query bound to EMAIL, the same shape
        // buildEmailContainsQuery returns. The ims and website forms below repeat this with their
        // own keys.
        indexFormList.add(new StringFieldForm(ContactItem.EMAIL, IndexForm.Store.YES, IndexForm.Search.YES,
            IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO,
            formQuery -> formQuery.contains(query -> query.field(EMAIL))));
        indexFormList
                .add(CommonItem.setLongTextIndexForm(ContactItem.ADDRESS, "normalAnalyzer", 1F));
        indexFormList
                .add(CommonItem.setLongTextIndexForm(ContactItem.NOTE, "normalAnalyzer", 1F));
        indexFormList
                .add(CommonItem.setLongTextIndexForm(ContactItem.COMPANY, "normalAnalyzer", 1F));
        indexFormList.add(
                CommonItem.setLongTextIndexForm(ContactItem.POSITION, "normalAnalyzer", 1F));
        indexFormList.add(CommonItem
                .setShortTextIndexForm(ContactItem.NICKNAME, "normalAnalyzer", true, IndexForm.Sort.NO, 5F, false));
        indexFormList.add(new StringFieldForm(ContactItem.IMS, IndexForm.Store.YES, IndexForm.Search.YES,
            IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO,
            formQuery -> formQuery.contains(query -> query.field(IMS))));
        indexFormList
                .add(new StringFieldForm(ContactItem.WEBSITE, IndexForm.Store.YES, IndexForm.Search.YES,
                    IndexForm.IndexSupport.supportNone(), IndexForm.Sort.NO,
                    formQuery -> formQuery.contains(query -> query.field(WEBSITE))));
        indexFormList.add(new StoreFieldForm(ContactItem.PHONE_TYPE));
        indexFormList.add(new StoreFieldForm(ContactItem.DISPLAY_NAME));
        // contact_id uses Search.NO, so it can be read back through getContactId but is not given
        // a query of its own.
        indexFormList.add(new StringFieldForm(ContactItem.CONTACT_ID, IndexForm.Store.YES, IndexForm.Search.NO));
        indexFormList.addAll(CommonItem.getCommonSchema());
        return indexFormList;
    }

    public ContactItem() {
    }
    
    /**
     * Public and static so it can be called outside this class. The field name is captured by the
     * query lambda, so the match-phrase query always targets the field this form defines. slop(0)
     * allows no gap or reordering between the number tokens.
     */
    public static TextFieldForm setPhoneNumberForm(String name, IndexForm.Sort needSortField) {
        // numbers are searched as an exact phrase with the number analyzer
        return new TextFieldForm(name, IndexForm.Store.YES, IndexForm.Search.YES, needSortField, "numberAnalyzer",
            IndexForm.IndexSupport.support(IndexForm.Homonym.NO, IndexForm.Synonym.NO, IndexForm.Phonetic.NO,
                IndexForm.PhoneticFirstLetter.NO, IndexForm.Pretreatment.NO),
            formQuery -> formQuery.matchPhrase(query -> query.slop(0).field(name).analyzer("numberAnalyzer")));
    }

    /**
     * Address is handled as an array through getStrings and setAddress, while note, company and
     * position use single strings.
     */
    public String[] getAddress() {
        return super.getStrings(ContactItem.ADDRESS);
    }

    public String getCompany() {
        return super.getAsString(ContactItem.COMPANY);
    }

    public String getContactId() {
        return super.getAsString(ContactItem.CONTACT_ID);
    }

    public String getDisplayName() {
        return super.getAsString(ContactItem.DISPLAY_NAME);
    }

    public String[] getEmail() {
        return super.getStrings(ContactItem.EMAIL);
    }

    public String[] getIms() {
        return super.getStrings(ContactItem.IMS);
    }

    public String getName() {
        return super.getAsString(ContactItem.NAME);
    }

    public String[] getNickName() {
        return super.getStrings(ContactItem.NICKNAME);
    }

    public String getNote() {
        return super.getAsString(ContactItem.NOTE);
    }

    /**
     * Phone numbers and phone types are kept in two separate arrays; nothing here ties an entry in
     * one to the same position in the other.
     */
    public String[] getPhone() {
        return super.getStrings(ContactItem.PHONE);
    }

    public String[] getPhoneType() {
        return super.getStrings(ContactItem.PHONE_TYPE);
    }

    public String getPosition() {
        return super.getAsString(ContactItem.POSITION);
    }

    public String[] getWebsite() {
        return super.getStrings(ContactItem.WEBSITE);
    }

    public ContactItem setAddress(String[] address) {
        super.put(ContactItem.ADDRESS, address);
        return this;
    }

    public ContactItem setCompany(String company) {
        super.put(ContactItem.COMPANY, company);
        return this;
    }

    public ContactItem setContactId(String contactId) {
        super.put(ContactItem.CONTACT_ID, contactId);
        return this;
    }

    public ContactItem setDisplayName(String displayName) {
        super.put(ContactItem.DISPLAY_NAME, displayName);
        return this;
    }

    public ContactItem setEmail(String[] email) {
        super.put(ContactItem.EMAIL, email);
        return this;
    }

    public ContactItem setIms(String[] ims) {
        super.put(ContactItem.IMS, ims);
        return this;
    }

    public ContactItem setName(String name) {
        super.put(ContactItem.NAME, name);
        return this;
    }

    public ContactItem setNickName(String[] nickname) {
        super.put(ContactItem.NICKNAME, nickname);
        return this;
    }

    public ContactItem setNote(String note) {
        super.put(ContactItem.NOTE, note);
        return this;
    }

    public ContactItem setPhone(String[] phone) {
        super.put(ContactItem.PHONE, phone);
        return this;
    }

    public ContactItem setPhoneType(String[] phoneType) {
        super.put(ContactItem.PHONE_TYPE, phoneType);
        return this;
    }

    public ContactItem setPosition(String position) {
        super.put(ContactItem.POSITION, position);
        return this;
    }

    public ContactItem setWebsite(String[] website) {
        super.put(ContactItem.WEBSITE, website);
        return this;
    }

    @Override
    public ContactItem self() {
        return this;
    }

    public ContactItem(IndexData other) {
        super(other);
    }

    static {
        // Registers the shared IndexData serializer for ContactItem with GsonEx when the class is
        // initialized, which happens before any instance is created.
        GsonEx.registerTypeAdapter(ContactItem.class, IndexData.D_SERIALIZER);
    }

    public static ObjectBuilder buildWebsiteQuery(ContainsQuery.Builder builder) {
        // Sets the website key on the caller's ContainsQuery builder and returns the result of
        // field cast to a raw ObjectBuilder; the ims and email methods below follow the same
        // pattern.
        return (ObjectBuilder) builder.field(WEBSITE);
    }

    public static ObjectBuilder buildImsQuery(ContainsQuery.Builder builder) {
        return (ObjectBuilder) builder.field(IMS);
    }

    public static ObjectBuilder buildEmailQuery(ContainsQuery.Builder builder) {
        return (ObjectBuilder) builder.field(EMAIL);
    }

    // The third contains field of getContactSchema: the website.
    public static ObjectBuilder buildNameContainsQuery(IndexForm.FormQueryBuilder builder) {
        // Unlike the three methods above, this receives the form-level query builder and creates
        // the contains query itself through a lambda, the same way getContactSchema wires its
        // string forms.
        return builder.contains(query -> query.field(WEBSITE));
    }

    public static ObjectBuilder buildImsContainsQuery(IndexForm.FormQueryBuilder builder) {
        return builder.contains(query -> query.field(IMS));
    }

    public static ObjectBuilder buildEmailContainsQuery(IndexForm.FormQueryBuilder builder) {
        return builder.contains(query -> query.field(EMAIL));
    }
}
