/*
 * Carries one Serializer reference, which is fixed at construction.
 */
package app.reflect;

import app.lambdas.Serializer;

public final class SerializerHolder {
    public final Serializer serializer;
    public SerializerHolder(Serializer serializer){
        this.serializer = serializer;
    }
}
