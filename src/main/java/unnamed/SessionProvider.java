package unnamed;

/**
 * What the consent request builder (ConsentInfoFactory, made by AppViewModelFactory) is handed to
 * read the consent session from. Its one reader, buildConsentRequest, is among the library copies,
 * so nothing in the build calls a member of it.
 */
public interface SessionProvider {
}
