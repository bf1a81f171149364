/*
 * Factory whose createProcessor returns a new LlmListUseCase on each call.
 */
package unnamed;

public final class ItemFactory extends ViewHolderFactory {
    @Override
    public final Processor createProcessor() {
        return new LlmListUseCase();
    }
}
