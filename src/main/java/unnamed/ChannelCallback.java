/*
 * A TaskCompleteListener that can also be handed ProgressEvents through onProgress.
 */
package unnamed;

public interface ChannelCallback extends TaskCompleteListener {
    void onProgress(ProgressEvent event);
}
