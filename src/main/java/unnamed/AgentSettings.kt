package unnamed

/**
 * The AI agent's settings as the search pages read them: whether the agent is on (the AI search
 * capability that the cloud config switches) and the area checks it shares with AreaControl.
 */
object AgentSettings {
    @JvmStatic
    fun isAgentEnabled(): Boolean = AiCapability.isEnabled()

    @JvmStatic
    fun isDr1(): Boolean = AreaControl.isDr1()

    @JvmStatic
    fun isDr3(): Boolean = AreaControl.isDr3()
}
