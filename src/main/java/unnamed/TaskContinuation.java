package unnamed;

public interface TaskContinuation {
    Object then(TaskResult task);
}
