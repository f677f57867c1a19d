/*
 * Control that accepts a zoom ratio as a float and returns nothing.
 */
package unnamed;

public interface ZoomableControl {
    void setZoomRatio(float ratio);
}
