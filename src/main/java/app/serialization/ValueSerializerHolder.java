/*
 * Returns the shared ElementJsonSerializer instance on every call and never creates a new one.
 */
package app.serialization;

import app.lambdas.Serializer;

public final class ValueSerializerHolder {
    public final Serializer serializer(){
        return ElementJsonSerializer.INSTANCE;}
}
