/* TaggedHolder.fetchVerifyKey's frame: a resume re-enters fetchVerifyKey with the high label bit set. */
package unnamed

class VerifyKeyFrame(@JvmField val owner: TaggedHolder, completion: CallFrame?) : BaseSuspendBlock(0, completion), CallFrame {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return owner.fetchVerifyKey(this)
    }
}
