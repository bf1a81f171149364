/*
 * Contract for a row's variable-to-coefficient storage in the constraint solver, with lookup by
 * variable or position, in-place scaling and negation, merging of another row and removal that
 * returns a float.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

public interface LinearRowStorage {
    void accumulateVariable(SolverVariable solverVariable, float f);

    float addRow(ArrayRow linearRow, boolean z);

    void clear();

    boolean containsVariable(SolverVariable solverVariable);

    int getCurrentSize();

    SolverVariable getVariableAt(int i);

    float getVariableValue(SolverVariable solverVariable);

    float getValueAt(int i);

    void invert();

    void multiplyAll(float f);

    float removeVariable(SolverVariable solverVariable, boolean z);

    void putVariable(SolverVariable solverVariable, float f, boolean z);
}
