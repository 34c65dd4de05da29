/*
 * Type-level marker recorded in class files but not kept at runtime, with two nested markers of
 * that same retention.
 */
package library.core.annotation.base;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleMarker {
	
	/**
	 * Usable on types or methods.
	 */
	@Retention(RetentionPolicy.CLASS)
	@Target({ElementType.TYPE, ElementType.METHOD})
	public @interface ExcludeAnnotation {
		// Annotation classes to exclude; empty unless given.
		Class<? extends Annotation>[] exclude() default {};
	}
	
	@Retention(RetentionPolicy.CLASS)
	@Target(ElementType.TYPE)
	public @interface ClassOnlyMarker {}
	
}
