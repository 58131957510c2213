/*
 * Shared API options.
 */
package unnamed;

public final class ApiOptionsDefaults {
    // For APIs that take no options.
    public static final ApiOptions NO_OPTIONS = new ApiOptions() {
    };

    private ApiOptionsDefaults() {
    }
}
