package app.ixtetia.bindings

import android.content.Context
import jp.co.calralix.sybetix.SybetixApplication

/**
 * Lets a lazy delegate fetch the context from SybetixApplication on first use.
 */
internal object AppContextProvider : Function0<Context> by (SybetixApplication::getAppContext)
