package unnamed;

/**
 * Combines both interfaces without adding members: kotlinx's StateFlow and MutableSharedFlow, the
 * pair MutableStateFlow joins (MarkdownDefaults hands a MutableStateFlow in this place).
 */
public interface ExtendedInterface extends kotlinx.coroutines.flow.StateFlow, kotlinx.coroutines.flow.MutableSharedFlow {
}
