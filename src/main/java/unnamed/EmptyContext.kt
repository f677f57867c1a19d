/*
 * One shared ExecutionContext instance that adds no elements of its own.
 */
package unnamed

object EmptyContext : ExecutionContext()
