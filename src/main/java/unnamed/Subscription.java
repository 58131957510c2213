/*
 * One subscription to the items of a stage.
 */
package unnamed;

public interface Subscription {
}
