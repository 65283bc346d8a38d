/*
 * Runtime-retained marker for methods that ties each annotated method to one ApiFunction value,
 * readable by reflection when invoked.
 */
package app.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.booking.data.ApiFunction;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiAnnotation {
   ApiFunction api();
}
