/*
 * Checks small service-call pieces against fakes built from lambdas: the token handler that turns
 * registration entries into a token result, the listener call that adds and removes listeners on a
 * manager entry, the provider holder that asks a root component for each id, the shared serializer
 * and the heart-beat value. Each test reads the outcome back from the task source's result or
 * exception field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.DeadObjectException;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ServiceCallsTest {
    /**
     * The token varies per case; the times 1000 and 7 are fixed so the token result can be checked
     * against them.
     */
    private static RegistrationEntry entry(RegistrationStatus status, String token) {
        return new RegistrationEntry(status, token, 1000L, 7L);
    }

    @Test
    public void tokenHandlerPassesRegisteredUnrejectedEntriesAndForwardsFailures() {
        TaskSource source = new TaskSource();
        // The predicate rejects the token "stale", so only a registered entry with another token
        // may complete the source.
        TokenHandler handler = new TokenHandler(e -> "stale".equals(e.token), source);
        assertFalse(handler.onUpdate(entry(RegistrationStatus.UNREGISTERED, "t")));
        assertFalse(handler.onUpdate(entry(RegistrationStatus.REGISTERED, "stale")));
        assertFalse(source.completed);
        // A registered entry with a null token throws and still leaves the source uncompleted.
        assertThrows(NullPointerException.class, () -> handler.onUpdate(entry(RegistrationStatus.REGISTERED, null)));
        assertFalse(source.completed);
        assertTrue(handler.onUpdate(entry(RegistrationStatus.REGISTERED, "t")));
        TokenResult result = (TokenResult) source.result;
        assertEquals("t", result.token);
        assertEquals(1000L, result.lastRotationTimestampMillis);
        assertEquals(7L, result.tokenCreationEpochInSecs);

        TaskSource failing = new TaskSource();
        Exception error = new Exception("boom");
        // onFailure answers true and hands the very same exception object to the source.
        assertTrue(new TokenHandler(e -> false, failing).onFailure(error));
        assertSame(error, failing.exception);
    }

    @Test
    public void listenerCallRegistersThenRemovesAndAnswersFalseForUnknownKey() throws Exception {
        ManagerEntry managerEntry = new ManagerEntry();
        managerEntry.client = "client";
        List<String> calls = new ArrayList<>();
        MethodHolder register = (client, source) -> calls.add("register " + client);
        // Only unregister completes its source, with TRUE, which the remove call then reports as
        // its own result.
        MethodHolder unregister = (client, source) -> { calls.add("unregister " + client); source.complete(Boolean.TRUE); };
        CallHolder holder = new CallHolder(register, unregister);
        RegistrationKey key = new RegistrationKey("listener", "type");
        ListenerRef ref = new ListenerRef("listener", key);
        // Both methods share one holder, so register and unregister land in the one calls list, in
        // order.
        Registration registration = new Registration(new Registration.Method(true, holder, ref), new Registration.Method(true, null, holder));

        ListenerCall add = new ListenerCall(registration, new TaskSource());
        assertTrue(add.matches(managerEntry));
        add.run(managerEntry);
        assertSame(registration, managerEntry.listeners.get(key));

        ListenerCall remove = new ListenerCall(key, new TaskSource());
        assertTrue(remove.matches(managerEntry));
        remove.run(managerEntry);
        assertEquals(Boolean.TRUE, remove.completionSource.result);
        assertTrue(managerEntry.listeners.isEmpty());
        assertNull(ref.listener);
        assertNull(ref.key);
        assertEquals(Arrays.asList("register client", "unregister client"), calls);

        // A key never registered does not match; running it still completes with FALSE rather than
        // failing.
        ListenerCall unknown = new ListenerCall(new RegistrationKey("other", "type"), new TaskSource());
        assertFalse(unknown.matches(managerEntry));
        unknown.run(managerEntry);
        assertEquals(Boolean.FALSE, unknown.completionSource.result);
        assertNull(unknown.completionSource.exception);
    }

    private static ListenerCall failingCall(Exception thrown) {
        // One lambda serves as both register and unregister and rethrows the given exception as
        // the checked or unchecked type it is.
        MethodHolder call = (client, source) -> {
            if (thrown instanceof RemoteException) throw (RemoteException) thrown;
            throw (RuntimeException) thrown;
        };
        CallHolder holder = new CallHolder(call, call);
        Registration registration = new Registration(new Registration.Method(true, holder, new ListenerRef("l", null)), null);
        return new ListenerCall(registration, new TaskSource());
    }

    @Test
    public void listenerCallTurnsRemoteFailuresIntoStatusAndRethrowsDeadBinder() throws Exception {
        ListenerCall remote = failingCall(new RemoteException("gone"));
        remote.run(new ManagerEntry());
        // A RemoteException becomes a StatusException with the remote-exception code and a message
        // of the simple class name, a colon and the message: "RemoteException: gone".
        StatusException status = (StatusException) remote.completionSource.exception;
        assertEquals(StatusUtil.REMOTE_EXCEPTION, status.status.getStatusCode());
        assertEquals("RemoteException: gone", status.status.getStatusMessage());

        // DeadObjectException, a RemoteException subclass, fails the source with a StatusException
        // and also propagates out of run.
        ListenerCall dead = failingCall(new DeadObjectException());
        assertThrows(DeadObjectException.class, () -> dead.run(new ManagerEntry()));
        assertTrue(dead.completionSource.exception instanceof StatusException);

        IllegalStateException bug = new IllegalStateException();
        ListenerCall runtime = failingCall(bug);
        runtime.run(new ManagerEntry());
        // Any other runtime exception reaches the source unwrapped, and run returns normally.
        assertSame(bug, runtime.completionSource.exception);
    }

    @Test
    public void providersGiveTheirIdsValueOnceAndDelegatesGetTheirTargets() {
        // One counter per id 0 to 17; the root answers "value" plus the id and counts each
        // request.
        int[] asked = new int[18];
        RootComponent root = id -> { asked[id]++; return "value" + id; };
        ProviderHolder holder = new ProviderHolder(root, new ApiDescriptor());
        ValueProvider[] providers = {holder.provider0, holder.secondaryProvider, holder.primaryProvider,
            holder.delegatingProvider3, holder.tertiaryProvider, holder.provider5, holder.provider6,
            holder.delegatingProvider7, holder.delegatingProvider8, holder.provider9, holder.provider10,
            holder.provider11, holder.provider12, holder.provider13, holder.provider14, holder.provider15,
            holder.provider16, holder.provider17};
        for (int id = 0; id < providers.length; id++) {
            // A zero count before each first call shows no earlier provider, delegates included,
            // asked for this id ahead of time.
            assertEquals(0, asked[id]);
            assertEquals("value" + id, providers[id].provide());
            assertSame(providers[id].provide(), providers[id].provide());
            assertEquals(1, asked[id]);
        }
        // The holder has already set this delegate, so setting it again throws.
        assertThrows(IllegalStateException.class, () -> DelegatingProvider.setDelegate(holder.delegatingProvider3, holder.provider0));
    }

    @Test
    public void defaultSerializerIsBuiltOnceAndShared() {
        Object serializer = DefaultSerializerHolder.serializer.provide();
        assertSame(serializer, DefaultSerializerHolder.serializer.provide());
        assertNotSame(serializer, new IndexedFactory(7).provide());
    }

    @Test
    public void heartBeatResultComparesAndHashesBothFieldsAndRejectsNullAgent() {
        ArrayList<String> dates = new ArrayList<>(Arrays.asList("2024-01-01"));
        HeartBeatResult result = new HeartBeatResult("agent", dates);
        assertEquals(result, new HeartBeatResult("agent", new ArrayList<>(dates)));
        assertFalse(result.equals(new HeartBeatResult("other", dates)));
        assertFalse(result.equals(new HeartBeatResult("agent", new ArrayList<>())));
        // The hash is the user agent's hash XORed with 1000003, multiplied by 1000003, then XORed
        // with the date list's hash.
        assertEquals(dates.hashCode() ^ (("agent".hashCode() ^ 1000003) * 1000003), result.hashCode());
        assertEquals("HeartBeatResult{userAgent=agent, usedDates=[2024-01-01]}", result.toString());
        // The string is only the assertion's failure text; the check is that a null user agent
        // throws NullPointerException.
        assertThrows("Null userAgent", NullPointerException.class, () -> new HeartBeatResult(null, dates));
    }
}
