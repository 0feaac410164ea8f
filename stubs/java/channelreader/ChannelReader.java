// Stand-in for the Walle channel reader (not on any registry). This build writes no channel into an APK
// signing block, so there is none to read: null, as Walle answers for an APK without one.
package channelreader;

import android.content.Context;

public class ChannelReader {
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
