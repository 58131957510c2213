/*
 * The save-as request waiting for the document picker: the result to answer and the path of the
 * file to copy into the chosen document.
 */
package unnamed;

public final class DocumentPickerState {

    public static MethodResult pendingResult;

    public static String pendingPath;

    private DocumentPickerState() {
    }
}
