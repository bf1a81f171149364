/*
 * Holds a call into g0 with a fixed set of arguments so that it can run later through
 * Function1.apply. The constructor captures every argument. apply calls g0.j when mode is 0 and
 * g0.i otherwise, passing the four data objects as Lists or as Maps and every other value
 * unchanged.
 */
package unnamed;

import android.content.ContentValues;

import com.hihonor.hianalytics.hnha.g0;
import com.hihonor.hianalytics.threads.Function1;

import java.util.List;
import java.util.Map;

public final class BatchInsertTask implements Function1 {
    public final int mode;
    public final g0 target;
    public final int firstNumber;
    public final Object firstData;
    public final ContentValues contentValues;
    public final int secondNumber;
    public final int thirdNumber;
    public final Object secondData;
    public final int fourthNumber;
    public final Object thirdData;
    public final int fifthNumber;
    public final Object fourthData;
    public final int sixthNumber;
    public final boolean flag;

    /**
     * mode arrives last but is stored first; each other value is handed to g0 in the same order it
     * arrives here.
     */
    public BatchInsertTask(g0 target, int firstNumber, Object firstData, ContentValues contentValues, int secondNumber, int thirdNumber, Object secondData, int fourthNumber, Object thirdData, int fifthNumber, Object fourthData, int sixthNumber, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstNumber = firstNumber;
        this.firstData = firstData;
        this.contentValues = contentValues;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.secondData = secondData;
        this.fourthNumber = fourthNumber;
        this.thirdData = thirdData;
        this.fifthNumber = fifthNumber;
        this.fourthData = fourthData;
        this.sixthNumber = sixthNumber;
        this.flag = flag;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int mode = this.mode;
        Object fourthData = this.fourthData;
        Object thirdData = this.thirdData;
        Object secondData = this.secondData;
        Object firstData = this.firstData;
        // The four data objects are cast to List for mode 0 and to Map for any other mode, so data
        // of the other type makes apply throw ClassCastException, while null data passes the cast.
        switch (mode) {
            case 0:
                return g0.j(target, firstNumber, (List) firstData, contentValues, secondNumber, thirdNumber, (List) secondData, fourthNumber, (List) thirdData, fifthNumber, (List) fourthData, sixthNumber, flag);
            default:
                return g0.i(target, firstNumber, (Map) firstData, contentValues, secondNumber, thirdNumber, (Map) secondData, fourthNumber, (Map) thirdData, fifthNumber, (Map) fourthData, sixthNumber, flag);
        }
    }
}
