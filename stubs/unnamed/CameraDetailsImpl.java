/*
 * Stand-in for CameraX's Camera2 camera info (outside code): the info of one camera device, read
 * from its characteristics. The sensor rotation is the sensor orientation the device reports (0,
 * 90, 180 or 270 degrees; 0 when it reports none).
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraDetailsImpl implements CameraInfoHandle {
    public final CameraCharacteristics characteristics;

    public CameraDetailsImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public int sensorRotationDegrees() {
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation == null ? 0 : orientation;
    }
}
