package unnamed

import java.util.function.Supplier

/**
 * Whether this device can run the local AI search (used by LocalAiProcessor.shouldShowLocalAi,
 * its caller). aiSearchSupported answers from the AI search capability switch each time it is asked;
 * the v3 route also needs the device's local AI (brain agent) service.
 */
object LocalAiSupport {
    @JvmField
    val aiSearchSupported: Supplier<Boolean> = Supplier { AiCapability.isSupported() }

    @JvmStatic
    fun isV3Supported(): Boolean = aiSearchSupported.get() && LocalAiSearchController.isLocalAiEnabled()
}
