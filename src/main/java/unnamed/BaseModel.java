package unnamed;

/**
 * Base that NegativeFeedbackData extends; written from it: no file calls a member of its own.
 */
public abstract class BaseModel {
}
