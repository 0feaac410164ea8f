/*
 * Runs request tasks on one lazily created pool of two fixed threads with an unbounded queue.
 * Extra tasks wait in the queue instead of being rejected.
 */
package app.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static volatile ExecutorService executor;

    /**
     * Uses double-checked creation. The volatile field makes a pool built under the class lock
     * visible to other threads, and the second null check stops two racing callers from each
     * building a pool.
     */
    public static void execute(Runnable runnable) {
        if (executor == null) {
            synchronized (ThreadPools.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("growth_analytics"));
                }
            }
        }
        executor.execute(runnable);

    }

    // 线程名固定为 "growth_analytics"，构造参数未被使用
    public static class NamedThreadFactory implements ThreadFactory {
        public NamedThreadFactory(String name) {
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "growth_analytics");
        }
    }
}
