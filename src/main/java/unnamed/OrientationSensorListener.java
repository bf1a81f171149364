/*
 * Sensor listener that turns each rotation-vector reading into a 4x4 rotation matrix corrected for
 * display rotation and hands it, with the roll angle, to every FloatArrayProcessor. Each event
 * builds the matrix, remaps its axes for display rotations 1 to 3, derives orientation angles from
 * a further remap, rotates the matrix 90 degrees about X and multiplies it by a correction matrix
 * fixed from the first event. All arrays are fields reused across events, so every listener
 * receives the same array instance each time, overwritten by the next event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

public final class OrientationSensorListener implements SensorEventListener {
    public final Display display;
    public final FloatArrayProcessor[] listeners;
    /**
     * Despite the name this holds the rotation matrix: built from the event, rotated in place and
     * passed to listeners.
     */
    public final float[] rotationVector = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] correctionMatrix = new float[16];
    public final float[] orientationAngles = new float[3];
    /**
     * False until the first event computes correctionMatrix; later events reuse that correction.
     */
    public boolean orientationInitialized;

    public OrientationSensorListener(Display display, FloatArrayProcessor... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float[] rotationMatrix = this.rotationVector;
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        int rotation = this.display.getRotation();
        float[] remapped = this.remappedMatrix;
        // Rotation 0 keeps the device axes; 1 maps to (AXIS_Y, AXIS_MINUS_X), 2 to (AXIS_MINUS_X,
        // AXIS_MINUS_Y) and 3 to (AXIS_MINUS_Y, AXIS_X) using the SensorManager axis constants.
        if (rotation != 0) {
            // remap the axes to the current display rotation
            int axisX = 129;
            int axisY;
            if (rotation != 1) {
                axisY = 130;
                if (rotation != 2) {
                    if (rotation != 3) {
                        // Any display rotation outside 0 to 3 throws here.
                        throw new IllegalStateException();
                    }
                    axisX = 130;
                    axisY = 1;
                }
            } else {
                axisY = 129;
                axisX = 2;
            }
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is
            // copied aside and remapped back into rotationMatrix.
            System.arraycopy(rotationMatrix, 0, remapped, 0, remapped.length);
            SensorManager.remapCoordinateSystem(remapped, axisX, axisY, rotationMatrix);
        }
        // Remaps to (AXIS_X, AXIS_MINUS_Z) into the scratch matrix only to derive angles;
        // rotationMatrix itself is unchanged by this step.
        SensorManager.remapCoordinateSystem(rotationMatrix, 1, 131, remapped);
        float[] angles = this.orientationAngles;
        SensorManager.getOrientation(remapped, angles);
        // getOrientation fills azimuth, pitch and roll in radians at indices 0 to 2; only roll is
        // passed on.
        float roll = angles[2];
        Matrix.rotateM(this.rotationVector, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        float[] matrix = this.rotationVector;
        if (!this.orientationInitialized) {
            MatrixUtils.computeCorrectionMatrix(this.correctionMatrix, matrix);
            this.orientationInitialized = true;
        }
        // multiplyMM gives undefined results when the result array overlaps an input, so the
        // matrix is copied into remappedMatrix first and the product written back to matrix.
        System.arraycopy(matrix, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(matrix, 0, this.remappedMatrix, 0, this.correctionMatrix, 0);
        for (FloatArrayProcessor floatArrayProcessor : this.listeners) {
            floatArrayProcessor.process(rotationMatrix, roll);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
