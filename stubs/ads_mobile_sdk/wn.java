package ads_mobile_sdk;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for the next-gen mobile ads SDK's shrunk class wn (no registry serves the SDK): only the members its callers use. The iterator over a byte string ({@link fo}) that FilterableList hands out; the stand-in byte string shows no bytes, so it has no next. */
public final class wn implements Iterator {
    private final fo string;

    public wn(fo string) {
        this.string = string;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
