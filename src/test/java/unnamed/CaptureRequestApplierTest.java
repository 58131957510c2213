/*
 * Checks that CaptureRequestApplier.applyParameters keeps applying parameters after the request
 * builder rejects one. The DeviceMetadata shadow throws for any key whose name does not start with
 * "android.", as a device with no tag for a vendor key would. The single test then applies a mixed
 * map of typed keys, a vendor key and a plain string, and checks which values end up in the
 * builder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraMetadataNative;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraMetadataNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaptureRequestApplierTest.DeviceMetadata.class)
public class CaptureRequestApplierTest {
    /** The device's request metadata: like a real device it rejects a key it has no tag for. */
    @Implements(CameraMetadataNative.class)
    public static class DeviceMetadata extends ShadowCameraMetadataNative {
        @Override
        @Implementation
        protected <T> void set(CameraMetadataNative.Key<T> key, T value) {
            // Only the key's name is checked, so any hand-built key named "android.something"
            // would pass this check and be stored by the parent shadow.
            if (!key.getName().startsWith("android.")) {
                throw new IllegalArgumentException("Could not find tag for key '" + key.getName() + "'");
            }
            super.set(key, value);
        }
    }

    @Test
    public void rejectedValueDoesNotStopTheWalk() {
        // The builder is built straight on a fresh CameraMetadataNative, so each set() it makes
        // goes through the DeviceMetadata shadow.
        CaptureRequest.Builder builder = new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", Set.of("0"));
        CaptureRequest.Key<Integer> vendor = new CaptureRequest.Key<>("vendor.unknown", Integer.class);
        // A LinkedHashMap keeps insertion order, so the rejected vendor key sits between two
        // accepted keys and the walk has to get past it to reach the rest.
        Map<Object, Object> parameters = new LinkedHashMap<>();
        parameters.put(CaptureRequest.CONTROL_AE_MODE, 1);
        parameters.put(vendor, 5);
        parameters.put("android.control.afMode", 3);
        parameters.put(CaptureRequest.CONTROL_AF_MODE, 2);
        CaptureRequestApplier.applyParameters(builder, parameters);
        assertEquals(Integer.valueOf(1), builder.get(CaptureRequest.CONTROL_AE_MODE));
        // The typed CONTROL_AF_MODE entry comes after the string entry, so the value left in the
        // builder is its 2.
        assertEquals(Integer.valueOf(2), builder.get(CaptureRequest.CONTROL_AF_MODE));
        // The vendor key reads back null because the shadow threw before storing its value.
        assertNull(builder.get(vendor));
    }
}
