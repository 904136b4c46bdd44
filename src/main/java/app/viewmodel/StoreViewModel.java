/*
 * Holds a shared factory and one store object. The d override checks the store first, then clears
 * its backing array and resets its counters.
 */
package app.viewmodel;

import androidx.collection.K_2;
import androidx.lifecycle.P_2;

import app.input.InputHelper;

public final class StoreViewModel extends P_2 {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final K_2 store = new K_2();

    @Override
    public final void d() {
        K_2 indexed = this.store;
        if (indexed.g() > 0) {
            Object value = indexed.h(0);
            InputHelper.fail(value);
            throw null;
        }
        int n = indexed.d;
        Object[] values = indexed.c;
        // Nulling the first d slots drops the references so the elements can be garbage-collected;
        // resetting d alone would leave them reachable.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        indexed.d = 0;
        indexed.a = false;
    }
}
