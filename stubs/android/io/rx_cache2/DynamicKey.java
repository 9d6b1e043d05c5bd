// Stand-in for RxCache's DynamicKey (library not served): the key that tells apart answers of one provider.
// CommonCache names only the type.
package io.rx_cache2;

public class DynamicKey {
}
