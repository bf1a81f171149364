/*
 * Rebuilds the notification message types and OAIDCpBean from a parcel through a single Creator
 * whose index picks the type. createFromParcel switches on that index and uses readTitle,
 * readContent and readLinks for the nullable nested parts, so every read takes the parcel strictly
 * front to back. newArray returns a typed array for the same index. An index outside the six
 * handled cases makes both methods throw IllegalArgumentException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.hihonor.search.feature.mainpage.notification.BigPicMessage;
import com.hihonor.search.feature.mainpage.notification.Message;
import com.hihonor.search.feature.mainpage.notification.MessageContentDetail;
import com.hihonor.search.feature.mainpage.notification.MessageSubTitle;
import com.hihonor.search.feature.mainpage.notification.MessageTitle;
import com.hihonor.search.feature.mainpage.notification.PushLinkInfo;
import com.hihonor.search.feature.privacyprotocol.data.network.model.OAIDCpBean;

import java.util.ArrayList;

/**
 * One creator for the Parcelable types that name it, picked by the index each passes in: 3
 * BigPicMessage, 4 Message, 5 MessageContentDetail, 6 MessageSubTitle, 7 MessageTitle, 22 OAIDCpBean.
 * Each case reads the fields in the order the type's writeToParcel writes them (a 0/1 flag before
 * each nullable nested value and list; OAIDCpBean: its name, then its code).
 */
public final class IndexedParcelableCreator<T> implements Parcelable.Creator<T> {
    /**
     * Set once at construction; the unchecked casts to T and T[] hold only when this index matches
     * the type the creator is used for.
     */
    public final int index;

    public IndexedParcelableCreator(int index) {
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        Object value;
        switch (index) {
            case 3:
                // Java evaluates arguments left to right, so the title, then the content, then a
                // plain string, then the links are read in write order; reordering these arguments
                // would misread the parcel.
                value = new BigPicMessage(readTitle(parcel), readContent(parcel), parcel.readString(),
                    readLinks(parcel));
                break;
            case 4:
                // The subtitle follows the same 0/1 flag rule inline: a 0 gives null and no string
                // is read for it.
                value = new Message(readTitle(parcel),
                    parcel.readInt() == 0 ? null : new MessageSubTitle(parcel.readString()),
                    readContent(parcel), parcel.readString(), readLinks(parcel));
                break;
            case 5:
                value = new MessageContentDetail(parcel.readString());
                break;
            case 6:
                value = new MessageSubTitle(parcel.readString());
                break;
            case 7:
                value = new MessageTitle(parcel.readString());
                break;
            case 22:
                value = new OAIDCpBean(parcel.readString(), parcel.readString());
                break;
            default:
                throw new IllegalArgumentException("no parcelable type " + index);
        }
        return (T) value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        switch (index) {
            case 3:
                return (T[]) new BigPicMessage[size];
            case 4:
                return (T[]) new Message[size];
            case 5:
                return (T[]) new MessageContentDetail[size];
            case 6:
                return (T[]) new MessageSubTitle[size];
            case 7:
                return (T[]) new MessageTitle[size];
            case 22:
                return (T[]) new OAIDCpBean[size];
            default:
                throw new IllegalArgumentException("no parcelable type " + index);
        }
    }

    /**
     * A flag of 0 means the writer stored null and nothing more follows; any other flag means
     * exactly one string follows.
     */
    static MessageTitle readTitle(Parcel parcel) {
        return parcel.readInt() == 0 ? null : new MessageTitle(parcel.readString());
    }

    static MessageContentDetail readContent(Parcel parcel) {
        return parcel.readInt() == 0 ? null : new MessageContentDetail(parcel.readString());
    }

    /**
     * The layout is a flag, then a count, then that many PushLinkInfo records. For example, flag 1
     * and size 2 read two records into the list, while flag 0 returns null without reading a
     * count.
     */
    static ArrayList<PushLinkInfo> readLinks(Parcel parcel) {
        if (parcel.readInt() == 0) {
            return null;
        }
        int size = parcel.readInt();
        // The capacity is preset to the count; a negative count would make the ArrayList
        // constructor throw.
        ArrayList<PushLinkInfo> links = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            links.add(PushLinkInfo.CREATOR.createFromParcel(parcel));
        }
        return links;
    }
}
