/*
 * Hosts an EditPostFragment for the post id in the launching intent, and wires the custom
 * toolbar's back and done views to this activity. Back goes through onBackPressed. Done calls the
 * SaveAction stored in fragmentCallback, which is read from whichever EditPostFragment is actually
 * shown. On a fresh start the new fragment is added and its action kept. After recreation the
 * fragment restored by the FragmentManager supplies the action instead.
 */
package jp.co.calralix.sybetix.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.account.AppBaseActivity
import jp.co.calralix.sybetix.fragment.EditPostFragment
import jp.sybetix.app.android.R

class EditPostActivity : AppBaseActivity() {

    /**
     * Stays null if no EditPostFragment is found after a restore, and then Done does nothing.
     */
    private var fragmentCallback: EditPostFragment.SaveAction? = null

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onDoneClicked(view: View) {
        fragmentCallback?.perform()
    }
    override fun getTitleText(): String {
        return getString(R.string.title_edit_post)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tbEditImage: Toolbar? = findViewById(R.id.tbEditImage)
        // Back and done listeners are set only when the layout has this toolbar.
        if (tbEditImage != null) {
            setSupportActionBar(tbEditImage)

            val twBack = findViewById<AppCompatTextView?>(R.id.tvBackAction)
            twBack?.setOnClickListener { onBackClicked(it) }

            val twTitle = findViewById<AppCompatTextView?>(R.id.tvTitle)
            twTitle?.text = getString(R.string.title_edit_post)

            supportActionBar?.setDisplayHomeAsUpEnabled(false)


            val twDone = findViewById<AppCompatTextView?>(R.id.tvActionDone)
            twDone?.setOnClickListener { onDoneClicked(it) }
        }

        // The layout must contain the overlay container
        val overlayView = findViewById<View>(R.id.fl_overlay_view) as FrameLayout

        // The `!!` makes a launch without extras throw. A missing "extra_post_id" key only passes
        // a null id to the fragment.
        val extras = intent.extras!!
        val postId = extras.getString("extra_post_id")

        val frIn = EditPostFragment()
        val arg = Bundle()
        arg.putSerializable("extra_post_id", postId)
        frIn.arguments = arg

        // The callback is read from the fragment instance before it is added, so Done acts on the
        // fragment created here; after a restore it acts on the restored one.
        fragmentCallback = frIn.saveAction

        // Adding only on a fresh start keeps a second copy from stacking on the fragment the
        // FragmentManager restores.
        if (savedInstanceState == null) addFragment(R.id.create_post_fl_content, frIn)
        else fragmentCallback = supportFragmentManager.fragments.filterIsInstance<EditPostFragment>().firstOrNull()?.saveAction
    }

    override fun getLayoutRes(): Int = R.layout.activity_edit_post
    override fun shouldShowHomeUp(): Boolean = false
}
