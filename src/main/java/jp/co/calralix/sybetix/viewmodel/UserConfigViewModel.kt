package jp.co.calralix.sybetix.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.ProfileRepository
import app.repository.UserConfigRepository

/**
 * Holds the user-config and profile repositories and declares no members of its own.
 */
class UserConfigViewModel(
  private val userConfigRepository: UserConfigRepository,
  private val profileRepository: ProfileRepository
) : ViewModel() {

}
