/*
 * Exposes a sample's format, flags, microsecond timestamp and sample count.
 */
package unnamed;

public interface SampleInfo {

	FormatDescriptor getFormat();

	int getFlags();

	long getTimestampUs();

	int getSampleCount();
}
