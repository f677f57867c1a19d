/*
 * ParcelWriter subclass with one global static flag, which stays false until it is set.
 */
package unnamed;

public final class ParcelHelper extends ParcelWriter {
    public static boolean initialized;
}
