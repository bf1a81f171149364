package unnamed

/**
 * What MagicLinkService runs on each bind: the service side's cross-device transfer init, with the
 * settings and device group CrossLocalAiAnswerHandler uses; kind 0 of the MagicLinkService callback
 * logs the init's outcome under the service's tag (no user: the switch lookup takes the shared id).
 */
fun magicLinkBlock() {
    TransferKit.init(
        AppContextHolder2.getAppContext(),
        TransferConfig2("mobile", true, 5242880L, 2097152L, true, null),
        TagHolder("com.hihonor.search.crossdevice"),
        LogTagFactory(0),
        MagicLinkService(null, 0)
    )
}
