/*
 * Stand-in for CameraX's readable config (outside code): the type that config key holders such as
 * TargetConfig extend.
 */
package unnamed;

public interface ConfigSource {
}
