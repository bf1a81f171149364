package unnamed;

import com.hihonor.search.liveeventbus.core.LiveEvent;

/**
 * Base response of a use case (UseCase.ResponseValue), posted on the event bus; error defaults to 0.
 * The request it answers is kept in request.
 */
public abstract class UseCaseResponse implements LiveEvent {
    public ViewHolderFactory request;
    public int error = 0;

    @Override
    public String toString() {
        return "UseCase.ResponseValue{mError=" + this.error + ", mRequest=" + this.request + '}';
    }
}
