/*
 * Contract for matching or skipping data buffers and producing a resolution from default settings.
 */
package unnamed;

public interface CallResolver {
  boolean matches(DataBuffer buffer);

  boolean shouldSkip(DataBuffer buffer);

  Resolution resolve(DefaultSettings settings);
}
