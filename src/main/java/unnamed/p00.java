/*
 * A native library found in an APK: the open APK (X, a ZipFile) and the library's entry (Y).
 */
package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class p00 {
    public ZipFile X;
    public ZipEntry Y;
}
