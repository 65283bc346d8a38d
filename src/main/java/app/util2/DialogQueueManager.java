/*
 * Fetches a list of popup dialog descriptions from the cloud, queues them and shows them one at a
 * time in the current activity. loadDialogs fills dialogQueue, and showNextDialog displays its
 * first entry. The dismiss listener then removes that entry and shows the next. setActivity has to
 * be called before a dialog is shown, because with no activity the fragment is built but not
 * attached. reset empties the queue and lets the next loadDialogs call fetch again.
 */
package app.util2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.parse.ParseUser;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.DialogModel;
import jp.co.calralix.sybetix.model.gson.MessageModel;
import jp.co.calralix.sybetix.model.gson.QuestionnaireModel;

import app.account.AppBaseActivity;
import app.booking.data.CloudApi;
import app.dialog.BaseAlertDialogFragment;
import app.dialog.DismissListener;
import app.dialog.MessageDialogFragment;
import app.dialog.QuestionnaireDialog;
import app.account.email.ChangeEmailSheet;
import app.ui.salon.addproperties.AddSalonPropertiesDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogQueueManager {
  public final ArrayList<DialogModel> dialogQueue = new ArrayList<>();
  public boolean isShowing;
  public FragmentActivity activity;
  public boolean isLoaded;

  /**
   * Loads dialogs if they haven't been loaded and there's a user.
   */
  public final void loadDialogs() {
    if (!isLoaded && ParseUser.getCurrentUser() != null) {
      // isLoaded is set whatever the outcome, so an empty or failed fetch is not repeated until
      // reset. New items start showing only when no dialog is already up; otherwise they wait
      // behind it.
      CloudApi.getPopupList((arrayList, parseException) -> {
        isLoaded = true;
        if (arrayList != null && !arrayList.isEmpty()) {
          Intrinsics.checkNotNullParameter(arrayList, "items");
          dialogQueue.addAll(arrayList);
          if (!isShowing) {
            showNextDialog();
          }
        }
      });
    }
  }

  /**
   * Clears the queue and resets flags.
   */
  public final void reset() {
    dialogQueue.clear();
    isShowing = false;
    isLoaded = false;
  }

  /**
   * Sets the activity from which dialogs are shown.
   *
   * @param activity The activity to set.
   */
  public final void setActivity(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Activities that are not FragmentActivity are ignored, and the previously set activity stays
    // in use.
    if (activity instanceof FragmentActivity) {
      this.activity = (FragmentActivity)activity;
    }
  }

  public final void showNextDialog() {
    if (!dialogQueue.isEmpty()) {
      // The first entry is only read here; it stays queued until its dialog is dismissed.
      Object object = dialogQueue.get(0);
      Intrinsics.checkNotNullExpressionValue(object, "listDialog[0]");
      DialogModel dialogModel = (DialogModel)object;
      BaseAlertDialogFragment fragment = null;
      String type = dialogModel.getType();
      // Unknown or null types produce no fragment, so they are skipped.
      if (type != null) {
        switch (type) {
          case "NEXT_EMAIL_VERIFY": {
            ChangeEmailSheet dialog = new ChangeEmailSheet();
            dialog.setCancelable(false);
            dialog.setUseStandardBehavior(false);
            fragment = dialog;
            break;
          }
          case "ALERT_DIALOG":
            MessageModel msg = dialogModel.getMessage();
            String description = msg != null ? msg.getText() : null;
            fragment = MessageDialogFragment.newInstance(description);
            break;
          case "QUESTION_BY_ROLE":
            QuestionnaireModel questionnaire = dialogModel.getQuestionnaire();
            // Without a questionnaire no fragment is built, and the entry is dropped like an
            // unknown type.
            if (questionnaire != null) {
              fragment = QuestionnaireDialog.QuestionnaireDialogFactory.INSTANCE.newInstance(questionnaire, false);
            }
            break;
          case "UPDATE_SALON_PROPERTY": {
            NoOpCallback noOpListener = new NoOpCallback();
            AddSalonPropertiesDialog dialog = new AddSalonPropertiesDialog();
            fragment = dialog;
            dialog.listener = noOpListener;
            break;
          }
        }
      }

      if (fragment == null) {
        // Unusable entries are removed and the method recurses, skipping a run of them until a
        // showable entry or an empty queue is reached.
        dialogQueue.remove(0);
        showNextDialog();
        return;
      }

      if (fragment != null) {
        fragment.dismissListener = new DismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            // The guard covers a queue that reset cleared while the dialog was open.
            if (!dialogQueue.isEmpty()) {
              dialogQueue.remove(0);
            }
            isShowing = false;
            showNextDialog();
          }
        };

        isShowing = true;
        FragmentActivity activity = this.activity;
        if (activity != null) {
          // AppBaseActivity shows the fragment through its own helper. Other activities add it
          // directly, tagged with the fragment's simple class name, and commitAllowingStateLoss
          // lets the commit go ahead even after the activity state has been saved.
          if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity)activity).showDialogFragment(fragment, fragment.getClass().getSimpleName(), true);
          } else {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
              FragmentTransaction ft = fm.beginTransaction();
              if (ft != null) {
                FragmentTransaction transaction = ft.add(fragment, fragment.getClass().getSimpleName());
                if (transaction != null) {
                  transaction.commitAllowingStateLoss();
                }
              }
            }
          }
        }
      }
    }
  }
}
