package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.util.ObjectBuilder;

/**
 * Short-message index document, read back from a search hit (HitDoc.doc(MessageItem.class)):
 * the sender's name and phone, the recipients' names and phones as string arrays, and the text
 * in CommonSchema's content.
 */
public final class MessageItem extends CommonSchema<MessageItem> {
    public static final String SENDER_NAME = "senderName";

    public static final String SENDER_PHONE = "senderPhone";

    public static final String RECIPIENT_NAME = "recipientName";

    public static final String RECIPIENT_PHONE = "recipientPhone";

    private static final long serialVersionUID = 0L;

    public MessageItem() {
        super();
    }

    public MessageItem(IndexData data) {
        super(data);
    }

    @Override
    public MessageItem self() {
        return this;
    }

    public String getSenderName() {
        return super.getAsString(SENDER_NAME);
    }

    public String getSenderPhone() {
        return super.getAsString(SENDER_PHONE);
    }

    public String[] getRecipientName() {
        return super.getStrings(RECIPIENT_NAME);
    }

    public String[] getRecipientPhone() {
        return super.getStrings(RECIPIENT_PHONE);
    }

    // The two phone fields are matched as exact number phrases, as ContactItem's phone form does.
    public static ObjectBuilder buildFormQuery(IndexForm.FormQueryBuilder builder) {
        return builder.matchPhrase(query -> query.slop(0).field(SENDER_PHONE).analyzer("numberAnalyzer"));
    }

    public static ObjectBuilder buildDefaultFormQuery(IndexForm.FormQueryBuilder builder) {
        return builder.matchPhrase(query -> query.slop(0).field(RECIPIENT_PHONE).analyzer("numberAnalyzer"));
    }
}
