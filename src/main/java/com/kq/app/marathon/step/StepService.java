package com.kq.app.marathon.step;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that counts steps from the step sensor, from 0 when the service starts, and
 * reports each new count to the registered callback. The step counter is preferred; the step
 * detector counts one step an event.
 */
public class StepService extends Service implements SensorEventListener {

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private UpdateUiCallBack callBack;
    private int stepCount;
    private float counterBase = -1;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    /**
     * Without either step sensor, no listener is registered and the callback is never called.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Replaces any earlier callback. Passing null stops updates while counting goes on.
     */
    public void registerCallback(UpdateUiCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The step counter reports a total since boot. For example, a first reading of 10450
        // becomes the base, and a later 10480 gives 30 steps.
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The counter is the total since boot: the first reading is the base.
            if (counterBase < 0) {
                counterBase = event.values[0];
            }
            stepCount = (int) (event.values[0] - counterBase);
        } else {
            // The step detector sends one event per step.
            stepCount++;
        }
        if (callBack != null) {
            callBack.updateUi(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
