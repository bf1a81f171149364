package unnamed

/**
 * The search scope switches (Settings > search scope): which local sources a search covers.
 * BaseActivity3 loads them from the setting preferences when the home page is created,
 * SearchSettingSaver updates one when the user flips it, and SearchCallbackHub reads them.
 * Every switch is on until loaded.
 */
object SearchSwitches {
    @JvmField var searchNotePad = true
    @JvmField var searchMms = true
    @JvmField var searchContact = true
    @JvmField var searchCalendar = true
    @JvmField var searchSetting = true
    @JvmField var searchFile = true
    @JvmField var searchEmail = true
    @JvmField var searchExtra = true
    @JvmField var searchGallery = true
    @JvmField var searchHnCollect = true
    @JvmField var searchAppRecommend = true
    @JvmField var searchAdCard = true
}
