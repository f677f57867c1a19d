/* ScopeUtils.withScopeResult's frame: a resume re-enters withScopeResult with the high label bit set. */
package unnamed;

public final class ScopeFrame extends BaseSuspendBlock {
    public int label;
    public Object result;
    public Object value;
    public ExecutionContext context;
    public Object savedState;

    public ScopeFrame(Resumable completion) {
        super(0, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ScopeUtils.withScopeResult(null, null, null, null, this);
    }
}
