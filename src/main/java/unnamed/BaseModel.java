package unnamed;

/**
 * Base that NegativeFeedbackData extends; no file calls a member of its own.
 */
public abstract class BaseModel {
}
