/*
 * Turns a ContactEvent into a ContentProviderOperation that updates one existing
 * ContactsContract.Data row, chosen by the numeric id in the event's metadata, setting data1 to
 * the event's data value and applying the type columns derived from the event kind's type and
 * label.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

public final class UpdateOperationFunction extends MethodReferenceFunction implements SingleArgFunction {
   /**
    * Shared single-argument instance for wherever a function from ContactEvent to an update
    * operation is expected.
    */
   public static final UpdateOperationFunction TO_UPDATE_OPERATION = new UpdateOperationFunction(1, ContactEvent.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

   public UpdateOperationFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      ContactEvent event = (ContactEvent) value;
      event.getClass();
      EventLabel label = event.label;
      KeyValue typeValues = LabelMapper.toColumns(label.kind, label.customLabel);
      ContactMetadata metadata = event.metadata;
      if (metadata != null) {
         String id = metadata.dataId;
         if (id != null) {
            // The id must parse to a long; the selection argument is that long's decimal string.
            Long parsedId = NumberParsing.toLongOrNull(id);
            if (parsedId != null) {
                String dataId = String.valueOf(parsedId.longValue());
                if (dataId != null) {

                    ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{dataId});
                    builder.withValue("data1", event.formatDate());
                    OperationValues.putPair(builder, typeValues);
                    ContentProviderOperation operation = builder.build();
                    operation.getClass();
                    return operation;
                }
            }
         }
      }

       // Reached when metadata, its dataId, or a parsable long is missing; no operation is built.
       StateErrors.illegalState("Cannot update event without dataId in metadata");
      return null;
   }
}
