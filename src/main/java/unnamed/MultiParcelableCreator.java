package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.hihonor.search.feature.mainpage.notification.RightSmallPicMessage;

/**
 * The creator that RightSmallPicMessage names (index 10); it reads the fields in the order its
 * writeToParcel writes them, as IndexedParcelableCreator does for the other message types.
 */
public final class MultiParcelableCreator<T> implements Parcelable.Creator<T> {
    public final int index;

    public MultiParcelableCreator(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        if (index != 10) {
            throw new IllegalArgumentException("no parcelable type " + index);
        }
        return (T) new RightSmallPicMessage(IndexedParcelableCreator.readTitle(parcel),
            IndexedParcelableCreator.readContent(parcel), parcel.readString(),
            IndexedParcelableCreator.readLinks(parcel));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        if (index != 10) {
            throw new IllegalArgumentException("no parcelable type " + index);
        }
        return (T[]) new RightSmallPicMessage[size];
    }
}
