/*
 * Property of an encoded field: its protobuf tag number and integer encoding. FieldTag.class is
 * the key of the property in a field descriptor's map; FieldTagImpl is its value.
 */
package unnamed;

public interface FieldTag {
    int tag();

    IntEncoding intEncoding();
}
