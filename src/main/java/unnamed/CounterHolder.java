package unnamed;

import java.util.HashMap;

/**
 * One state's look in the notice views (NoticeView, NetWorkNoticeTipView): hitCount the text,
 * missCount the image, initialValue the text colour (0 keeps the current one), errorCount whether
 * the tip's settings entry shows, privateMap the button texts by slot.
 */
public final class CounterHolder {

    public final Integer initialValue;
    public int hitCount;

    public int missCount;
    public int errorCount;
    public final HashMap<Integer, Integer> privateMap;
public CounterHolder(){
    privateMap=new HashMap<>();
    initialValue=0;
}
}
