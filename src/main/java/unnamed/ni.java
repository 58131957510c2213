/*
 * Gives a version number.
 */
package unnamed;

public interface ni {
    int e();
}
