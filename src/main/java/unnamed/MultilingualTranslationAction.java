package unnamed;

import com.hihonor.intelligent.multilingualtranslation.impl.MultilingualTranslationOfflineImpl;

import java.util.function.Consumer;

/**
 * What the offline multilingual translation does with its engine connector, when it has one: kind 0 stops the
 * translation (stop), 1 closes the engine (close), 2 cancels it (cancel), each with the translation's other-params
 * bundle. Used by MultilingualTranslationOfflineImpl, as MultilingualTranslationConsumer is for start and update.
 */
public final class MultilingualTranslationAction implements Consumer {
    public final MultilingualTranslationOfflineImpl instance;
    public final int kind;

    public MultilingualTranslationAction(MultilingualTranslationOfflineImpl instance, int kind) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MultilingualTranslationOfflineImpl.invokeStop(instance, (AsrServiceConnector) obj);
                break;
            case 1:
                MultilingualTranslationOfflineImpl.invokeClose(instance, (AsrServiceConnector) obj);
                break;
            default:
                MultilingualTranslationOfflineImpl.invokeCancel(instance, (AsrServiceConnector) obj);
                break;
        }
    }
}
