/*
 * Holds two mutable static values, a boolean flag and a float scale, shared by every caller.
 */
package app.indent;

public final class ViewConfig {
    public static boolean enabled;
    public static float scale;
}
