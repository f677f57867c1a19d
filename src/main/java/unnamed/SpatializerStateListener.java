/*
 * Forwards spatializer availability and enabled-state changes to the owning AudioTrackSelector
 * through handleSpatializerChange.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
   public final AudioTrackSelector owner;

   public SpatializerStateListener(AudioTrackSelector owner) {
      this.owner = owner;
   }

   public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
      // The boolean flag is not passed on; both callbacks trigger the same handler.
      this.owner.handleSpatializerChange();
   }

   public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
      this.owner.handleSpatializerChange();
   }
}
