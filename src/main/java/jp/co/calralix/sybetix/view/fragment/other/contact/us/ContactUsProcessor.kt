/*
 * Builds the FAQ or contact Uri for the current user and returns it as a LiveData Resource.
 * prepareUrl first emits loading and then picks a URL from the Parse config by user role. It
 * fetches the user again in the background, and if a phone is stored it appends the seconds
 * timestamp and four encrypted user fields as info0 to info4. Otherwise it returns the plain URL,
 * and any failure becomes onError.
 */
package jp.co.calralix.sybetix.view.fragment.other.contact.us

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.booking.data.AccountType
import app.util.loading
import app.util.resultLiveData
import app.data.model.ClickEventSource
import app.data.model.Resource
import app.ui.contact.AesEncryptor
import app.util.getUserRole
import com.parse.ParseConfig
import com.parse.ParseUser
import jp.co.calralix.sybetix.SybetixApplication
import jp.sybetix.app.android.R
import java.util.Calendar

class ContactUsProcessor(private val crypto: AesEncryptor) : ViewModel() {
	
	val clickEventSource = ClickEventSource()
	
	fun prepareUrl(): LiveData<Resource<Uri>> = resultLiveData {
		loading()
		try {
			val parseConfig = ParseConfig.get()
			val currentUser = ParseUser.getCurrentUser()
			val url = if (currentUser.getUserRole() == AccountType.Customer) {
				(parseConfig.get("AppUrls") as? HashMap<*, *>)?.get("faqCustomer") as String?
			} else if (ParseUser.getCurrentUser().getUserRole() == AccountType.Ixtetia) {
				(parseConfig.get("AppUrls") as? HashMap<*, *>)?.get("faqIxtetia") as String?
			} else {
				// Other roles use the faqUrl string first and fall back to the "faq" entry in
				// AppUrls.
				parseConfig.getString("faqUrl")
					?: (parseConfig.get("AppUrls") as? HashMap<*, *>)?.get("faq") as String?
			}
			// A null or empty URL ends here with the missing-URL message, and no user fetch is
			// started.
			if (url.isNullOrEmpty()) onError(Exception(SybetixApplication.getAppContext().getString(R.string.txt_miss_url)))
			else ParseUser.getCurrentUser().fetchInBackground<ParseUser> { user, e ->
				if (e == null) {
					// Only the phone is checked, and users without one get the plain URL.
					if (user.get("phone") != null) {
						// User details are encrypted with a key derived from the current timestamp
						val date = (Calendar.getInstance().timeInMillis / 1000).toString()
						val keystoreKey = "AES_KEY_PLACEHOLDER" + date
						val encPhone = crypto.encrypt(user.get("phone") as String, keystoreKey, "AES_IV_PLACEHOLDER")
						val encUsername = crypto.encrypt(user.username, keystoreKey, "AES_IV_PLACEHOLDER")
						val encObjectId = crypto.encrypt(user.objectId, keystoreKey, "AES_IV_PLACEHOLDER")
						val encActualEmail = crypto.encrypt(user.email, keystoreKey, "AES_IV_PLACEHOLDER")
						
						// info0 carries the same seconds value that forms the key's suffix: at
						// 123456789 seconds, info0 is "123456789" and the key ends in those
						// digits.
						onSuccess(Uri.parse(url).buildUpon().appendQueryParameter("info0", date)
						  .appendQueryParameter("info1", encPhone)
						  .appendQueryParameter("info2", encUsername)
						  .appendQueryParameter("info3", encObjectId)
						  .appendQueryParameter("info4", encActualEmail).build())
					} else onSuccess(Uri.parse(url))
				} else onError(e)
			}
		} catch (e: Exception) {
			// This catches exceptions thrown before the fetch starts, such as from
			// ParseConfig.get; fetch failures come through e in the callback instead.
			onError(e)
		}
	}
}
