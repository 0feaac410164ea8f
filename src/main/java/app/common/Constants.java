/*
 * Holds one mutable shared string, empty until some caller assigns it.
 */
package app.common;

public class Constants {
    public static String value = "";
}
