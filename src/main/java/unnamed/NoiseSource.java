/*
 * One shared java.util.Random instance, created once when the class loads.
 */
package unnamed;

import java.util.Random;

public final class NoiseSource {
    public static final Random random = new Random();
}
