/*
 * Holds a ConfigClient and a StorageClient together, both set once at construction.
 */
package unnamed;

public final class ClientBundle {
    public final ConfigClient configClient;
    public final StorageClient storageClient;

    public ClientBundle(ConfigClient configClient, StorageClient storageClient) {
        this.configClient = configClient;
        this.storageClient = storageClient;
    }
}
