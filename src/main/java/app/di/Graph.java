/*
 * Empty interface implemented by AppComponent; it declares no methods.
 */
package app.di;

public interface Graph {}
