/*
 * An account and its password: what savePassword asks a provider to keep, and what a provider
 * answers a password request with.
 */
package unnamed;

public final class PasswordEntry {
    public final String account;
    public final String password;

    public PasswordEntry(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
