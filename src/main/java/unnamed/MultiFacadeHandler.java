/*
 * Adapts one untyped target object to several callback interfaces. As a File, it opens a read
 * channel; as a CardClientImpl, it forwards JS thread monitor exceptions to the client's card
 * callback. Mode and state changes are accepted and ignored. Each method casts target to the type
 * it needs, so calling a method that does not match the target's type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Stack;

import org.brivirel.card.api.Card;
import org.brivirel.card.api.IMonitorJsThreadCallback;

public class MultiFacadeHandler implements ModeStateListener, ChannelFactory, IMonitorJsThreadCallback {
    public final Object target;

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        File file = (File) this.target;
        FileChannel channel;
        // Each call opens a new stream, and the caller owns the returned channel and must close
        // it.
        FileInputStream fis = new FileInputStream(file);
        channel = fis.getChannel();
        return channel;
    }

    @Override
    public void onModeChanged(int i) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    public MultiFacadeHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onMonitorException(String str, int i) {
        CardClientImpl holder = (CardClientImpl) this.target;
        // Nothing is reported when there is no monitor callback or the thread id is empty.
        if (holder.monitorCallback != null && !TextUtils.isEmpty(str)) {
            Log.d("CardClientImpl", "monitorJsThreadException jsThreadId is " + str + "@code is " + i);
            Iterator iterator = holder.cards.iterator();
            while (iterator.hasNext()) {
                Card card = (Card) iterator.next();
                String jsThreadId = card.getJsThreadId();
                // Only the first card whose JS thread id equals the reported one is notified, and
                // then the method returns.
                if (!TextUtils.isEmpty(jsThreadId) && TextUtils.equals(jsThreadId, str)) {
                    holder.monitorCallback.onCardException(card, i);
                    return;
                }
            }
        }
    }

}
