/*
 * Plain mutable option; the three-argument constructor sets title, subtitle and enabled, leaving
 * count and limit at zero.
 */
package app.booking;

public class Option {
    public String title, subtitle;
    public boolean enabled;
    public int count, limit;

    public Option() {
    }

    public Option(String title, String subtitle, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }
}
