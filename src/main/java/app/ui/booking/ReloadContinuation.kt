package app.ui.booking

import kotlinx.coroutines.delay

// Waits for the given delay, then reloads the fragment's list.
suspend fun reloadAfterDelay(delayMs: Long, fragment: WaitingDoneListFragment) {
  // If the coroutine is cancelled during the delay, reloadPage is never called.
  delay(delayMs)
  WaitingDoneListFragment.reloadPage(fragment)
}
