package unnamed

/**
 * The general tab's local-AI answer processor, as the view model and the answer pipeline hand it on
 * (LocalAiProcessor and its cross-device form CrossLocalAiProcessor implement it).
 */
interface AiProcessor
