package jp.co.calralix.sybetix.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.CustomerRepository
import app.repository.HistoryIxtetiaRepository

/**
 * Holds the customer and history repositories and declares no members of its own.
 */
class IxtetiaListViewModel(
  private val customerRepository: CustomerRepository,
  private val historyRepository: HistoryIxtetiaRepository
) : ViewModel(){

}
