/*
 * Puts the type and label columns (data2 and data3) of a contact Data row into an operation.
 */
package unnamed;

import android.content.ContentProviderOperation;

public final class OperationValues {
    private OperationValues() {
    }

    public static void putPair(ContentProviderOperation.Builder builder, KeyValue typeAndLabel) {
        builder.withValue("data2", typeAndLabel.first);
        builder.withValue("data3", typeAndLabel.second);
    }
}
