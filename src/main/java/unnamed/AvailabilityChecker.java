/*
 * A PlayServicesChecker exposed through one shared static instance.
 */
package unnamed;

public final class AvailabilityChecker extends PlayServicesChecker {
    public static final AvailabilityChecker instance = new AvailabilityChecker();
}
