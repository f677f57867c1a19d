package unnamed;

public final class av4 {
    public static CompletedTask e(Exception exception) {
        return TaskResults.failed(exception);
    }
}
