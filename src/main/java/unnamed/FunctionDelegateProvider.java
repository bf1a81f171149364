/*
 * Single-method interface through which callers obtain a FunctionDelegate.
 */
package unnamed;

public interface FunctionDelegateProvider {
    FunctionDelegate getFunctionDelegate();
}
