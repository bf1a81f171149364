/*
 * Represents a calendar event as an index record with start and end dates, a location and an
 * identifier type, stored as named fields on the CommonSchema base. getEventSchema makes the dates
 * sortable but not searchable, and it copies the location text into a separate weighted content
 * field for matching. Getters and chainable setters use the same keys as the schema.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.LongFieldForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

public final class EventItem extends CommonSchema<EventItem> {
    static {
        // Registers IndexData.D_SERIALIZER with GsonEx for EventItem once, when the class is
        // initialized.
        GsonEx.registerTypeAdapter(EventItem.class, IndexData.D_SERIALIZER);
    }

    public static final String END_DATE = "endDate";

    public static final String START_DATE = "startDate";

    public static final String CONTENT_COPY_TO = "content_copy_to";

    public static final String IDENTIFIER_TYPE = "identifierType";

    private static final long serialVersionUID = 0L;

    @Override
    public EventItem self() {
        return this;
    }

    public EventItem() {
        super();
    }

    public EventItem(IndexData data) {
        super(data);
    }

    /**
     * 获取事件格式schema
     */
    public static List<IndexForm> getEventSchema() {
        List<IndexForm> list = new ArrayList<>();
        list.add(CommonItem.setDateIndexForm(START_DATE, IndexForm.Search.NO, IndexForm.Sort.YES));
        list.add(CommonItem.setDateIndexForm(END_DATE, IndexForm.Search.NO, IndexForm.Sort.YES));
        // The location lives under the literal key "road", analyzed with normalAnalyzer at weight
        // 5.0, and copyTo also sends its text into CONTENT_COPY_TO.
        list.add(CommonItem.setLongTextIndexForm("road", "normalAnalyzer", 5.0F)
                .copyTo(CONTENT_COPY_TO));
        list.add(new StringFieldForm(IDENTIFIER_TYPE, IndexForm.Store.YES, IndexForm.Search.NO));
        // Builds the copy target as a content form with homonyms and synonyms off and weight 7.0,
        // then turns its own search flag off before adding it.
        IndexForm contentForm = CommonItem.setContentFieldForm(
                CONTENT_COPY_TO, IndexForm.Homonym.NO, IndexForm.Synonym.NO, 7.0f);
        contentForm.setSearch(false);
        list.add(contentForm);
        list.addAll(CommonItem.getCommonSchema());
        return list;
    }

    /**
     * Builds a searchable LongFieldForm for the given key.
     */
    public static LongFieldForm setDateIndexForm(String eventDate) {
        return new LongFieldForm(eventDate, IndexForm.Search.YES);
    }

    /**
     * 获取事件结束时间
     */
    public Long getEndDate() {
        return super.getAsLong(END_DATE);
    }

    /**
     * 获取标识类型
     */
    public String getIdentifierType() {
        return super.getAsString(IDENTIFIER_TYPE);
    }

    /**
     * 获取事件位置
     */
    public String getLocation() {
        // Location is read from the same "road" key that setLocation writes and the schema
        // declares.
        return super.getAsString("road");
    }

    /**
     * 获取事件开始时间
     */
    public Long getStartDate() {
        return super.getAsLong(START_DATE);
    }

    /**
     * 设置事件结束时间
     *
     * @param endDate 事件结束时间
     */
    public EventItem setEndDate(Long endDate) {
        // Accepts a boxed Long, so null can be passed and stored as the end date.
        super.put(END_DATE, endDate);
        return this;
    }

    /**
     * 设置标识类型
     *
     * @return：当前事件对象
     */
    public EventItem setIdentifierType(String identifierType) {
        super.put(IDENTIFIER_TYPE, identifierType);
        return this;
    }

    /**
     * 设置事件位置
     *
     * @param location：事件位置
     * @return：当前事件对象
     */
    public EventItem setLocation(String location) {
        super.put("road", location);
        return this;
    }

    /**
     * 设置事件开始时间
     *
     * @param startDate 事件开始时间
     * @return：当前事件对象
     */
    public EventItem setStartDate(Long startDate) {
        super.put(START_DATE, startDate);
        return this;
    }
}
