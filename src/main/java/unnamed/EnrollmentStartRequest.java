/*
 * A class with no members of its own, open for subclassing.
 */
package unnamed;

public class EnrollmentStartRequest {
}
