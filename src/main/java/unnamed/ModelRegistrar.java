/*
 * Holds a shared encoder instance and, when the class loads, builds four field descriptors tagged
 * 1 to 4, each with IntEncoding.DEFAULT.
 */
package unnamed;

public final class ModelRegistrar implements ValueEncoder {
   public static final ModelRegistrar INSTANCE = new ModelRegistrar();

   static {
      Descriptors.build(Descriptors.withProperty(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)));
      Descriptors.build(Descriptors.withProperty(FieldTag.class, new FieldTagImpl(2, IntEncoding.DEFAULT)));
      Descriptors.build(Descriptors.withProperty(FieldTag.class, new FieldTagImpl(3, IntEncoding.DEFAULT)));
      Descriptors.build(Descriptors.withProperty(FieldTag.class, new FieldTagImpl(4, IntEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         EncodingContext encodingContext = (EncodingContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
