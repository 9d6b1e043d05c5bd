// Stand-in for MVPArms' Cache (library not served): the key-value store behind AppComponent.extras().
package com.jess.arms.integration.cache;

import android.support.annotation.Nullable;

public interface Cache<K, V> {

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);
}
