// Stand-in for the SimpleDanmuku library's controller (not on any registry): feeds queued items to the view.
package danmu.core;

public interface DanmuController {
    void add(DanmuModel model);

    void release();
}
