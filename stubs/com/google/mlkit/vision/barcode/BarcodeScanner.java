/* Stand-in for ML Kit's barcode scanner: close() frees it for good. */
package com.google.mlkit.vision.barcode;

public class BarcodeScanner {
    public volatile boolean closed;

    public void close() {
        closed = true;
    }
}
