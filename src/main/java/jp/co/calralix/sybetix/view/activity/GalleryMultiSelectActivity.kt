package jp.co.calralix.sybetix.view.activity

import android.os.Bundle
import android.view.View
import app.account.AppBaseActivity
import app.gallery.multiselect.GalleryMultiSelectFragment
import app.ui.binding2.GalleryMultiSelectionBinding
import jp.co.calralix.sybetix.activity.PhotoPickerActivity

/**
 * Hosts GalleryMultiSelectFragment. The fragment reads the selection
 * limits (EXTRA_INIT_FILE_NUMBER, EXTRA_MAX_SELECT_IMAGE_NUMBER, EXTRA_FORCE_SELECT_MULTIPLE_IMAGES)
 * from this activity's intent and sets the result itself; the screen type and create-post flag
 * are passed on to it as arguments.
 */
class GalleryMultiSelectActivity : AppBaseActivity() {

    private val binding: GalleryMultiSelectionBinding by lazy {
        GalleryMultiSelectionBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): String = ""

    override fun getCustomContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the fragment already added.
        if (savedInstanceState == null) {
            val screenType = intent?.extras?.get("TYPE_SCREEN_PHOTO_PICKER") as? PhotoPickerActivity.PhotoPickerScreen
            val isCreatePost = intent?.getBooleanExtra("EXTRA_IS_CREATE_POST", false) ?: false
            supportFragmentManager.beginTransaction()
                .add(binding.rootLayout.id, GalleryMultiSelectFragment.newInstance(screenType, isCreatePost), GalleryMultiSelectFragment::class.java.simpleName)
                .commit()
        }
    }
}
