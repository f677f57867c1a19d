/*
 * Owns one InstanceManager, created fresh with each registrar instance.
 */
package unnamed;

public class ProxyRegistrar {
    public final InstanceManager instanceManager = new InstanceManager();
}
