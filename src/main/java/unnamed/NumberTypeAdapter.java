/*
 * Writes a Number to JSON as its byteValue(), so Java narrowing applies and 300 is written as 44;
 * null is written as JSON null.
 */
package unnamed;

import java.io.IOException;

public class NumberTypeAdapter extends ValueAdapter {
   @Override
   public final void write(JsonStreamWriter out, Object value) throws IOException {
      Number number = (Number)value;
      if (number == null) {
         out.nullValue();
      } else {
         out.value(number.byteValue());
      }
   }
}
