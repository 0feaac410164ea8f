/*
 * Creates one shared ThreadPoolExecutor when the class loads, sized from the CPU count, with a
 * bounded queue, numbered thread names and caller-runs rejection. Callers submit work through the
 * static executor field.
 */
package app.threadpool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool {

    public static final int cpuCount;
    public static final int corePoolSize;
    public static final int maximumPoolSize;
    public static final BlockingQueue<Runnable> workQueue;
    public static final ThreadFactory threadFactory;
    public static final ThreadPoolExecutor executor;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        // Example: 4 CPUs give a core size of max(8, 8) = 8 and a maximum of max(17, 16) = 17; 8
        // CPUs give 16 and 33.
        corePoolSize = Math.max(2 * cpuCount, 8);
        maximumPoolSize = Math.max(4 * cpuCount + 1, 16);
        // With 128 queue slots, threads beyond the core count start only once the queue is full;
        // with the queue full and maximumPoolSize threads busy, CallerRunsPolicy runs the task on
        // the submitting thread.
        workQueue = new LinkedBlockingQueue<>(128);
        threadFactory = new ThreadFactory() {

            public final AtomicInteger mAtomicInteger = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new NamedThread(runnable, "qtt_base_threadpool_" + mAtomicInteger.getAndIncrement());
            }
        };

        ThreadPoolExecutor pe = new ThreadPoolExecutor(
                ThreadPool.corePoolSize,
                ThreadPool.maximumPoolSize,
                30L, TimeUnit.SECONDS,
                ThreadPool.workQueue,
                ThreadPool.threadFactory,
                new ThreadPoolExecutor.CallerRunsPolicy()
        );

        // Core threads also end after 30 seconds idle, so an unused pool shrinks to zero threads.
        pe.allowCoreThreadTimeOut(true);

        executor = pe;
    }

    private ThreadPool() {}

    public static class SingletonHolder {
        public static final ThreadPool instance = new ThreadPool();
    }

    public static class NamedThread extends Thread {
        public NamedThread(Runnable runnable, String name) {
            super(runnable, name);
            // Priority 5 is Thread.NORM_PRIORITY.
            this.setPriority(5);
        }
    }
}
