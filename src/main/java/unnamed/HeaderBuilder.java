/*
 * Builds a little-endian byte array that holds a short, derived through IntMixer.mix from one set
 * of integer constants, followed by a fixed int. The buffer's size is derived the same way from a
 * second set of constants.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface HeaderBuilder {

    // The header's short value and buffer size are derived from obfuscated constants
    static byte[] buildHeader() {
        int[] seeds = {1529195746, 118097808, 3345166, 656934035, 821390159, 1125361885, 184839124, 1037127828, 1034949299};
        // Because % binds tighter than ^, seeds[7] % seeds[8] is computed first and then XORed
        // with the mix result.
        int mixed = IntMixer.mix(~seeds[0] & seeds[1] | seeds[2], seeds[0] & seeds[3] | seeds[4], seeds[5], seeds[6]) ^ seeds[7] % seeds[8];
        seeds[0] = 1070575321;
        seeds[1] = 53864535;
        seeds[2] = 741512112;
        seeds[3] = 1665624655;
        seeds[4] = 1758594712;
        seeds[5] = 1453217468;
        seeds[6] = 94560416;
        seeds[7] = 1555319301;
        seeds[8] = 382697713;
        // The narrowing cast keeps only the low 16 bits of mixed.
        short version = (short) mixed;
        int[] sizeSeeds = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856, 1275373743};
        // The size must be at least 6 to hold the short and the int; a negative size makes
        // allocate throw, and a size below 6 makes putShort or putInt throw.
        ByteBuffer allocate = ByteBuffer.allocate(IntMixer.mix(sizeSeeds[1] & ~sizeSeeds[0] | sizeSeeds[2], sizeSeeds[0] & sizeSeeds[3] | sizeSeeds[4], sizeSeeds[5], sizeSeeds[6]) ^ sizeSeeds[7] % sizeSeeds[8]);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putShort(version);
        allocate.putInt(1182321202);
        // Returns the whole backing array, so any bytes after the six written stay zero.
        return allocate.array();
    }
}
