/*
 * Method marker dropped by the compiler, yet @Documented makes javadoc list it on annotated
 * methods.
 */
package library.core.annotation.base.meta.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface DocumentedMethodMarker {}
