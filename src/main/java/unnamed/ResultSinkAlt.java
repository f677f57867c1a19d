/*
 * A single-method consumer that takes one result object through accept.
 */
package unnamed;

public interface ResultSinkAlt {
    void accept(Object result);
}
