package unnamed

/**
 * A list-valued [AppConfigSupplier] kind (22: the AI search plugin's config sessions, 23: its switch
 * keys), typed for [ServicePair.sessionProvider] and [ModelPair.first], whose callers add or search
 * the list.
 */
class AppConfigSupplierImpl(private val index: Int) : () -> List<String> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<String> = AppConfigSupplier(index).invoke() as? List<String> ?: emptyList()
}
