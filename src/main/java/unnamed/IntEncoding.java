/*
 * How a field's integer is written; the encoders here use only the default (varint) form.
 */
package unnamed;

public enum IntEncoding {
    DEFAULT
}
