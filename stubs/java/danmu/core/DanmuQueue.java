// Stand-in for the SimpleDanmuku library's item queue (not on any registry): items guarded by lock; a taker
// waits on changeCondition while the queue is empty.
package danmu.core;

import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class DanmuQueue {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition changeCondition = lock.newCondition();
    public final LinkedList<DanmuModel> items = new LinkedList<>();

    public void put(DanmuModel model) {
        lock.lock();
        try {
            items.add(model);
            changeCondition.signal();
        } finally {
            lock.unlock();
        }
    }

    public DanmuModel take() throws InterruptedException {
        lock.lockInterruptibly();
        try {
            while (items.isEmpty()) {
                changeCondition.await();
            }
            return items.removeFirst();
        } finally {
            lock.unlock();
        }
    }
}
