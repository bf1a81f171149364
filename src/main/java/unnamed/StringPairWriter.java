/*
 * Writes each pair it is given into a Parcel as two strings, key first and then value, the shape a
 * map's forEach hands over when parceling a string-to-string map. The id picks a branch of the
 * switch, but all fifteen numbered cases and the default run the same two writes. So every id
 * gives identical output, and any id outside 0 to 14 also works.
 */
package unnamed;

import android.os.Parcel;

import java.util.function.BiConsumer;

public final class StringPairWriter implements BiConsumer {
    /**
     * Selects the switch branch. Values outside 0 to 14, including negatives, reach default, which
     * behaves the same.
     */
    public final int id;
    /**
     * Target parcel. Each accept appends at its current data position, so the order of calls is
     * the order a reader sees.
     */
    public final Parcel res;

    /**
     * Arguments arrive parcel first, then id.
     */
    public StringPairWriter(Parcel parcel, int i) {
        this.id = i;
        this.res = parcel;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                Parcel parcel = this.res;
                // Key goes before value: a reader must call readString twice per pair in this
                // order, or keys and values swap.
                parcel.writeString(str);
                // After this write the parcel position sits past both strings, ready for the next
                // pair.
                parcel.writeString(str2);
                // Each branch returns right after its two writes; there is no fall-through between
                // cases.
                return;
            case 1:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                Parcel parcel2 = this.res;
                parcel2.writeString(str3);
                parcel2.writeString(str4);
                return;
            case 2:
                String str5 = (String) obj;
                String str6 = (String) obj2;
                Parcel parcel3 = this.res;
                parcel3.writeString(str5);
                parcel3.writeString(str6);
                return;
            case 3:
                String str7 = (String) obj;
                String str8 = (String) obj2;
                Parcel parcel4 = this.res;
                parcel4.writeString(str7);
                parcel4.writeString(str8);
                return;
            case 4:
                String str9 = (String) obj;
                String str10 = (String) obj2;
                Parcel parcel5 = this.res;
                parcel5.writeString(str9);
                parcel5.writeString(str10);
                return;
            case 5:
                String str11 = (String) obj;
                String str12 = (String) obj2;
                Parcel parcel6 = this.res;
                parcel6.writeString(str11);
                parcel6.writeString(str12);
                return;
            case 6:
                String str13 = (String) obj;
                String str14 = (String) obj2;
                Parcel parcel7 = this.res;
                parcel7.writeString(str13);
                parcel7.writeString(str14);
                return;
            case 7:
                String str15 = (String) obj;
                String str16 = (String) obj2;
                Parcel parcel8 = this.res;
                parcel8.writeString(str15);
                parcel8.writeString(str16);
                return;
            case 8:
                String str17 = (String) obj;
                String str18 = (String) obj2;
                Parcel parcel9 = this.res;
                parcel9.writeString(str17);
                parcel9.writeString(str18);
                return;
            case 9:
                String str19 = (String) obj;
                String str20 = (String) obj2;
                Parcel parcel10 = this.res;
                parcel10.writeString(str19);
                parcel10.writeString(str20);
                return;
            case 10:
                String str21 = (String) obj;
                String str22 = (String) obj2;
                Parcel parcel11 = this.res;
                parcel11.writeString(str21);
                parcel11.writeString(str22);
                return;
            case 11:
                String str23 = (String) obj;
                String str24 = (String) obj2;
                Parcel parcel12 = this.res;
                parcel12.writeString(str23);
                parcel12.writeString(str24);
                return;
            case 12:
                String str25 = (String) obj;
                String str26 = (String) obj2;
                Parcel parcel13 = this.res;
                parcel13.writeString(str25);
                parcel13.writeString(str26);
                return;
            case 13:
                String str27 = (String) obj;
                String str28 = (String) obj2;
                Parcel parcel14 = this.res;
                parcel14.writeString(str27);
                parcel14.writeString(str28);
                return;
            case 14:
                String str29 = (String) obj;
                String str30 = (String) obj2;
                Parcel parcel15 = this.res;
                parcel15.writeString(str29);
                parcel15.writeString(str30);
                return;
            // Also reached for id 15 and above, and writes the pair exactly as the numbered cases
            // do.
            default:
                String str31 = (String) obj;
                String str32 = (String) obj2;
                Parcel parcel16 = this.res;
                parcel16.writeString(str31);
                parcel16.writeString(str32);
                return;
        }
    }
}
