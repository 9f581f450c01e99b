/*
 * Listens to the device's rotation-vector sensor and passes each reading to a callback as a
 * 16-element rotation matrix. start registers this object only when such a sensor exists and sets
 * isStart to that result; stop clears isStart and unregisters. Each event overwrites the shared
 * rotationMat4 array and hands that same array to the callback, so the callback sees its contents
 * change on the next event.
 */
package com.sdk.mediacore.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build

class GyroScopeUtils(context: Context, callback: GyroScopeCallback?) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    /**
     * Length 16 makes SensorManager fill a 4x4 matrix instead of 3x3.
     */
    private val rotationMat4 = FloatArray(16)
    /**
     * Last magnetic reading, combined with accelerometer events in the older-API branch.
     */
    private var magneticFieldValues = FloatArray(3)
    /**
     * Captured once in init and the only callback onSensorChanged uses, so later assigning
     * callback does not change who receives rotations.
     */
    private var mGyroScopeCallback: GyroScopeCallback? = null
    var context: Context
    var callback: GyroScopeCallback?
    var isStart = false
        private set

    init {
        this.context = context
        this.callback = callback
        mGyroScopeCallback = callback
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Returns false and registers nothing when no rotation-vector sensor is listed.
     */
    fun start(): Boolean {
        val sensorManager = this.sensorManager!!
        var isSupportGyro = false
        for (sensor in sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            if (sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                isSupportGyro = true
            }
        }
        if (isSupportGyro) {
            sensorManager.registerListener(
                this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        isStart = isSupportGyro
        return isSupportGyro
    }

    fun stop() {
        isStart = false
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (null == event || null == event.values) {
            return
        }
        // From API level 9 the event values are treated as a rotation vector; below that, the
        // matrix is built from accelerometer plus magnetic readings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            SensorManager.getRotationMatrixFromVector(rotationMat4, event.values)
        } else {
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = event.values
            } else if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                SensorManager.getRotationMatrix(rotationMat4, null, event.values, magneticFieldValues)
            }
        }
        // Called on every non-null event, even when the older branch left the matrix unchanged.
        if (null != mGyroScopeCallback) {
            mGyroScopeCallback!!.onGyroScopeRotation(rotationMat4)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    interface GyroScopeCallback {
        fun onGyroScopeRotation(rotation: FloatArray)
    }
}
