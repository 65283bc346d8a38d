/*
 * Holds the user-config and profile repositories for callers and declares no state or methods of
 * its own.
 */
package jp.co.calralix.sybetix.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository
import app.repository.UserConfigRepository

class UserConfigViewModel(
  internal val userConfigRepository: UserConfigRepository,
  internal val profileRepository: ProfileRepository
) : ViewModel() {

}
