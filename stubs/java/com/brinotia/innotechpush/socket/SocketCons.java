// Stand-in for the Brinotia push SDK's socket settings (not on any registry): the socket-address request's URL.
package com.brinotia.innotechpush.socket;

import com.brinotia.innotechpush.utils.NetWorkUtils;

public class SocketCons {
    public static String socketAddr() {
        return NetWorkUtils.HOST + "socket/addr";
    }
}
