package unnamed

/**
 * The reason handed on with a keyboard close ("hideByOaidDialog", "hideClearHistorySoft" ...): the
 * same record as ImeCloseParam, which the keyboard helpers log.
 */
typealias ButtonClickTrack = ImeCloseParam
