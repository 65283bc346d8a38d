/*
 * Shows a questionnaire as a checklist in a dialog the user cannot dismiss directly. newInstance
 * keeps the caller's model as sourceQuestionnaire and gives the adapter the questions of a Gson
 * copy, which are written back to the source only after a successful send. With showCancel, the
 * cancel label submits with confirmed true and then dismisses, while OK submits with confirmed
 * false. Without showCancel, the cancel label is hidden and OK only closes the dialog. Every
 * submission result goes to onAnswersSubmitted, and QuestionnaireDialogFactory decides from a
 * loaded Resource whether to show the dialog at all.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AppBaseActivity
import app.booking.data.AccountType
import app.booking.data.CloudApi
import app.databinding.ViewIds
import app.data.model.Resource
import app.data.model.ResultStatus
import app.event.BackEventBus
import app.ui.list.QuestionCheckAdapter
import app.util2.AppUtils
import app.util2.ViewUtils
import com.google.gson.Gson
import com.parse.ParseException
import com.parse.ParseUser
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.model.gson.BaseResultModel
import jp.co.calralix.sybetix.model.gson.DialogModel
import jp.co.calralix.sybetix.model.gson.QuestionModel
import jp.co.calralix.sybetix.model.gson.QuestionResultModel
import jp.co.calralix.sybetix.model.gson.QuestionnaireModel
import jp.sybetix.app.android.R
import org.greenrobot.eventbus.EventBus

class QuestionnaireDialog : BaseAlertDialogFragment() {
  var viewCache = mutableMapOf<Int, View?>()
  var sourceQuestionnaire: QuestionnaireModel? = null
  var questionnaire: QuestionnaireModel? = null
  var showCancel: Boolean = true
  var readOnly: Boolean = false

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_question_check_list, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Back and outside taps cannot close the dialog, so only the labels end it.
    this.isCancelable = false
    val titleTxt = findCachedViewById(ViewIds.titleTxt) as AppCompatTextView
    // With a null questionnaire the title is empty.
    titleTxt.text = questionnaire?.title ?: ""

    val questions = questionnaire?.questions
    // With no questions no adapter is set, and the list stays empty.
    if (questions != null) {
      val adapter = QuestionCheckAdapter(questions, showCancel)
      adapter.listener = object : QuestionCheckAdapter.OnQuestionClickListener {
        // Every question click shows the same message dialog, and the host must be an
        // AppBaseActivity.
        override fun onQuestionClick(questionModel: QuestionModel) {
          (this@QuestionnaireDialog.requireActivity() as AppBaseActivity).showMessageDialog(R.string.warn_cannot_change_data_joined_salon)
        }
      }
      val questionRv = findCachedViewById(ViewIds.questionRv) as RecyclerView
      questionRv.adapter = adapter
    }

    if (showCancel) {
      (findCachedViewById(ViewIds.cancelTxt) as AppCompatTextView)
        .setOnClickListener { onConfirmClicked(it) }
      (findCachedViewById(ViewIds.okTxt) as AppCompatTextView)
        .setOnClickListener { onSendClicked(it) }
    } else {
      (findCachedViewById(ViewIds.cancelTxt) as AppCompatTextView).visibility =
        View.GONE
      (findCachedViewById(ViewIds.okTxt) as AppCompatTextView)
        .setOnClickListener { onCloseClicked(it) }
    }

  }

  private fun onConfirmClicked(view: View) {
    // When readOnly is set, the cancel label only dismisses and nothing is sent.
    this@QuestionnaireDialog.dismissAllowingStateLoss()
    if (!readOnly) {
      ViewUtils.showLoading(this.view, true)
      CloudApi.setQuestionnaireAnswers(questionnaire, true) { result, e ->
        onAnswersSubmitted(
            true,
            result,
            e
        )
      }
    }
  }

  private fun onSendClicked(view: View) {
    ViewUtils.showLoading(this.view, true)
    // Send ignores readOnly and always submits.
    CloudApi.setQuestionnaireAnswers(questionnaire, false) { result, e ->
      onAnswersSubmitted(false, result, e)
    }
  }

  private fun onCloseClicked(view: View) {
    this@QuestionnaireDialog.dismissAllowingStateLoss()
  }

  private fun onAnswersSubmitted(
    confirmed: Boolean,
    model: BaseResultModel?,
    e: ParseException?
  ) {
    // Posted once for each result, on success or failure, unless readOnly is set.
    if (!readOnly) EventBus.getDefault().post(BackEventBus())
    if (!confirmed) {
      // Only the send path hides the loading indicator, because the confirm path has already
      // dismissed the dialog.
      ViewUtils.showLoading(this@QuestionnaireDialog.view, false)
    }
    if (model != null) {
      // Write-back, the message queue and dismissal happen only for a send whose host is an
      // AppBaseActivity.
      if (activity is AppBaseActivity && !confirmed) {
        sourceQuestionnaire?.questions = questionnaire?.questions
        // True if at least one question has its answer flag set.
        val hasAnswer = questionnaire?.questions?.find { it.answer } != null
        if (hasAnswer && model.message != null && !TextUtils.isEmpty(model.message.text)) {
          val msgModel = DialogModel("ALERT_DIALOG")
          msgModel.message = model.message
          val activityTracker = SybetixApplication.getInstance().activityTracker
          // The message goes to the head of an empty queue, and otherwise right behind the head.
          // For example, [A, B] becomes [A, msg, B].
          if (1 > activityTracker.dialogQueue.size) {
            activityTracker.dialogQueue.add(0, msgModel)
          } else {
            activityTracker.dialogQueue.add(1, msgModel)
          }
          // If a dialog is already showing, the message is left waiting in the queue.
          if (!activityTracker.isShowing) {
            activityTracker.showNextDialog()
          }
        }
        this@QuestionnaireDialog.dismissAllowingStateLoss()
      }
    } else {
      // On a null result the error is shown and a send-path dialog stays open for another try.
      if (activity is AppBaseActivity) {
        (activity as AppBaseActivity).showError(e)
      }
    }
  }

  override fun clearViews() {
    viewCache.clear()
  }

  // Looks a view up once and keeps it in the cache until the cache is cleared
  fun findCachedViewById(id: Int): View? {
    // A missing or null entry triggers a fresh lookup. A lookup before the view exists or after it
    // is destroyed returns null and caches nothing.
    var view = viewCache[id]
    if (view == null) {
      view = this.view?.findViewById(id) ?: return null
      viewCache[id] = view
    }
    return view
  }

  object QuestionnaireDialogFactory {
    fun onQuestionnaireLoaded(
      activity: AppBaseActivity,
      dismissListener: DismissListener?,
      result: Resource<*>
    ) {
      // Any status other than SUCCESS shows nothing and never calls the listener.
      if (result.status === ResultStatus.SUCCESS) {
        val model = (result.data as QuestionResultModel?)?.questionnaire
        val questions = model?.questions
        // A missing or empty questionnaire calls the dismiss listener at once with null. A
        // non-success status, or a role other than Ixtetia, shows nothing and never calls the
        // listener.
        if (model == null || questions == null || questions.isEmpty()) {
          dismissListener?.onDismiss(null)
        } else {
          if (AppUtils.getUserRole(ParseUser.getCurrentUser()) === AccountType.Ixtetia) {
            // The dialog is made editable, since readOnly is false, and keeps the caller's dismiss
            // listener.
            val questionnaireDialog = newInstance(model, false)
            questionnaireDialog.dismissListener = dismissListener
            activity.showDialogFragment(
                questionnaireDialog,
                QuestionnaireDialog::class.java.simpleName,
                false
            )
          }
        }
      }
    }

    fun newInstance(
      questionnaire: QuestionnaireModel,
      readOnly: Boolean
    ): QuestionnaireDialog {
      val dialog = QuestionnaireDialog()
      // The source is kept by reference, so the write-back in onAnswersSubmitted reaches the
      // caller's model.
      dialog.sourceQuestionnaire = questionnaire
      // Deep copy of the questionnaire through a JSON round trip
      val converter = Gson()
      // Fields that Gson skips, such as transient ones, come back with default values in the copy.
      dialog.questionnaire = converter.fromJson(
          converter.toJson(questionnaire),
          QuestionnaireModel::class.java
      )
      dialog.readOnly = readOnly
      return dialog
    }
  }
}
