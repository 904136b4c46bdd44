/*
 * Builds a StoreProvider from an owner and its ViewModelStore; the cast throws ClassCastException
 * unless the owner also implements ViewModelStoreOwner.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

public abstract class ViewModelHelper {
    public static StoreProvider create(t_2 lifecycleOwner) {
        return new StoreProvider(lifecycleOwner, ((ViewModelStoreOwner)lifecycleOwner).getViewModelStore());
    }
}
