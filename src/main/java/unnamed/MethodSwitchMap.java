package unnamed;

/*
 * The lite runtime's switch map: a message's dynamicMethod(n) takes case ORDINALS[n - 1]. n: 1 get
 * memoized is-initialized, 2 set it, 3 build message info, 4 new instance, 5 new builder, 6 get
 * default instance, 7 get parser.
 */
public final class MethodSwitchMap {
    public static final int[] ORDINALS = {6, 7, 3, 1, 2, 4, 5};
}
