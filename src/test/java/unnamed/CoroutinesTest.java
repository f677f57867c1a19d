/*
 * Exercises coroutine plumbing without a dispatcher: suspend lambdas that delegate to or process a
 * work source, a scope helper that swaps the thread's execution context, and a continuation
 * adapter. Each test drives control by hand, calling invoke or resumeWith and comparing the return
 * value with the suspension marker. A suspension is simulated by parking a continuation in a field
 * or list and resuming it later. Completion records the final result, so the tests can see when a
 * whole chain has finished.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class CoroutinesTest {
    /**
     * Results are compared to this marker with assertSame; a call that returns it has kept the
     * continuation and finishes later through resumeWith.
     */
    static final Object SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
    /**
     * Scope with no behaviour of its own; the code under test only receives it as an argument.
     */
    static final TaskScope SCOPE = new TaskScope() { };

    /**
     * Last continuation of each chain; done turns true only when something resumes it, so done
     * staying false proves a call finished by returning directly.
     */
    static final class Completion implements Resumable {
        boolean done;
        Object result;

        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            done = true;
            this.result = result;
        }
    }

    // Holds the collector's continuation instead of finishing when pending is set.
    static final class Source extends WorkSource {
        final boolean pending;
        /**
         * Counts collect invocations so a test can assert the delegate ran exactly once, even
         * across a suspend and resume.
         */
        int calls;
        Resumable held;

        Source(boolean pending, Object... values) {
            super(values);
            this.pending = pending;
        }

        @Override
        public Object collect(Destination destination, Resumable continuation) {
            calls++;
            if (!pending) {
                return super.collect(destination, continuation);
            }
            // The continuation is stored for the test to resume, and returning SUSPENDED tells the
            // caller not to go on.
            held = continuation;
            return SUSPENDED;
        }
    }

    @Test
    public void delegatingLambdaProcessesOnceAndFinishesOnResume() {
        // Both variant values run the same three checks: an immediate finish, a suspend then
        // resume, and a resume on a lambda whose label claims progress it never made.
        for (int variant = 0; variant < 2; variant++) {
            Source now = new Source(false, "a");
            Completion completion = new Completion();
            // On the synchronous path Unit is returned directly, and the completion is not
            // resumed.
            assertSame(UnitValue.INSTANCE, new DelegatingSuspendLambda(now, null, variant).invoke(SCOPE, completion));
            assertEquals(1, now.calls);
            assertFalse(completion.done);

            Source later = new Source(true);
            assertSame(SUSPENDED, new DelegatingSuspendLambda(later, null, variant).invoke(SCOPE, completion));
            // Resuming the held continuation must finish the lambda and pass Unit to the
            // completion without calling collect again, hence calls stays 1.
            later.held.resumeWith(UnitValue.INSTANCE);
            assertEquals(1, later.calls);
            assertSame(UnitValue.INSTANCE, completion.result);

            DelegatingSuspendLambda early = new DelegatingSuspendLambda(now, null, variant);
            // Label 2 is forced so that invokeSuspend sees a state it refuses and throws the
            // standard message.
            early.label = 2;
            IllegalStateException e = assertThrows(IllegalStateException.class, () -> early.invokeSuspend(UnitValue.INSTANCE));
            assertEquals("call to 'resume' before 'invoke' with coroutine", e.getMessage());
        }
    }

    @Test
    public void processingLambdaHandlesItsValueOrEachCollectedOne() {
        List<Object> seen = new ArrayList<>();
        Destination destination = (value, continuation) -> seen.add(value);
        List<Resumable> waiting = new ArrayList<>();
        // The processor suspends only on "wait" and parks its continuation; every other value is
        // emitted straight to the destination.
        PipelineOwner owner = new PipelineOwner((dest, value, continuation) -> {
            if ("wait".equals(value)) {
                waiting.add(continuation);
                return SUSPENDED;
            }
            return dest.emit(value, continuation);
        }, new WorkSource("a", "wait", "b"));

        // With an explicit value "v" only that value is processed, and the call finishes
        // synchronously.
        assertSame(UnitValue.INSTANCE, new ProcessingSuspendLambda(owner, destination, "v", null).invoke(SCOPE, new Completion()));
        assertEquals(List.of("v"), seen);

        Completion completion = new Completion();
        // With no value it collects from the source: "a" is emitted, then "wait" suspends, so
        // invoke returns SUSPENDED with seen at [v, a].
        assertSame(SUSPENDED, new ProcessingSuspendLambda(owner, destination, null).invoke(SCOPE, completion));
        assertEquals(List.of("v", "a"), seen);
        // Resuming continues with "b" and then completes, delivering Unit to the completion.
        waiting.get(0).resumeWith(UnitValue.INSTANCE);
        assertEquals(List.of("v", "a", "b"), seen);
        assertSame(UnitValue.INSTANCE, completion.result);
    }

    @Test
    public void withScopeResultRestoresTheContextOnEveryExit() {
        ExecutionContext outer = new ExecutionContext();
        ExecutionContext inner = new ExecutionContext();
        // The outer context is set first so each case can check it is back after withScopeResult
        // returns, throws or suspends.
        ThreadContextOps.CURRENT.set(outer);
        List<Object> during = new ArrayList<>();
        // The block records the context it sees; add returns true, so the block returns "done".
        SuspendBlock now = (scope, continuation) -> during.add(ThreadContextOps.CURRENT.get()) ? "done" : null;
        assertEquals("done", ScopeUtils.withScopeResult(inner, SCOPE, null, now, new Completion()));
        assertEquals(List.of(inner), during);
        assertSame(outer, ThreadContextOps.CURRENT.get());

        SuspendBlock throwing = (scope, continuation) -> {
            throw new IllegalArgumentException("bad");
        };
        // Even when the block throws, the outer context must be current again once the exception
        // leaves.
        assertThrows(IllegalArgumentException.class, () -> ScopeUtils.withScopeResult(inner, SCOPE, null, throwing, new Completion()));
        assertSame(outer, ThreadContextOps.CURRENT.get());

        List<Resumable> held = new ArrayList<>();
        // The block parks the continuation it was given and reports suspension.
        SuspendBlock later = (scope, continuation) -> held.add((Resumable) continuation) ? SUSPENDED : null;
        Completion completion = new Completion();
        assertSame(SUSPENDED, ScopeUtils.withScopeResult(inner, SCOPE, null, later, completion));
        // The parked continuation carries the inner context, so code that resumes later still sees
        // it.
        assertSame(inner, held.get(0).getContext());
        held.get(0).resumeWith("late");
        assertEquals("late", completion.result);
        assertSame(outer, ThreadContextOps.CURRENT.get());
    }

    @Test
    public void continuationAdapterHandsEachResumeToItsCallback() {
        List<Object> results = new ArrayList<>();
        // The callback reads value from a ResultValue, so resumeWith(42) must wrap the raw 42 in
        // one before calling onResult.
        ContinuationAdapter adapter = new ContinuationAdapter(new ResultCallback(0, null) {
            @Override
            public Object onResult(Object value) {
                return results.add(((ResultValue) value).value);
            }
        });
        adapter.resumeWith(42);
        assertEquals(List.of(42), results);
        // The adapter reports EmptyContext, not the EmptyCoroutineContext that Completion uses.
        assertSame(EmptyContext.INSTANCE, adapter.getContext());
    }
}
