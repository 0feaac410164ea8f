// Stand-in for InnoSecure's InnoSecureMain (not on any registry): plain, encodes nothing away.
package com.inno.innosecure;

import java.nio.charset.StandardCharsets;

public class InnoSecureMain {
    public byte[] innoSecureEncodeV2(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
