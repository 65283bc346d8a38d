/*
 * Shows the received menus in an expandable list and lets the user pick one menu to recommend,
 * then saves the choice through a cloud call. onCreate reads the menu list and remembers the id of
 * the first menu that is already checked. It then hands the adapter to the list through the
 * expandable item manager's wrapped adapter. Checking a menu stores its id in selectedMenuId,
 * which the save button, back navigation and the save call all read. A successful save finishes
 * with RESULT_OK, and leaving with a changed selection first asks for confirmation.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AddRecommendMenuListener
import app.account.AppBaseActivity
import app.booking.data.CloudApi
import app.booking.data.TempMenuExpandableList
import app.ui.booking.BaseFragment
import app.dialog.ConfirmDialogFragment
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.adapter.MenuAdapter
import jp.co.calralix.sybetix.model.gson.TempMenu
import jp.sybetix.app.android.R
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import android.view.View

class AddRecommendMenuActivity :
    AppBaseActivity() {

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    private var headerDecorator: RecyclerViewExpandableItemManager? = null
    private var menus: ArrayList<TempMenu>? = null
    /**
     * Whether the save button starts enabled, as taken from the launching intent.
     */
    private var isChange: Boolean = false
    /**
     * Empty until the user checks a menu; unchecking never clears it.
     */
    private var selectedMenuId: String = ""
    /**
     * objectId of the first menu checked at launch, or empty if none was; back navigation compares
     * the current selection against it.
     */
    private var originalMenuId: String = ""

    private val menuListener = object : MenuAdapter.OnMenuCheckListener {
        override fun onMenuChecked(menu: TempMenu) {
            selectedMenuId = menu.objectId
            tvSave.isEnabled = true
            // The wrapped adapter is the one attached to the list, so it is the one refreshed
            // after a check.
            wrappedAdapter?.notifyDataSetChanged()
        }

        override fun onMenuUnchecked(menu: TempMenu) {}
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_recommend_menu
    }

    override fun getTitleText(): String {
        return  resources.getString(R.string.label_menu_section)
    }

    override fun onBackPressed() {
        when {
            // Asks only when a menu was picked and it differs from the starting one; picking the
            // original menu again exits directly.
            !TextUtils.equals(originalMenuId, selectedMenuId) && !TextUtils.isEmpty(selectedMenuId) -> {
                val r = ConfirmDialogFragment.newInstance("", getString(R.string.msg_cancel_edit))
                r.listener = AddRecommendMenuListener(this)
                // commitAllowingStateLoss lets the dialog be added even after the activity state
                // has been saved, at the cost of losing it if that state is later restored.
                supportFragmentManager.beginTransaction().add(r, ConfirmDialogFragment::class.java.simpleName).commitAllowingStateLoss()
            }

            else -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast of the list placed by startForResult; if the list is missing, the loop
        // below throws on menus!!.
        menus = intent.extras?.get("extra_list_menu") as ArrayList<TempMenu>?
        isChange = intent.extras!!.getBoolean("extra_is_change", false)
        for (menu in menus!!) {
            if (menu.ismIsChecked()) {
                originalMenuId = menu.objectId
                break
            }
        }
        layoutManager = LinearLayoutManager(this)
        // The manager produces the wrapped adapter and is attached to the list only after that
        // adapter is set, as done below.
        headerDecorator = RecyclerViewExpandableItemManager(null)
        adapter = MenuAdapter(this, headerDecorator, TempMenuExpandableList(menus), false, true, false)
        (adapter as MenuAdapter).editMode = true
        (adapter as MenuAdapter).checkListener = menuListener
        wrappedAdapter = headerDecorator?.createWrappedAdapter(adapter!!)
        rvMenu.layoutManager = layoutManager
        rvMenu.adapter = wrappedAdapter
        rvMenu.setHasFixedSize(false)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.isFocusable = false
        rvMenu.addItemDecoration(SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider_h), true))
        headerDecorator?.attachRecyclerView(rvMenu)
        tvSave.isEnabled = isChange
        tvSave.setOnClickListener { onSaveClick() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                ViewUtils.hideKeyboard(this)
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onSaveClick() {
        // With no selection the screen just closes without setting a result, so the caller sees
        // the default cancelled result.
        if (!TextUtils.isEmpty(selectedMenuId)) {
            showLoading()
            CloudApi.setRecommendMenu(selectedMenuId, FunctionCallback<String> { result, e ->
                onDeleteResult(result, e)
            })
        }
        else {
            finish()
        }
    }

    /**
     * Success is judged only by e being null; the returned string is not used.
     */
    private fun onDeleteResult(result: String?, e: ParseException?) {
        hideLoading()
        when (e){
            null -> {
                setResult(RESULT_OK)
                finish()
            }
            else -> handleError(e, true, null)
        }
    }

    companion object {
        /**
         * The extra keys written here must match the ones that onCreate reads.
         */
        fun startForResult(fragment: BaseFragment, listMenu: java.util.ArrayList<TempMenu>, isChange: Boolean, requestCode: Int) {
            val i = Intent(fragment.activity, AddRecommendMenuActivity::class.java)
            i.putExtra("extra_list_menu", listMenu)
            i.putExtra("extra_is_change", isChange)
            fragment.startActivityForResult(i, requestCode)
        }
    }
}

// The views of activity_add_recommend_menu, looked up by id as the synthetic accessors did.
private val AddRecommendMenuActivity.tvSave: View get() = findViewById(R.id.tvSave)
/**
 * Each read performs a fresh findViewById lookup; nothing is cached.
 */
private val AddRecommendMenuActivity.rvMenu: RecyclerView get() = findViewById(R.id.rvMenu)
