/*
 * Holds one algorithm's Tink FIPS compatibility value, fixed at construction.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class AlgorithmInfo {
    public final TinkFipsUtil.AlgorithmFipsCompatibility fips;

    public AlgorithmInfo(TinkFipsUtil.AlgorithmFipsCompatibility fips) {
        this.fips = fips;
    }
}
