/*
 * Checks every sink against one contract. On success the value goes in at index 0 of the caller's
 * own list, and that same list instance is handed once to the callback. On failure a new list
 * holding only the error is handed on, and the caller's list is untouched. Sinks are grouped by
 * the value type they accept and built from constructor references, so shared helpers can drive
 * each one with a fresh list and Recorder.
 */
package app.callbacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

import v6.Loader;

class SinksTest
{
    // Builds a value sink from the caller's list and callback.
    interface ValueSinkMaker extends BiFunction<ArrayList, Loader.ResultCallback, CallbackUtils.ValueCallback>
    {
    }

    // Builds a void sink from the caller's list and callback.
    interface VoidSinkMaker extends BiFunction<ArrayList, Loader.ResultCallback, CallbackUtils.VoidCallback>
    {
    }

    /**
     * The maker interfaces name the BiFunction shape, so constructor references of many sink
     * classes fit one typed list. apply(list, callback) calls each sink's two-argument
     * constructor.
     */
    static final List<ValueSinkMaker> STRING_SINKS = List.of(PrependStringSinkA::new, PrependStringSinkB::new,
            PrependStringSinkC::new, PrependStringSinkD::new, PrependStringSinkE::new);

    static final List<ValueSinkMaker> RESULT_SINKS = List.of(PrependResultSinkA::new, PrependResultSinkB::new,
            PrependResultSinkC::new, PrependResultSinkD::new, PrependResultSinkE::new, PrependResultSinkF::new,
            PrependResultSinkG::new, CollectResultSinkA::new, CollectResultSinkB::new, CollectResultSinkC::new,
            CollectResultSinkD::new, CollectResultSinkE::new);

    static final List<ValueSinkMaker> BUNDLE_SINKS = List.of(CollectBundleSinkA::new, CollectBundleSinkB::new,
            CollectBundleSinkC::new, CollectBundleSinkD::new, CollectBundleSinkE::new);

    /**
     * Each of these has its own prepend test below; this group is used only to join them into the
     * wrong-type test.
     */
    static final List<ValueSinkMaker> OTHER_VALUE_SINKS = List.of(PrependChunkSinkA::new, PrependListSinkA::new,
            CollectRecordSinkA::new);

    static final List<VoidSinkMaker> VOID_SINKS = List.of(PrependEmptySinkA::new, PrependEmptySinkB::new,
            PrependEmptySinkC::new, PrependEmptySinkD::new, PrependEmptySinkE::new, PrependEmptySinkF::new,
            PrependEmptySinkG::new, PrependEmptySinkH::new, CollectEmptySinkA::new, CollectEmptySinkB::new,
            CollectEmptySinkC::new);

    // Records every list that a sink hands on.
    static class Recorder implements Loader.ResultCallback
    {
        /**
         * Keeps references, not copies, so assertSame can check that a sink handed on the caller's
         * own list.
         */
        final ArrayList<ArrayList> received = new ArrayList<>();

        @Override
        public void onSuccess(ArrayList list)
        {
            received.add(list);
        }
    }

    static ArrayList twoItems()
    {
        // Copying the Arrays.asList view into an ArrayList gives a fresh, growable list, since
        // that fixed-size view rejects an insert at index 0.
        return new ArrayList(Arrays.asList("a", "b"));
    }

    // Each sink puts the value at the front of the caller's own list and hands that list on once.
    static void assertPrepends(List<ValueSinkMaker> makers, Object value)
    {
        for (ValueSinkMaker maker : makers)
        {
            // A new list and Recorder for each maker keep one sink's insert from shifting the
            // contents the next sink is checked against.
            ArrayList list = twoItems();
            Recorder recorder = new Recorder();

            maker.apply(list, recorder).onSuccess(value);

            assertHandedOnOnce(list, recorder, value);
        }
    }

    // The caller's own list now starts with the front value and was handed on once.
    static void assertHandedOnOnce(ArrayList list, Recorder recorder, Object front)
    {
        // Equality with [front, a, b] proves an insert at index 0 rather than an append or a
        // replace; for example, value x gives [x, a, b].
        assertEquals(Arrays.asList(front, "a", "b"), list);
        assertEquals(1, recorder.received.size());
        // assertSame requires the very list given to the constructor, so a sink that hands on a
        // copy fails here.
        assertSame(list, recorder.received.get(0));
    }

    @Test
    void stringIsPutAtTheFront()
    {
        assertPrepends(STRING_SINKS, "x");
    }

    @Test
    void resultIsPutAtTheFront()
    {
        assertPrepends(RESULT_SINKS, new CallbackUtils.Result());
    }

    @Test
    void chunkIsPutAtTheFront()
    {
        assertPrepends(List.of(PrependChunkSinkA::new), new CallbackUtils.Chunk());
    }

    @Test
    void listGoesInAsOneElement()
    {
        // The list [c, d] must land as one element, giving [[c, d], a, b]; spreading it with
        // addAll would fail the check.
        assertPrepends(List.of(PrependListSinkA::new), List.of("c", "d"));
    }

    @Test
    void bundleIsPutAtTheFront()
    {
        assertPrepends(BUNDLE_SINKS, new CallbackUtils.Bundle());
    }

    @Test
    void recordIsPutAtTheFront()
    {
        assertPrepends(List.of(CollectRecordSinkA::new), new CallbackUtils.Record());
    }

    @Test
    void voidSuccessPutsNullAtTheFront()
    {
        for (VoidSinkMaker maker : VOID_SINKS)
        {
            ArrayList list = twoItems();
            Recorder recorder = new Recorder();

            // Even with no value, the sink still inserts, using null as the front element.
            maker.apply(list, recorder).onSuccess();

            assertHandedOnOnce(list, recorder, null);
        }
    }

    @Test
    void failureIsHandedOnAsNewListHoldingTheError()
    {
        Throwable error = new IllegalStateException("not found");
        ArrayList valueList = twoItems();
        ArrayList voidList = twoItems();
        Recorder recorder = new Recorder();

        new PrependStringSinkA(valueList, recorder).onFailure(error);
        new PrependEmptySinkA(voidList, recorder).onFailure(error);

        // Comparing with a fresh twoItems() shows that failure left both caller lists at [a, b].
        assertEquals(twoItems(), valueList);
        assertEquals(twoItems(), voidList);
        assertEquals(2, recorder.received.size());
        for (ArrayList failure : recorder.received)
        {
            assertEquals(List.of(error), failure);
            assertNotSame(valueList, failure);
            assertNotSame(voidList, failure);
        }
    }

    @Test
    void wrongTypeThrowsAndNullPasses()
    {
        // A copy is needed because the List.of results are immutable and would reject addAll.
        List<ValueSinkMaker> all = new ArrayList<>(STRING_SINKS);
        all.addAll(RESULT_SINKS);
        all.addAll(BUNDLE_SINKS);
        all.addAll(OTHER_VALUE_SINKS);

        for (ValueSinkMaker maker : all)
        {
            ArrayList list = twoItems();
            Recorder recorder = new Recorder();
            CallbackUtils.ValueCallback sink = maker.apply(list, recorder);

            // A value of the wrong type leaves the list as it was and calls nothing.
            assertThrows(ClassCastException.class, () -> sink.onSuccess(42));
            assertEquals(twoItems(), list);
            assertTrue(recorder.received.isEmpty());

            // A null value passes the cast and is put at the front.
            sink.onSuccess(null);
            // The same list is reused after the failed cast, which confirms the throw left it
            // unchanged; null then gives [null, a, b] and exactly one hand-on.
            assertHandedOnOnce(list, recorder, null);
        }
    }
}
