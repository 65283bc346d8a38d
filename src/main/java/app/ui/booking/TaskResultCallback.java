/*
 * Handles the end of a post submission task for PostCreateFragment. The loading indicator is
 * always hidden first. Then an error is shown, or a confirm dialog opens, or a MenuEventBus event
 * is posted and the host activity finishes.
 */
package app.ui.booking;

import bolts.Task;

import java.util.ArrayList;

import app.event.MenuEventBus;
import upload.file.UploadFileDialog;

import org.greenrobot.eventbus.EventBus;

public class TaskResultCallback implements UploadFileDialog.PostSubmitListener {
    public final PostCreateFragment fragment;
    public final String message;
    public final ArrayList results;
    public final boolean retry;
    public final boolean dismiss;
    public TaskResultCallback(PostCreateFragment fragment, String message, ArrayList results, boolean retry, boolean dismiss) {
        this.fragment = fragment;
        this.message = message;
        this.results = results;
        this.retry = retry;
        this.dismiss = dismiss;
    }

    /**
     * With no error, showConfirm takes precedence over finishing; a task that has not completed
     * ends after the indicator is hidden. Always returns null.
     */
    public Void onTaskComplete(boolean showConfirm, Task task) {
        fragment.hideLoading();
        if (task.getError() != null) {
            fragment.showError(task.getError());
        } else {
            if (showConfirm) {
                PostCreateFragment.showConfirmDialog(fragment);
            } else if (task.isCompleted() && task.getError() == null) {
                EventBus.getDefault().post(new MenuEventBus());
                fragment.getMainActivity().finish();
            }
        }
        return null;
    }
}
