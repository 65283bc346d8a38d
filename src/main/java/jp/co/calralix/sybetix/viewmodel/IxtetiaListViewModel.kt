/*
 * Holds the customer and viewing-history repositories for callers and declares no state or methods
 * of its own.
 */
package jp.co.calralix.sybetix.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.CustomerRepository
import app.repository.HistoryViewingIxtetiaRepository

class IxtetiaListViewModel(
  internal val customerRepository: CustomerRepository,
  internal val historyRepository: HistoryViewingIxtetiaRepository
) : ViewModel(){

}
