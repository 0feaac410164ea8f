/*
 * Supplies one shared Random instance to any code that reads the field.
 */
package app.analytics.runtime;

import java.util.Random;

public class RandomProvider {
    public static Random random = new Random();
}
