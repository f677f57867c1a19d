package unnamed;

/** Proof of a second factor, for finishing a second-factor sign-in. */
public abstract class SecondFactorAssertion {
}
