// Stand-in for RxCache's EvictProvider (library not served): whether a provider's cached answers are dropped.
// CommonCache names only the type.
package io.rx_cache2;

public class EvictProvider {
}
