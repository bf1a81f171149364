/*
 * Adapts SensorEventListener so that subclasses implement two abstract handlers instead. Both
 * callbacks are final and forward to these handlers. The accuracy value is dropped, so
 * handleAccuracyChanged receives only the sensor.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerAdapter implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        handleAccuracyChanged(sensor);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        handleSensorChanged(sensorEvent);
    }

    public abstract void handleAccuracyChanged(Sensor sensor);

    public abstract void handleSensorChanged(SensorEvent sensorEvent);
}
