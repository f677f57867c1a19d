/*
 * An enum with one constant; its name() is exactly locationServicesDisabled.
 */
package unnamed;

public enum ErrorCodes {
    locationServicesDisabled
}
