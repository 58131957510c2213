/*
 * Turns a detected barcode into the map the Dart side receives: its raw and display values, its
 * format and its corner points, each corner a map of x and y as doubles (corners is null when the
 * detector gave none).
 */
package unnamed;

import android.graphics.Point;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BarcodeMapper {
    private BarcodeMapper() {
    }

    public static Map<String, Object> toMap(Barcode barcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("rawValue", barcode.getRawValue());
        map.put("displayValue", barcode.getDisplayValue());
        map.put("format", barcode.getFormat());
        Point[] points = barcode.getCornerPoints();
        List<Map<String, Object>> corners = null;
        if (points != null) {
            corners = new ArrayList<>();
            for (Point point : points) {
                Map<String, Object> corner = new HashMap<>();
                corner.put("x", (double) point.x);
                corner.put("y", (double) point.y);
                corners.add(corner);
            }
        }
        map.put("corners", corners);
        return map;
    }
}
