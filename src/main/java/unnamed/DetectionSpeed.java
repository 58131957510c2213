/*
 * How often the scanner reports: NO_DUPLICATES skips a frame that holds the same values as the last
 * one reported; NORMAL and UNRESTRICTED report every frame with barcodes.
 */
package unnamed;

public enum DetectionSpeed {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
