// Stand-in for MVPArms' IRepositoryManager (library not served): hands models their Retrofit services.
package com.jess.arms.integration;

import android.support.annotation.NonNull;

public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
