/*
 * Helpers that operate on a list stored inside an object at a raw field offset.
 */
package unnamed;

public final class ProtoListUtil implements ListUtilityContract {

    public static void clearListMutable(Object message, long offset) {
        ads_mobile_sdk.AdFlag list = (ads_mobile_sdk.AdFlag) (IndexableList) ads_mobile_sdk.ac3.c.g(message, offset);
        if (list.a) {
            list.a = false;
        }
    }

    public static IndexableList getMutableList(Object message, long offset) {
        ads_mobile_sdk.zb3 unsafe = ads_mobile_sdk.ac3.c;
        IndexableList list = (IndexableList) unsafe.g(message, offset);
        // When the list's boolean field is false, the list returned by subListFrom with 10 (for an
        // empty list) or twice the size (size 4 gives 8) is stored back at the same offset and
        // returned.
        if (!((ads_mobile_sdk.AdFlag) list).a) {
            int size = list.size();
            int newSize = size == 0 ? 10 : size * 2;
            IndexableList newList = list.subListFrom(newSize);
            unsafe.a(offset, message, newList);
            list = newList;
        }
        return list;
    }
}
