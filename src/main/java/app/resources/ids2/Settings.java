/*
 * Empty settings class, carrying no fields or behaviour of its own.
 */
package app.resources.ids2;

public class Settings {
}
