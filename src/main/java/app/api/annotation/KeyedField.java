/*
 * Runtime-retained annotation pairing a field, parameter or local variable with a required string
 * key and a null-acceptance flag.
 */
package app.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyedField {

    boolean acceptNull() default true;

    String key();

}
