/*
 * Pairs an int index with a ConfigClient, both fixed at construction.
 */
package unnamed;

public final class StorageClient {
    public final int index;
    public final ConfigClient config;

    public StorageClient(int index, ConfigClient config) {
        this.index = index;
        this.config = config;
    }
}
