/*
 * JsonPrimitive subtype that only passes its config and schema descriptor to the superclass.
 */
package app.serialization;

import app.schema.SchemaDescriptor;

public final class LiteralValue extends JsonPrimitive {

    public LiteralValue(JsonConfig cfg, SchemaDescriptor descriptor) {
        super(cfg, descriptor);
    }
}
