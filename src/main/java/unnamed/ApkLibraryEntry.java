/*
 * A native library found in an APK: the open APK (a ZipFile) and the library's entry.
 */
package unnamed;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkLibraryEntry {
    public ZipFile zipFile;
    public ZipEntry zipEntry;
}
