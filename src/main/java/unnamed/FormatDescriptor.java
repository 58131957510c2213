/*
 * The media format of an encoded sample, as SampleInfo exposes it.
 */
package unnamed;

public interface FormatDescriptor {
}
