/*
 * Type-level annotation that names one enum class; recorded in class files but not kept at
 * runtime.
 */
package library.core.annotation.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EnumValue {
	/**
	 * Accepts any enum type.
	 */
	Class<? extends Enum<?>> value();
}
