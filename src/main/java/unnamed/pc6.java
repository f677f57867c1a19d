package unnamed;

public class pc6 extends TaskResult {
}
