/*
 * Checks that DelegatingHandler passes everything through to the Stage it wraps. Source records
 * the owner set on it and the scheduler attached to it, and returns a fixed config and scheduler.
 * The test sets an owner on the handler, then has the source publish two items through whatever
 * owner it now holds, and expects both to reach onItem in order, with the getters, isCancelled and
 * attach passed straight through.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerTest {
    // A delegate that publishes to whatever owner is set on it.
    static final class Source implements Stage {
        final StageConfig config = new StageConfig() { };
        final StageScheduler scheduler = new StageScheduler() { };
        StageOwner owner;
        StageScheduler attached;

        public StageConfig getConfig() { return config; }
        public StageScheduler getScheduler() { return scheduler; }
        /**
         * Returns true so that a passed-through result can be told apart from a default false.
         */
        public boolean isCancelled() { return true; }
        public void setOwner(StageOwner owner) { this.owner = owner; }
        public void attach(StageScheduler scheduler) { attached = scheduler; }
    }

    @Test
    public void delegatesAndPassesEachItemToOnItem() {
        Source source = new Source();
        List<StageConfig> items = new ArrayList<>();
        DelegatingHandler handler = new DelegatingHandler(source) {
            @Override
            public void onItem(StageConfig config) {
                items.add(config);
            }
        };
        StageOwner top = (stage, item) -> { };
        handler.setOwner(top);
        // The handler keeps the owner it was given, and source.owner, which the lines below
        // publish through, is whatever the handler set on the source.
        assertSame(top, handler.owner);
        assertNotNull(handler.eventHandler);
        StageConfig first = new StageConfig() { };
        source.owner.onStageItem(source, first);
        // The source's own config is published as an item too, and it still reaches onItem.
        source.owner.onStageItem(source, source.config);
        assertEquals(List.of(first, source.config), items);
        assertSame(source.config, handler.getConfig());
        assertSame(source.scheduler, handler.getScheduler());
        assertTrue(handler.isCancelled());
        handler.attach(source.scheduler);
        assertSame(source.scheduler, source.attached);
    }
}
