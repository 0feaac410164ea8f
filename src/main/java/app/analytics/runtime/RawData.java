/*
 * Abstract holder pairing a byte array with a separately kept length.
 */
package app.analytics.runtime;

public abstract class RawData {
    public int length; // 长度
    public byte[] bytes; // 数据
}
