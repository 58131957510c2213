/*
 * The Robolectric runner of the tests that reach Sodium. A JNI library binds to one class loader
 * only, so every sandbox uses the Sodium of the test class path (the one SodiumTest loads) instead
 * of a copy of its own.
 */
package unnamed;

import eu.zalnorel.messenger.Sodium;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public final class SharedSodiumRunner extends RobolectricTestRunner {
    public SharedSodiumRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(Sodium.class).build();
    }
}
