/*
 * Hilt component contract that injects a SettingSoldaDexFragment. Hilt_SettingSoldaDexFragment
 * casts its generated component to it.
 */
package app.soldadex.coroutines;

public interface SettingSoldaDexInjector {
  void inject(SettingSoldaDexFragment fragment);
}
