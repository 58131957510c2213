/*
 * Encoder of one kind of value: writes the value's fields into the context it is given (an
 * EncoderContext). The registrars and encoders of this package all implement it.
 */
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
