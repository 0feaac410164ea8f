// Stand-in for InnoSecure's InnoSecureUtils (not on any registry): plain, signs nothing away.
package com.inno.innosecure;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class InnoSecureUtils {
    public static byte[] secureSo(Context context, String text) {
        return (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
    }
}
