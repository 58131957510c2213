/*
 * Makes call outcomes: a good one, or one with a status and its cause.
 */
package unnamed;

public interface si {
    tz1 l();

    tz1 j(r51 status, n51 cause);
}
