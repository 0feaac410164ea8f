package app.util2;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds a shared Random seeded from the clock and a thread-safe counter that starts at zero.
 */
public class IdGenerator {
    public static final Random random = new Random(System.currentTimeMillis());
    public static final AtomicLong counter = new AtomicLong(0l);
}
