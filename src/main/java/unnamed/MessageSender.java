package unnamed;

/**
 * Type that HandlerMessenger, HandlerMessenger2 implement (the handler wrapper they stand for); no
 * member of it is called.
 */
public interface MessageSender {
}
