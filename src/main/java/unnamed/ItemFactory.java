package unnamed;

/**
 * Gives a new LlmListUseCase on every call.
 */
public final class ItemFactory extends ViewHolderFactory {
    @Override
    public final Processor get() {
        return new LlmListUseCase();
    }
}
