/*
 * The config of a stage, which is also the item that a stage publishes to its owner.
 */
package unnamed;

public interface StageConfig {
}
