/*
 * The capture template of a stream request, by its android.hardware.camera2.CameraDevice id.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class StreamTemplate {
    public final int id;

    public StreamTemplate(int id) {
        this.id = id;
    }

    // The CameraDevice constant's name for a template id, or UNKNOWN-id.
    public static String nameOf(int id) {
        switch (id) {
            case CameraDevice.TEMPLATE_PREVIEW: return "TEMPLATE_PREVIEW";
            case CameraDevice.TEMPLATE_STILL_CAPTURE: return "TEMPLATE_STILL_CAPTURE";
            case CameraDevice.TEMPLATE_RECORD: return "TEMPLATE_RECORD";
            case CameraDevice.TEMPLATE_VIDEO_SNAPSHOT: return "TEMPLATE_VIDEO_SNAPSHOT";
            case CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG: return "TEMPLATE_ZERO_SHUTTER_LAG";
            case CameraDevice.TEMPLATE_MANUAL: return "TEMPLATE_MANUAL";
            default: return "UNKNOWN-" + id;
        }
    }
}
