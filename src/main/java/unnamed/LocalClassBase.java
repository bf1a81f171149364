package unnamed;

/**
 * Base that NormalClassValue extends; written from it (it overrides only Object's methods).
 */
public abstract class LocalClassBase {
}
