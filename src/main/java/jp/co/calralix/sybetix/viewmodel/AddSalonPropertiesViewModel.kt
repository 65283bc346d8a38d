/*
 * Keeps an onboarding repository for callers to use and adds no state or behaviour of its own.
 */
package jp.co.calralix.sybetix.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.OnboardingRepository

class AddSalonPropertiesViewModel(internal var repository: OnboardingRepository) : ViewModel() {

}
