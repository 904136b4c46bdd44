/*
 * Abstract JsonMap subtype whose toString hands off to asString, so each subclass defines its text
 * form in one place.
 */
package app.serialization;

import app.lambdas.SerializableWith;

@SerializableWith(with = JsonElementSerializer.class)
public abstract class JsonElement extends JsonMap {
    public static final JsonElementCompanion Companion =  new JsonElementCompanion();

    @Override
    public String toString() {
        return this.asString();
    }

    public abstract String asString();
}
