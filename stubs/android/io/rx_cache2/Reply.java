// Stand-in for RxCache's Reply (library not served): the data a cached provider answers with.
// CommonCache names only the type.
package io.rx_cache2;

public final class Reply<T> {
}
