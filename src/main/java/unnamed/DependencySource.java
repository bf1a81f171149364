package unnamed;

/**
 * What a ScrollWebView reports its scrolling to (DependencyPair: the title-shown flag and the
 * page whose title it shows).
 */
public interface DependencySource {
}
