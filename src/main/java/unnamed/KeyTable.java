/*
 * Builds a static int table once, when the class loads. Its length comes from IntMixer.mix over
 * the seed values, only the first four slots get fixed constants, and any further slots stay zero.
 */
package unnamed;

public abstract class KeyTable {
    public static final int[] VALUES;

    static {
        int[] seed = {1900553541, 81494568, 1076390096, 1156827756, 1781026245, -1735632017, 105645362, 1887658390,
                1402961682};
        int s0 = seed[0];
        int s1 = seed[1];
        int s2 = seed[2];
        int s3 = seed[3];
        int s4 = seed[4];
        int s5 = seed[5];
        int s6 = seed[6];
        int s7 = seed[7];
        int s8 = seed[8];
        // The table length is derived from the first seed values; the later seed writes are never read.
        int size = IntMixer.mix(s1 & ~s0 | s2, s0 & s3 | s4, s5, s6) ^ s7 % s8;
        seed[0] = 19485054;
        seed[1] = 1778581794;
        seed[2] = 145020349;
        seed[3] = 1661162114;
        seed[4] = 294452217;
        seed[5] = 1554249990;
        seed[6] = 527400036;
        seed[7] = 521035021;
        seed[8] = 40610537;
        seed[0] = 1360613073;
        seed[1] = 35721845;
        seed[2] = 1998322585;
        seed[3] = 825491556;
        seed[4] = 1029464706;
        seed[5] = -1115126245;
        seed[6] = 441767868;
        seed[7] = 1566369633;
        seed[8] = 483689685;
        seed[0] = 513937457;
        seed[1] = 657249398;
        seed[2] = 1486379075;
        seed[3] = 660899124;
        seed[4] = 5978496;
        seed[5] = -1844853029;
        seed[6] = 372160269;
        seed[7] = 2032454154;
        seed[8] = 217927335;
        seed[0] = 1534230297;
        seed[1] = 1342852254;
        seed[2] = 267681903;
        seed[3] = 2024427216;
        seed[4] = 686072650;
        seed[5] = -994246767;
        seed[6] = 1242990415;
        seed[7] = 2006138722;
        seed[8] = 1823796892;
        seed[0] = 1396918184;
        seed[1] = 1248054850;
        seed[2] = 133905853;
        seed[3] = 1770570358;
        seed[4] = 870268084;
        seed[5] = -492485277;
        seed[6] = 1664423428;
        seed[7] = 1934392735;
        seed[8] = 620089368;
        seed[0] = 1978701535;
        seed[1] = 1174071581;
        seed[2] = 690230885;
        seed[3] = 1155198266;
        seed[4] = 992220838;
        seed[5] = -1950580684;
        seed[6] = 268983351;
        seed[7] = 1934660183;
        seed[8] = 1880346039;
        // The four fills below need a length of at least four. A negative length from the mix
        // would throw NegativeArraySizeException during class initialization.
        int[] table = new int[size];
        table[0] = 1023545143;
        table[1] = 398190786;
        table[2] = 81963201;
        table[3] = 777139846;
        // The array is published only after its first four slots are filled; the array itself
        // stays writable.
        VALUES = table;
    }
}
