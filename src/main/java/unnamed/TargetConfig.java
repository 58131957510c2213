/*
 * Config keys naming a target by string name and by class, both defaulting to null.
 */
package unnamed;

public interface TargetConfig extends ConfigSource {

    ConfigOption TARGET_NAME = new ConfigOption("camerax.core.target.name", String.class, null);
    ConfigOption TARGET_CLASS = new ConfigOption("camerax.core.target.class", Class.class, null);

}
