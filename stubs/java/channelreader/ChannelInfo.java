// Stand-in for the Walle channel reader's ChannelInfo (not on any registry): the channel written into the APK.
package channelreader;

public class ChannelInfo {
    public String channel;
}
