/*
 * Runtime-retained marker annotation for types, with no members, so it can be found through
 * reflection.
 */
package app.parse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParseEntry {

}
