/*
 * Holds a shared encoder instance and, when the class loads, builds four field descriptors tagged
 * 1 to 4, each with IntEncoding.DEFAULT.
 */
package unnamed;

public final class ModelRegistrar implements ValueEncoder {
   public static final ModelRegistrar INSTANCE = new ModelRegistrar();

   static {
      MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(1, IntEncoding.DEFAULT)));
      MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(2, IntEncoding.DEFAULT)));
      MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(3, IntEncoding.DEFAULT)));
      MapUtils.unmodifiable(MapUtils.hashMapOf(FieldTag.class, new FieldTagImpl(4, IntEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         EncoderContext encodingContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
