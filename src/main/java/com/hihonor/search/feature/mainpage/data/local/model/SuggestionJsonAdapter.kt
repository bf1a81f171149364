/*
 * Converts Suggestion objects to and from JSON objects with Moshi. The name table in options is
 * indexed by position, and fromJson's when branches rely on those same positions. fromJson reads
 * each value into a local and clears a bit in one of two masks to record that the key was present.
 * It then builds the object with the full primary constructor or with Kotlin's default-argument
 * constructor, and afterwards assigns three properties that sit outside the constructor. toJson
 * writes every key in a fixed order. The only state shared between calls is a lazily cached
 * reflective constructor.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.remote.model.LinkList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Element adapters are resolved from the Moshi instance once, at construction, and reused for
 * every read and write; the string passed with each lookup is only a property name that Moshi uses
 * in its messages.
 */
class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {
  /**
   * The position of each name is the index that selectName returns, so "intentAction" is 0 and
   * "isShowBg" is 47; inserting, removing or reordering a name shifts every later when branch and
   * mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("intentAction",
      "icon1", "intentData", "intentExtraData", "id", "isContainNumber", "apkName", "text1",
      "text2", "text3", "text4", "itemType", "iconData", "path", "textPath", "eventStartTime",
      "apkPath", "pkgName", "shortcutId", "launcherType", "miniKey", "filePath", "mediaType",
      "orientation", "showDateTaken", "primaryId", "requestId", "itemValueType", "sort", "businessId",
      "name", "iconUrl", "cornerMarkUrl", "serviceId", "cardShowPkgName", "type", "cardId", "cardType",
      "subType", "appName", "linkList", "versionCode", "exposureStatus", "screen", "container", "keywordForBindData",
      "appPriority","isShowBg")

  /**
   * One adapter serves every nullable String key, and a JSON null read through it simply yields a
   * null property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "intentAction")

  /**
   * Int::class.javaObjectType asks for a boxed Integer adapter, so a JSON null becomes a Kotlin
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "itemType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "eventStartTime")

  /**
   * This adapter is used for the keys that must not be null (miniKey, requestId and
   * itemValueType); fromJson turns a null it returns into an error naming the key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "miniKey")

  /**
   * The list type is built with Types.newParameterizedType, so Moshi resolves the LinkList element
   * adapter for each item of the array.
   */
  private val nullableMutableListOfLinkListAdapter: JsonAdapter<MutableList<LinkList>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, LinkList::class.java),
      emptySet(), "linkList")

  /**
   * Int::class.java is the primitive int class, matching the non-null versionCode that fromJson
   * rejects when it is null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "versionCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "exposureStatus")

  @Volatile
  private var constructorRef: Constructor<Suggestion>? = null

  /**
   * Reads one JSON object into a Suggestion. A key repeated in the input is read again and the
   * last value wins. A JSON null for a required key, a missing object start or a wrongly typed
   * value throws from the reader or an adapter.
   */
  @Suppress("ComplexMethod")
  override fun fromJson(reader: JsonReader): Suggestion {
    var intentAction: String? = null
    var icon1: String? = null
    var intentData: String? = null
    var intentExtraData: String? = null
    var id: String? = null
    var isContainNumber: String? = null
    var apkName: String? = null
    var text1: String? = null
    var text2: String? = null
    var text3: String? = null
    var text4: String? = null
    var itemType: Int? = null
    var iconData: String? = null
    var path: String? = null
    var textPath: String? = null
    var eventStartTime: Long? = null
    var apkPath: String? = null
    var pkgName: String? = null
    var shortcutId: String? = null
    var launcherType: Int? = null
    var miniKey: String? = null
    var filePath: String? = null
    var mediaType: String? = null
    var orientation: String? = null
    var showDateTaken: String? = null
    var primaryId: String? = null
    var requestId: String? = null
    var itemValueType: String? = null
    var sort: Int? = null
    var businessId: String? = null
    var name: String? = null
    var iconUrl: String? = null
    var cornerMarkUrl: String? = null
    var serviceId: String? = null
    var cardShowPkgName: String? = null
    var type: String? = null
    var cardId: String? = null
    var cardType: String? = null
    var subType: String? = null
    var appName: String? = null
    var linkList: MutableList<LinkList>? = null
    // Primitive locals need a starting value; if the key is absent, the mask bit stays set and the
    // constructor's default replaces this 0 or false.
    var versionCode: Int = 0
    var exposureStatus: Boolean = false
    var screen: String? = null
    var container: String? = null
    var keywordForBindData: String? = null
    // The flag tells an absent key apart from an explicit JSON null, because both leave
    // keywordForBindData null but only a present key should overwrite the property.
    var keywordForBindDataSet = false
    var appPriority: Int? = null
    var appPrioritySet = false
    // A null here means the key was never read, because a present isShowBg with a JSON null value
    // throws in branch 47.
    var isShowBg: Boolean? = null
    // A cleared bit marks a constructor parameter that was present in the JSON;
    // set bits make the default constructor fall back to the declared default value.
    var mask0 = -1
    var mask1 = -1
    // Fails if the next token is not the start of an object.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns -1 for a name it does not
      // know; that value falls through to the else branch.
      when (reader.selectName(options)) {
        0 -> {
          intentAction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          icon1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          intentData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          intentExtraData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isContainNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          apkName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          text1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          text2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          text3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          text4 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          itemType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          iconData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          path = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          textPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          eventStartTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          apkPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          pkgName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          shortcutId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          launcherType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          // A present miniKey holding JSON null throws here, while an absent miniKey leaves bit 20
          // set so the constructor default applies.
          miniKey = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("miniKey", "miniKey", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          filePath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          mediaType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          orientation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          showDateTaken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          primaryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          requestId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requestId", "requestId", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          itemValueType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("itemValueType", "itemValueType", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          sort = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          businessId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          // 1 shl 31 is the sign bit, so clearing it turns an all-present mask0 into exactly 0,
          // which is what the fast-path test compares against.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          cornerMarkUrl = nullableStringAdapter.fromJson(reader)
          // Indexes 32 and up carry on in mask1 from bit 0, so index 32 uses bit 0 and index 44
          // uses bit 12.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          serviceId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          cardShowPkgName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          cardType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          subType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          appName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          linkList = nullableMutableListOfLinkListAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          // A JSON null throws here instead of leaving versionCode at its 0 start value.
          versionCode = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("versionCode", "versionCode", reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          exposureStatus = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("exposureStatus", "exposureStatus", reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          screen = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          container = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          // Indexes 45 to 47 touch no mask because these properties are not constructor
          // parameters; they are assigned after the object exists.
          keywordForBindData = nullableStringAdapter.fromJson(reader)
          keywordForBindDataSet = true
        }
        46 -> {
          appPriority = nullableIntAdapter.fromJson(reader)
          appPrioritySet = true
        }
        // Unlike the other branches, a JSON null is rejected here even though the local is
        // nullable.
        47 -> isShowBg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowBg",
            "isShowBg",reader)
        else -> {
          // Unknown keys are consumed name and value together, so extra fields in the input are
          // ignored instead of breaking the loop.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fails if the object has unread content or the next token is not its end.
    reader.endObject()
    val suggestion: Suggestion
    // mask0 is 0 when all 32 of its keys were seen. mask1 uses only its low 13 bits, so -1 with
    // bits 0 to 12 cleared is 0xFFFFE000. If only "screen" is missing, bit 11 stays set, mask1
    // becomes 0xFFFFE800, and the else branch runs.
    if (mask0 == 0x0 && mask1 == 0xffffe000.toInt()) {
      // Every constructor parameter was present, so the primary constructor can be used.
      suggestion = Suggestion(
        intentAction = intentAction,
        icon1 = icon1,
        intentData = intentData,
        intentExtraData = intentExtraData,
        id = id,
        isContainNumber = isContainNumber,
        apkName = apkName,
        text1 = text1,
        text2 = text2,
        text3 = text3,
        text4 = text4,
        itemType = itemType,
        iconData = iconData,
        path = path,
        textPath = textPath,
        eventStartTime = eventStartTime,
        apkPath = apkPath,
        pkgName = pkgName,
        shortcutId = shortcutId,
        launcherType = launcherType,
        miniKey = miniKey as String,
        filePath = filePath,
        mediaType = mediaType,
        orientation = orientation,
        showDateTaken = showDateTaken,
        primaryId = primaryId,
        requestId = requestId as String,
        itemValueType = itemValueType as String,
        sort = sort,
        businessId = businessId,
        name = name,
        iconUrl = iconUrl,
        cornerMarkUrl = cornerMarkUrl,
        serviceId = serviceId,
        cardShowPkgName = cardShowPkgName,
        type = type,
        cardId = cardId,
        cardType = cardType,
        subType = subType,
        appName = appName,
        linkList = linkList,
        versionCode = versionCode,
        exposureStatus = exposureStatus,
        screen = screen,
        container = container
      )
    } else {
      // Some parameters are missing: use the synthetic defaults constructor with the masks.
      val localConstructor: Constructor<Suggestion> = this.constructorRef
          ?: Suggestion::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the declared constructor order. A null passed for a missing required
      // String is not used, because its mask bit is set and the constructor supplies the default
      // instead. The trailing null fills the DefaultConstructorMarker slot.
      suggestion = localConstructor.newInstance(
        intentAction,
        icon1,
        intentData,
        intentExtraData,
        id,
        isContainNumber,
        apkName,
        text1,
        text2,
        text3,
        text4,
        itemType,
        iconData,
        path,
        textPath,
        eventStartTime,
        apkPath,
        pkgName,
        shortcutId,
        launcherType,
        miniKey,
        filePath,
        mediaType,
        orientation,
        showDateTaken,
        primaryId,
        requestId,
        itemValueType,
        sort,
        businessId,
        name,
        iconUrl,
        cornerMarkUrl,
        serviceId,
        cardShowPkgName,
        type,
        cardId,
        cardType,
        subType,
        appName,
        linkList,
        versionCode,
        exposureStatus,
        screen,
        container,
        mask0,
        mask1,
        null
      )
    }
    // This runs after construction on both paths, so a present key overrides whatever the
    // constructor set, while an absent key leaves it alone.
    if (keywordForBindDataSet) {
      suggestion.keywordForBindData = keywordForBindData
    }
    if (appPrioritySet) {
      suggestion.appPriority = appPriority
    }
    // When isShowBg was absent, the elvis operator writes back the value the instance already
    // holds, leaving it unchanged.
    suggestion.isShowBg = isShowBg ?: suggestion.isShowBg
    return suggestion
  }

  /**
   * Writes every property as a key, in the same order as options. A null nullable value is written
   * through its adapter as JSON null; whether the key is then kept depends on the writer's
   * serializeNulls setting.
   */
  @Suppress("ComplexMethod")
  override fun toJson(writer: JsonWriter, value: Suggestion?) {
    // A null Suggestion is refused outright; callers that need to write null must use the nullSafe
    // wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("intentAction")
    nullableStringAdapter.toJson(writer, value.intentAction)
    writer.name("icon1")
    nullableStringAdapter.toJson(writer, value.icon1)
    writer.name("intentData")
    nullableStringAdapter.toJson(writer, value.intentData)
    writer.name("intentExtraData")
    nullableStringAdapter.toJson(writer, value.intentExtraData)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("isContainNumber")
    nullableStringAdapter.toJson(writer, value.isContainNumber)
    writer.name("apkName")
    nullableStringAdapter.toJson(writer, value.apkName)
    writer.name("text1")
    nullableStringAdapter.toJson(writer, value.text1)
    writer.name("text2")
    nullableStringAdapter.toJson(writer, value.text2)
    writer.name("text3")
    nullableStringAdapter.toJson(writer, value.text3)
    writer.name("text4")
    nullableStringAdapter.toJson(writer, value.text4)
    writer.name("itemType")
    nullableIntAdapter.toJson(writer, value.itemType)
    writer.name("iconData")
    nullableStringAdapter.toJson(writer, value.iconData)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.name("textPath")
    nullableStringAdapter.toJson(writer, value.textPath)
    writer.name("eventStartTime")
    nullableLongAdapter.toJson(writer, value.eventStartTime)
    writer.name("apkPath")
    nullableStringAdapter.toJson(writer, value.apkPath)
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value.pkgName)
    writer.name("shortcutId")
    nullableStringAdapter.toJson(writer, value.shortcutId)
    writer.name("launcherType")
    nullableIntAdapter.toJson(writer, value.launcherType)
    writer.name("miniKey")
    stringAdapter.toJson(writer, value.miniKey)
    writer.name("filePath")
    nullableStringAdapter.toJson(writer, value.filePath)
    writer.name("mediaType")
    nullableStringAdapter.toJson(writer, value.mediaType)
    writer.name("orientation")
    nullableStringAdapter.toJson(writer, value.orientation)
    writer.name("showDateTaken")
    nullableStringAdapter.toJson(writer, value.showDateTaken)
    writer.name("primaryId")
    nullableStringAdapter.toJson(writer, value.primaryId)
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("itemValueType")
    stringAdapter.toJson(writer, value.itemValueType)
    writer.name("sort")
    nullableIntAdapter.toJson(writer, value.sort)
    writer.name("businessId")
    nullableStringAdapter.toJson(writer, value.businessId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("cornerMarkUrl")
    nullableStringAdapter.toJson(writer, value.cornerMarkUrl)
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value.serviceId)
    writer.name("cardShowPkgName")
    nullableStringAdapter.toJson(writer, value.cardShowPkgName)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("cardId")
    nullableStringAdapter.toJson(writer, value.cardId)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value.cardType)
    writer.name("subType")
    nullableStringAdapter.toJson(writer, value.subType)
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value.appName)
    writer.name("linkList")
    // toMutableList produces a new MutableList, which matches the adapter's declared MutableList
    // type whatever list the property holds; a null list stays null.
    nullableMutableListOfLinkListAdapter.toJson(writer, value.linkList?.toMutableList())
    writer.name("versionCode")
    intAdapter.toJson(writer, value.versionCode)
    writer.name("exposureStatus")
    booleanAdapter.toJson(writer, value.exposureStatus)
    writer.name("screen")
    nullableStringAdapter.toJson(writer, value.screen)
    writer.name("container")
    nullableStringAdapter.toJson(writer, value.container)
    writer.name("keywordForBindData")
    nullableStringAdapter.toJson(writer, value.keywordForBindData)
    writer.name("appPriority")
    nullableIntAdapter.toJson(writer, value.appPriority)
    writer.name("isShowBg")
    // isShowBg goes through the non-null Boolean adapter, unlike the nullable adapters used for
    // the other two extra properties.
    booleanAdapter.toJson(writer, value.isShowBg)
    writer.endObject()
  }


  /**
   * A capacity of 32 characters is enough for the fixed label, so the builder does not need to
   * grow.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Suggestion").append(')')
  }
}
