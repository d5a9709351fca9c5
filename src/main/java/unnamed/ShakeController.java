/*
 * Registers itself for accelerometer readings between start and stop, and on each reading compares
 * the length of the acceleration vector with a fixed limit. A reading above it runs the task on
 * the thread that delivers sensor events.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer while started and runs the task once per shake.
 */
public final class ShakeController implements SensorEventListener {
    /**
     * The limit is 2.5 × 9.80665 ≈ 24.5 m/s². A phone at rest reads about 9.8 (gravity alone), so
     * only a hard jolt crosses it.
     */
    private static final float THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;
    private final SensorManager sensorManager;
    private final Runnable task;

    public ShakeController(Context context, Runnable task) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.task = task;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * This unregisters the listener from every sensor it was registered for.
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Example: x=15, y=15, z=10 gives √550 ≈ 23.5, which stays below the limit. x=20, y=15,
        // z=10 gives √725 ≈ 26.9, which runs the task.
        if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD) {
            task.run();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
