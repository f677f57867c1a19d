package unnamed;

public interface pg2 extends ValueEncoder {
}
