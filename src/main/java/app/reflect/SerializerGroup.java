/*
 * A Serializer that also exposes its member serializers and a separate array of fallbacks.
 */
package app.reflect;

import app.lambdas.Serializer;

public interface SerializerGroup extends Serializer {
    Serializer[] getSerializers();
    Serializer[] getFallbacks();
}
