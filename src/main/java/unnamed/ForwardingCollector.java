/* Runs the owner's handler on each value the source emits, as a ProcessingSuspendLambda in the scope. */
package unnamed;

public final class ForwardingCollector implements Destination {
    public final TaskScope scope;
    public final PipelineOwner owner;
    public final Destination destination;

    public ForwardingCollector(ValueRef ref, TaskScope scope, PipelineOwner owner, Destination destination) {
        this.scope = scope;
        this.owner = owner;
        this.destination = destination;
    }

    @Override
    public Object emit(Object value, Resumable continuation) {
        return new ProcessingSuspendLambda(owner, destination, value, null).invoke(scope, continuation);
    }
}
