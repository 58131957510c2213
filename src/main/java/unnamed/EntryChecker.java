/*
 * Test applied to a registration entry before its token is passed on; true rejects the entry
 * (for instance one whose token has expired or was already handed out).
 */
package unnamed;

public interface EntryChecker {
    boolean check(RegistrationEntry entry);
}
