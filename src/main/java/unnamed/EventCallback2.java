/*
 * Callback contract with one send hook and one dispatch hook over state nodes.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;
import java.util.ArrayList;

public interface EventCallback2 {
    void onSend(LottieValueCallback keyPath, Object value);

    void onDispatch(StateNode state, int startId, ArrayList messageId, StateNode event);
}
