// Stand-in for the SimpleDanmuku library's danmaku item model (not on any registry); app beans extend it.
package danmu.core;

public class DanmuModel {
    public int type;
    public Object data;

    public DanmuModel() {
    }

    public DanmuModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
