/*
 * Adds nothing to JsonPrimitive; the constructor only passes both arguments upward.
 */
package app.serialization;

import app.schema.SchemaDescriptor;

public final class ObjectValue extends JsonPrimitive {

    public ObjectValue(JsonConfig cfg, SchemaDescriptor descriptor) {
        super(cfg, descriptor);
    }
}
