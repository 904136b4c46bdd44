/*
 * Singleton element whose text is always the literal null. Its serializer is built lazily the
 * first time serializer() is called, and later calls reuse that same instance.
 */
package app.serialization;

import app.lambdas.SerializableWith;
import app.lambdas.Serializer;
import app.ui.compose.NavigationAction;
import app.util.LazyValue;

import kotlin.LazyThreadSafetyMode;

@SerializableWith(with = JsonNullSerializer.class)
public final class JsonNull extends JsonElement {

    public static final JsonNull INSTANCE = new JsonNull();
    /**
     * PUBLICATION mode lets several threads run the initializer at the same time, but only one
     * result is published.
     */
    public static final LazyValue serializerLazy = kotlin.a_2.b(LazyThreadSafetyMode.PUBLICATION, new NavigationAction(13));

    @Override
    public final String asString() {
        return "null";
    }

    public final Serializer serializer() {
        // The cast is not checked when compiling, so a value that is not a Serializer throws
        // ClassCastException here.
        return (Serializer) serializerLazy.getValue();
    }
}
