/*
 * After waiting touchTimeoutMillis, enables touch and posts follow state 1.
 */
package app.menu.viewmodel

import kotlinx.coroutines.delay

suspend fun IxtetiaPageViewModel.touchScreenCoroutine() {
    delay(touchTimeoutMillis)  // 3000

    this.isTouchEnabled = true
    this@touchScreenCoroutine.followStateEvent.postValue(1)
}
