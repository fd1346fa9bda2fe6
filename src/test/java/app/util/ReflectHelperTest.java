package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** ReflectHelper calls the overload that fits the arguments given, also after another overload was cached. */
public class ReflectHelperTest {

    static class Target {
        String take(String s) {
            return "text " + s;
        }

        String take(Integer i) {
            return "number " + i;
        }
    }

    @Test
    public void secondOverloadWithSameArgCountIsCalled() {
        Target target = new Target();
        assertEquals("text a", ReflectHelper.invokeMethod(target, "take", "a"));
        assertEquals("number 5", ReflectHelper.invokeMethod(target, "take", 5));
    }
}
