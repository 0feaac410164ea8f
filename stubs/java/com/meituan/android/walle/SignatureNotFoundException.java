// Stand-in for Walle's SignatureNotFoundException (not on Maven Central): the APK has no usable signing block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
