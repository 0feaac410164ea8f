/*
 * Boxed Long constants for one thousand, ten thousand and one hundred million.
 */
package app.common;

public class TimeConstants {
    public static final Long THOUSAND = 1000L;
    public static final Long TEN_THOUSAND = 10000L;
    public static final Long HUNDRED_MILLION = 100000000L;
}
