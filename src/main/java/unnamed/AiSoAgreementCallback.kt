package unnamed

/** What the local AI search agreement dialog runs when one of its buttons is pressed (before its plain listener). */
interface AiSoAgreementCallback {
    fun callback()
}
