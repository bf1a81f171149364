/*
 * Appends integer values taken from ru_2 items to the list reached through tu.q on the message
 * held in field b. Before adding, each mutator calls b() and checks the list's flag a; when that
 * flag is false it installs a copy of double capacity through tu.r. snapshot pairs the current
 * list with tu.M() in a new j41 without calling b().
 */
package unnamed;

import java.util.ArrayList;

import ads_mobile_sdk.e41;
import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;
import ads_mobile_sdk.AdFlag;
import ads_mobile_sdk.j41;
import ads_mobile_sdk.ru_2;
import ads_mobile_sdk.tu;

public final class ItemCollector extends fr0 {
    public final void addEntry(ru_2 item) {
        b();
        tu message = (tu) this.b;
        message.getClass();
        PackedIntList values = tu.q(message);
        // replace an immutable list with a copy of double capacity
        if (!((AdFlag) values).a) {
            e41 list = (e41) values;
            tu.r(message, list.a(list.c * 2));
        }
        // The list is read again after the possible replacement, so the value lands in the
        // installed copy.
        PackedIntList current = tu.q(message);
        int value = item.a();
        ((e41) current).b(value);
    }

    public final void appendAll(ArrayList items) {
        b();
        tu message = (tu) this.b;
        PackedIntList values = tu.q(message);
        // The check runs once per batch; with c = 4 the copy is made by a(8) before any item is
        // added, even when items is empty.
        if (!((AdFlag) values).a) {
            e41 list = (e41) values;
            tu.r(message, list.a(list.c * 2));
        }
        for (ru_2 item : (ArrayList<ru_2>) items) {
            // Re-read on every pass so each value goes into the list the message holds now.
            PackedIntList current = tu.q(message);
            int value = item.a();
            ((e41) current).b(value);
        }
    }

    public final j41 snapshot() {
        tu message = (tu) this.b;
        message.getClass();
        return new j41(tu.q(message), tu.M());
    }

    public ItemCollector(hr0 host) {
        super(host);
    }
}
