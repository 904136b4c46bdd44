package androidx.compose.foundation.layout;

/** Adapter: RowScopeInstance. */
public final class P_2 {
    private P_2() {
    }

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
