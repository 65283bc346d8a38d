/*
 * Holds a file uploader and a public progress holder that callers set, which observers read
 * through its read-only view.
 */
package jp.co.calralix.sybetix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ParseFileUploader

class UploadFileViewModel(internal val repository: ParseFileUploader) :
  ViewModel() {

  val uploadProgress = MutableLiveData<Int?>()
  val uploadProgressLiveData: LiveData<Int?> = uploadProgress

}
