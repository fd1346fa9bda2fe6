/*
 * Runtime-retained method annotation carrying one class, readable through reflection along with
 * that class value.
 */
package app.parse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ParseHandler {
    Class<?> value();
}
