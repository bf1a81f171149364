package unnamed;

import com.hihonor.search.liveeventbus.core.LiveEvent;

/**
 * A use-case request (UseCase.RequestValue): posted on LiveEventBus under this class's channel, it
 * names the Processor that serves it.
 */
public abstract class ViewHolderFactory implements LiveEvent {
    public abstract Processor createProcessor();
}
