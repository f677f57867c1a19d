/*
 * CodedException that also carries a resolver session, which the constructor leaves null.
 */
package unnamed;

public final class MultiFactorException extends CodedException {
    public ResolverSession resolver;

    public MultiFactorException(String code, String message) {
        super(code, message);
    }
}
