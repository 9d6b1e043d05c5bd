// Stand-in for RxCache's EvictProvider (library not served): whether a provider's cached answers are dropped.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
