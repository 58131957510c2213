/*
 * How a pricing phase recurs.
 */
package unnamed;

public enum RecurrenceMode {
    FINITE_RECURRING,
    INFINITE_RECURRING,
    NON_RECURRING
}
