package unnamed;

import com.hihonor.search.liveeventbus.core.LiveEvent;

/**
 * Base response posted on the event bus; mError defaults to 0.
 */
public abstract class ResponseValue implements LiveEvent {
    public ViewHolderFactory mRequest;
    public int mError = 0;

    @Override
    public String toString() {
        return "UseCase.ResponseValue{mError=" + this.mError + ", mRequest=" + this.mRequest + '}';
    }
}
