/*
 * What a ring-screen button does when pressed.
 */
package unnamed;

public interface CallAction {

    void perform();
}
