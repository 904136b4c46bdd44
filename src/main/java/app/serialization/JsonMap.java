/*
 * Abstract base that names its serializer class and keeps one shared companion instance.
 */
package app.serialization;

import app.lambdas.SerializableWith;

@SerializableWith(with = JsonMapSerializer.class)
public abstract class JsonMap {
    public static final JsonMapCompanion Companion  = new JsonMapCompanion();
}
