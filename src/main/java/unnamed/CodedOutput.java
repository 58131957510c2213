/*
 * Output that a SerializableMessage writes its encoded fields to.
 */
package unnamed;

public interface CodedOutput {
}
