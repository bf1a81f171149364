package unnamed

/** The area service AreaControl refreshes the area through (DefaultConfigHolder2). */
interface IAreaService {
    /**
     * Stores the area of [country] ([region]); [needUpload] marks a new signing on the agreement
     * page, whose interest choice is [updateState]. [onRefreshed] runs afterwards.
     */
    fun refresh(region: String, country: String, force: Boolean, needUpload: Boolean, updateState: Boolean, onRefreshed: AreaChangeTask)
}
