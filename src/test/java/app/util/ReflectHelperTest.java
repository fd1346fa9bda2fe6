/*
 * Checks ReflectHelper in two ways: overloads are chosen by the runtime types of the arguments,
 * and concurrent threads can call the same private method and field. The second test releases four
 * threads together through a latch and counts any thrown Throwable.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** ReflectHelper calls the overload that fits the arguments given, also after another overload was cached; threads share a cached private member. */
public class ReflectHelperTest {

    static class Target {
        String take(String s) {
            return "text " + s;
        }

        /**
         * Has the same argument count as take(String), so only the argument type can separate the
         * two.
         */
        String take(Integer i) {
            return "number " + i;
        }

        private int count;

        private int next() {
            return ++count;
        }
    }

    @Test
    public void secondOverloadWithSameArgCountIsCalled() {
        Target target = new Target();
        // This first call finds the String overload; the next call, with an Integer, must not
        // reuse that choice.
        assertEquals("text a", ReflectHelper.invokeMethod(target, "take", "a"));
        assertEquals("number 5", ReflectHelper.invokeMethod(target, "take", 5));
    }

    @Test
    public void threadsCallingTheSamePrivateMemberAllGetThrough() throws Exception {
        // Holds all four threads until countDown, so their lookups overlap.
        CountDownLatch start = new CountDownLatch(1);
        AtomicInteger failed = new AtomicInteger();
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            Thread thread = new Thread(() -> {
                // Each thread uses its own Target, so count is never shared; only ReflectHelper's
                // lookups are contended.
                Target own = new Target();
                try {
                    start.await();
                    for (int i = 0; i < 20_000; i++) {
                        ReflectHelper.invokeMethod(own, "next");
                        ReflectHelper.getField(own, "count");
                    }
                } catch (Throwable e) {
                    failed.incrementAndGet();
                }
            });
            thread.start();
            threads.add(thread);
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }

        // 4 threads, 20,000 iterations and 2 calls each make 160,000 reflective calls, none of
        // which may fail.
        assertEquals(0, failed.get());
    }
}
