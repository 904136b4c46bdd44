/*
 * Annotation retained at runtime that carries one required discriminator string, with no default.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminator {
    String discriminator();
}
