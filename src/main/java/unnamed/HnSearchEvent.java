package unnamed;

public final class HnSearchEvent implements com.hihonor.search.liveeventbus.core.LiveEvent {

    public boolean       consumed;
    public int           position;
    public final int     startIndex;
    public final int     endIndex;
    public int           code;
    public final String  message;
    /** The launcher's search gesture (GlobalSearchGestureStub): the distance moved, whether the move animates. */
    public int           distance;
    public boolean       animating;
    /** How the gesture ended (the end transaction's type). */
    public int           endType;

    /** What the event carries beside its type (the web nav's tapped button, JsonTag). */
    public String        content;

    public HnSearchEvent(String type, String content) {
        this(type);
        this.content = content;
    }

    public HnSearchEvent(String doingDeviceType) {
        this.message = doingDeviceType;
        // -1 marks position and both indices as unset; the indices are final, so they stay -1.
        this.position = -1;
        this.startIndex = -1;
        this.endIndex = -1;
    }
}
