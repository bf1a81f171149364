/*
 * Tracks one solver variable: its id, value, type and the EquationRow owners that refer to it.
 * addOwner registers each owner at most once, and removeOwner takes one out while keeping order.
 * applyUpdate pushes a new value into every owner, and notifyOwners pushes a row; both then empty
 * the owner list. reset blanks the object, with type set to 5, so it can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public final float[] scratch;
    public final float[] transform;
    public boolean updated;
    public float value;
    public int id = -1;
    public int revision = 0;
    public int cacheIndex = -1;
    public int kind = 0;
    /**
     * Starts with 16 slots and grows on demand. Only the first ownerCount entries are live.
     */
    public EquationRow[] owners = new EquationRow[16];
    public int ownerCount = 0;
    public boolean dirty;
    public int type;

    public final void addOwner(EquationRow owner) {
        boolean found = false;
        for (int i = 0; i < this.ownerCount; i++) {
            if (this.owners[i] == owner) {
                found = true;
                break;
            }
        }
        if (!found) {
            EquationRow[] zArr = this.owners;
            // When full, capacity doubles: a 17th owner copies 16 slots into 32.
            if (this.ownerCount >= zArr.length) {
                this.owners = Arrays.copyOf(zArr, zArr.length * 2);
            }
            this.owners[this.ownerCount] = owner;
            this.ownerCount++;
        }
    }

    public final void removeOwner(EquationRow owner) {
        int count = this.ownerCount;
        for (int i = 0; i < count; i++) {
            if (this.owners[i] != owner) continue;
            // Later entries shift left by one to close the gap. The old last slot lies past the
            // new count and is ignored.
            for (int j = i; j < count - 1; j++) {
                this.owners[j] = this.owners[j + 1];
            }
            this.ownerCount--;
            return;
        }
    }

    public final void reset() {
        this.type = 5;
        this.kind = 0;
        this.id = -1;
        this.cacheIndex = -1;
        this.value = 0.0f;
        this.updated = false;
        // Live slots are nulled, not just the count, so released rows are no longer referenced.
        // The transform array is left untouched.
        for (int i = 0; i < this.ownerCount; i++) {
            this.owners[i] = null;
        }
        this.ownerCount = 0;
        this.revision = 0;
        this.dirty = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    @Override
    public final int compareTo(Object o) {
        // Orders variables by id; ids 3 and 7 give -4, so 3 sorts first.
        return this.id - ((SolverVariable) o).id;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }

    public final void applyUpdate(EquationSystem otherWrapper, float value) {
        this.value = value;
        this.updated = true;
        int count = this.ownerCount;
        this.cacheIndex = -1;
        for (int i = 0; i < count; i++) {
            this.owners[i].substituteVariable(otherWrapper, this, false);
        }
        // Each owner has already received the substitution, so the list is emptied for the next
        // round.
        this.ownerCount = 0;
    }

    public final void notifyOwners(EquationSystem otherWrapper, EquationRow owner) {
        int count = this.ownerCount;
        for (int i = 0; i < count; i++) {
            this.owners[i].substituteRow(otherWrapper, owner, false);
        }
        this.ownerCount = 0;
    }

    public SolverVariable(int i) {
        this.type = i;
        this.transform = new float[9];
        this.scratch = new float[9];
    }
}
