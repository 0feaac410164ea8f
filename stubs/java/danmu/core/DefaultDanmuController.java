// Stand-in for the SimpleDanmuku library's default controller (not on any registry): a worker thread takes
// the queued items one by one and hands each to the display, one every intervalMillis.
package danmu.core;

import java.util.function.Consumer;

public class DefaultDanmuController implements DanmuController {
    public final DanmuQueue queue = new DanmuQueue();
    private final Consumer<DanmuModel> display;
    private final long intervalMillis;
    private Thread worker;

    public DefaultDanmuController(Consumer<DanmuModel> display, long intervalMillis) {
        this.display = display;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public synchronized void add(DanmuModel model) {
        queue.put(model);
        if (worker == null) {
            worker = new Thread(this::run, "danmu");
            worker.setDaemon(true);
            worker.start();
        }
    }

    @Override
    public synchronized void release() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    private void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                display.accept(queue.take());
                Thread.sleep(intervalMillis);
            }
        } catch (InterruptedException ignored) {
            // released
        }
    }
}
