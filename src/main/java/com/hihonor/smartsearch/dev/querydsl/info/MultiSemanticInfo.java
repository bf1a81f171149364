/*
 * Mutable data holder that groups the parsed parts of a query into lists of nested When, Where,
 * Who, What and Event entries. It also holds a second Who list named andWho, a Text pair of
 * original and processed query strings, and a free-form extension string. Instances are filled
 * either all at once through the eight-argument constructor or field by field through the
 * no-argument constructor and setters. Getters hand back the stored references, and no list is
 * copied. Each nested class overrides hashCode over its own fields, so the outer hashCode depends
 * on the contents of every list it holds.
 */
package com.hihonor.smartsearch.dev.querydsl.info;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.List;
import java.util.Objects;

/**
 * 收集并保存多个语义信息，如when，where，who等。
 */
public class MultiSemanticInfo implements JsonSerializable {

  private static final long serialVersionUID = 0L;

  private List<When> when;

  private List<Where> where;

  private List<Who> who;

  private List<What> what;

  private List<Who> andWho;

  private List<Event> event;

  private Text text;

  private String extension;

  /**
   * Stores each argument as given, including nulls. The lists are kept by reference, so later
   * changes the caller makes to them are visible through the getters and change hashCode.
   */
  public MultiSemanticInfo(
      List<When> when,
      List<Where> where,
      List<Who> who,
      List<What> what,
      List<Who> andWho,
      List<Event> event,
      Text text,
      String extension) {
    this.when = when;
    this.where = where;
    this.who = who;
    this.what = what;
    this.andWho = andWho;
    this.event = event;
    this.text = text;
    this.extension = extension;
  }

  /**
   * Leaves every field null, to be filled in through the setters.
   */
  public MultiSemanticInfo() {}

  public List<Who> getAndWho() {
    return andWho;
  }

  public List<Event> getEvent() {
    return event;
  }

  public String getExtension() {
    return extension;
  }

  public Text getText() {
    return text;
  }

  public List<What> getWhat() {
    return what;
  }

  public List<When> getWhen() {
    return when;
  }

  public List<Where> getWhere() {
    return where;
  }

  public List<Who> getWho() {
    return who;
  }

  @Override
  public int hashCode() {
    // Objects.hash combines the values in the order listed, which differs from declaration order
    // (what comes before who and where), so reordering these arguments changes every hash. A null
    // field becomes Integer 0 and contributes 0, while an empty list contributes 1, so null and
    // empty lists hash differently.
    return Objects.hash(
        when == null ? 0 : when,
        what == null ? 0 : what,
        who == null ? 0 : who,
        where == null ? 0 : where,
        extension == null ? 0 : extension,
        andWho == null ? 0 : andWho,
        event == null ? 0 : event,
        text == null ? 0 : text);
  }

  /**
   * Replaces the reference outright; passing null clears the list, which then counts as 0 in
   * hashCode.
   */
  public void setAndWho(List<Who> andWho) {
    this.andWho = andWho;
  }

  public void setEvent(List<Event> event) {
    this.event = event;
  }

  public void setExtension(String extension) {
    this.extension = extension;
  }

  public void setText(Text text) {
    this.text = text;
  }

  public void setWhat(List<What> what) {
    this.what = what;
  }

  public void setWhen(List<When> when) {
    this.when = when;
  }

  public void setWhere(List<Where> where) {
    this.where = where;
  }

  public void setWho(List<Who> who) {
    this.who = who;
  }

  /**
   * Pairs the original and processed query strings; unlike the other nested classes it does not
   * implement JsonSerializable.
   */
  public static class Text {

    /** 原始文本查询 */
    private String origText;

    /** AI处理后的文本查询 */
    private String processedText;

    public Text(String origText, String processedText) {
      this.origText = origText;
      this.processedText = processedText;
    }

    public Text() {}

    public String getOrigText() {
      return origText;
    }

    public String getProcessedText() {
      return processedText;
    }

    @Override
    public int hashCode() {
      // With both strings null, the two zeros give Objects.hash(0, 0) = 31 * (31 * 1 + 0) + 0 =
      // 961.
      return Objects.hash(origText == null ? 0 : origText, processedText == null ? 0 : processedText);
    }

    public void setOrigText(String origText) {
      this.origText = origText;
    }

    public void setProcessedText(String processedText) {
      this.processedText = processedText;
    }
  }

  /**
   * One matched keyword together with its position in the query text.
   */
  public static class Event implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    /** 关键词匹配，该关键词来源于event字段 */
    private String term;

    /** origQueryText中的下标 */
    private Integer offset;

    public Event(String term, Integer offset) {
      this.term = term;
      this.offset = offset;
    }

    public Event() {}

    public Integer getOffset() {
      return offset;
    }

    public String getTerm() {
      return term;
    }

    @Override
    public int hashCode() {
      // Order matters: term first, then offset. For term null and offset 5 the result is 31 * (31
      // * 1 + 0) + 5 = 966.
      return Objects.hash(term == null ? 0 : term, offset == null ? 0 : offset);
    }

    public void setOffset(Integer offset) {
      this.offset = offset;
    }

    public void setTerm(String term) {
      this.term = term;
    }
  }

  /**
   * Has the same two fields as Event, hashed in the same order, so an Event and a What with equal
   * fields produce equal hash codes.
   */
  public static class What implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    /** 关键词匹配，该关键词来源于what字段 */
    private String term;

    /** origQueryText中的下标 */
    private Integer offset;

    public What(String term, Integer offset) {
      this.term = term;
      this.offset = offset;
    }

    public What() {}

    public Integer getOffset() {
      return offset;
    }

    public String getTerm() {
      return term;
    }

    @Override
    public int hashCode() {
      return Objects.hash(term == null ? 0 : term, offset == null ? 0 : offset);
    }

    public void setOffset(Integer offset) {
      this.offset = offset;
    }

    public void setTerm(String term) {
      this.term = term;
    }
  }

  /**
   * One person reference with name, tag id, relationship and offset; the outer class uses this
   * type for both the who and andWho lists.
   */
  public static class Who implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    /** HNVP的人名字段 */
    private String peopleName;

    /** 关系词对应的 tag 值 */
    private String tagId;

    /** 向量库的relationship字段 */
    private String relationship;

    /** origQueryText中的下标 */
    private Integer offset;

    /**
     * Three String parameters come in the order peopleName, tagId, relationship, so swapping them
     * by mistake still compiles.
     */
    public Who(String peopleName, String tagId, String relationship, Integer offset) {
      this.peopleName = peopleName;
      this.tagId = tagId;
      this.relationship = relationship;
      this.offset = offset;
    }

    public Who() {}

    public Integer getOffset() {
      return offset;
    }

    public String getPeopleName() {
      return peopleName;
    }

    public String getRelationship() {
      return relationship;
    }

    public String getTagId() {
      return tagId;
    }

    @Override
    public int hashCode() {
      // Fields are combined in declaration order. A Who whose only non-null field is offset 2
      // hashes to 31 * 31 * 31 * 31 + 2 = 923523.
      return Objects.hash(
          peopleName == null ? 0 : peopleName,
          tagId == null ? 0 : tagId,
          relationship == null ? 0 : relationship,
          offset == null ? 0 : offset);
    }

    public void setOffset(Integer offset) {
      this.offset = offset;
    }

    public void setPeopleName(String peopleName) {
      this.peopleName = peopleName;
    }

    public void setRelationship(String relationship) {
      this.relationship = relationship;
    }

    public void setTagId(String tagId) {
      this.tagId = tagId;
    }
  }

  /**
   * Describes a place at several levels, plus a list of poi strings and an offset. No field is
   * checked, so any of them may be null.
   */
  public static class Where implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    /** HNVP的country字段 */
    private String country;

    /** HNVP的level1字段 */
    private String adminArea;

    /** HNVP的level2字段 */
    private String locality;

    /** HNVP的level3字段 */
    private String subLocality;

    /** HNVP的addr字段 */
    private String addressTerm;

    /** HNVP的poi字段 */
    private List<String> poi;

    /** origQueryText中的下标 */
    private Integer offset;

    /**
     * Five String parameters come before poi, in the order country, adminArea, locality,
     * subLocality, addressTerm, so arguments given in the wrong order still compile.
     */
    public Where(
        String country,
        String adminArea,
        String locality,
        String subLocality,
        String addressTerm,
        List<String> poi,
        Integer offset) {
      this.country = country;
      this.adminArea = adminArea;
      this.locality = locality;
      this.subLocality = subLocality;
      this.addressTerm = addressTerm;
      // The poi list is stored by reference, just as the outer lists are.
      this.poi = poi;
      this.offset = offset;
    }

    public Where() {}

    public String getAddressTerm() {
      return addressTerm;
    }

    public String getAdminArea() {
      return adminArea;
    }

    public String getCountry() {
      return country;
    }

    public String getLocality() {
      return locality;
    }

    public Integer getOffset() {
      return offset;
    }

    public List<String> getPoi() {
      return poi;
    }

    public String getSubLocality() {
      return subLocality;
    }

    @Override
    public int hashCode() {
      // The poi list contributes its element-based List hash, so two Where objects whose poi lists
      // hold equal contents hash alike even when the lists are different instances.
      return Objects.hash(
          country == null ? 0 : country,
          adminArea == null ? 0 : adminArea,
          locality == null ? 0 : locality,
          subLocality == null ? 0 : subLocality,
          addressTerm == null ? 0 : addressTerm,
          poi == null ? 0 : poi,
          offset == null ? 0 : offset);
    }

    public void setAddressTerm(String addressTerm) {
      this.addressTerm = addressTerm;
    }

    public void setAdminArea(String adminArea) {
      this.adminArea = adminArea;
    }

    public void setCountry(String country) {
      this.country = country;
    }

    public void setLocality(String locality) {
      this.locality = locality;
    }

    public void setOffset(Integer offset) {
      this.offset = offset;
    }

    public void setPoi(List<String> poi) {
      this.poi = poi;
    }

    public void setSubLocality(String subLocality) {
      this.subLocality = subLocality;
    }
  }

  /**
   * Holds time details as plain strings; startTime and endTime are neither parsed nor validated
   * here.
   */
  public static class When implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    /** HNVP的startTime字段 */
    private String startTime;

    /** HNVP的endTime字段 */
    private String endTime;

    /** HNVP的timeTerm字段 */
    private String timeTerm;

    /** HNVP的dateTimeSlot字段 */
    private String dateTimeSlot;

    /** origQueryText中的下标 */
    private Integer offset;

    /**
     * Parameter order matches field order. Both startTime and endTime are String, so passing them
     * swapped compiles without error.
     */
    public When(
        String startTime, String endTime, String timeTerm, String dateTimeSlot, Integer offset) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.timeTerm = timeTerm;
      this.dateTimeSlot = dateTimeSlot;
      this.offset = offset;
    }

    public When() {}

    public String getDateTimeSlot() {
      return dateTimeSlot;
    }

    public String getEndTime() {
      return endTime;
    }

    public Integer getOffset() {
      return offset;
    }

    public String getStartTime() {
      return startTime;
    }

    public String getTimeTerm() {
      return timeTerm;
    }

    @Override
    public int hashCode() {
      // Hashed in declaration order with offset last, so when only offset is set, the hash is 31
      // to the fifth power plus offset.
      return Objects.hash(
          startTime == null ? 0 : startTime,
          endTime == null ? 0 : endTime,
          timeTerm == null ? 0 : timeTerm,
          dateTimeSlot == null ? 0 : dateTimeSlot,
          offset == null ? 0 : offset);
    }

    public void setDateTimeSlot(String dateTimeSlot) {
      this.dateTimeSlot = dateTimeSlot;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    public void setOffset(Integer offset) {
      this.offset = offset;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }

    public void setTimeTerm(String timeTerm) {
      this.timeTerm = timeTerm;
    }
  }
}
