/*
 * Shows a progress dialog that the user cannot cancel while a list of files is uploaded, then
 * reports the outcome and closes. The file list and a type string travel as fragment arguments.
 * bindViews reads them back, picks the post uploader when the type is "POST" and the image
 * uploader otherwise, and observes the uploader's Resource stream as LiveData. Each LOADING update
 * writes a count into the ViewModel's progress value, which is observed back into a "done/total"
 * message. SUCCESS hands the data to the upload listener or, in post mode, starts a background
 * submission through the post listener; ERROR closes the dialog.
 */
package upload.file;

import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.parse.ParseUser;

import java.io.File;
import com.parse.ParseFile;
import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.viewmodel.UploadFileViewModel;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.data.model.Resource;
import app.ui.binding2.DialogUploadFileProcessBinding;
import app.ui.booking.PostCreateFragment;
import app.ui.booking.TaskResultCallback;
import app.util.BindingAdapters;
import app.sybetix.viewmodel.coroutines.ImageParseUploader;
import app.sybetix.viewmodel.coroutines.ParsePostFileUploader;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class UploadFileDialog extends HiltBaseDialogFragment<DialogUploadFileProcessBinding> {

    // Listener to return final results to the calling fragment
    public interface UploadCompleteListener {
        /**
         * Called with the uploader's SUCCESS data, or with the empty results list when there are
         * no files to upload.
         */
        void onUploadComplete(@NonNull List<Pair<String, String>> uploadedFiles);
    }

    /**
     * Resolved on the first getViewModel call; the store and factory providers built in the
     * constructor both use this dialog as the owner.
     */
    public final Lazy viewModel;
    public ArrayList<File> files = new ArrayList<>();
    public String fileType = "";
    /**
     * Set in bindViews from the list size and shown as the second number of the progress text.
     */
    public int totalCount;
    /**
     * Reported as it stands in the no-files cases; nothing in this class adds to it.
     */
    public ArrayList<Pair<String, String>> results = new ArrayList<>();
    public UploadCompleteListener uploadListener;
    /**
     * Read only in post mode, where the handlers treat it as a TaskResultCallback.
     */
    public PostSubmitListener postListener;

    public UploadFileDialog() {
        ParentFragmentProvider ownerProducer = new ParentFragmentProvider(this);
        // The dialog serves as the ViewModel store owner, the source of the creation extras and
        // the fallback factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UploadFileViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProducer, this));
    }

    /**
     * Copies the elements into the dialog's own list, so later changes to the caller's list do not
     * affect it. The list and the type are the dialog's arguments, so a dialog that the fragment
     * manager recreates (after a configuration change) uploads the same files.
     */
    public static final UploadFileDialog newInstance(@NonNull ArrayList<File> files, @NonNull String fileType) {
        UploadFileDialog dialog = new UploadFileDialog();
        dialog.files.addAll(files);
        dialog.fileType = fileType;
        // These keys must match the ones read back in bindViews.
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("extra_file_list", dialog.files), new Pair<>("extra_file_type", fileType)));
        return dialog;
    }

    public final UploadFileViewModel getViewModel() {
        return (UploadFileViewModel)this.viewModel.getValue();
    }

    public final void setUploadListener(@NonNull UploadCompleteListener listener) {
        this.uploadListener = listener;
    }

    @Override
    public void setupDialog(@NonNull AlertDialog dialog, @NonNull DialogUploadFileProcessBinding binding) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Blocks cancelling by the back key and by outside touches, so the dialog closes only
        // through the dismiss calls in this class.
        this.setCancelable(false);
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, DialogUploadFileProcessBinding> createBindingInflater() {
        return UploadFileBindingInflater.INSTANCE;
    }

    @Override
    public void bindViews(@NonNull DialogUploadFileProcessBinding binding) {
        // Replaces the list built in newInstance with the one stored in the arguments, so a
        // recreated dialog works from the same data.
        files = (ArrayList<File>) requireArguments().getSerializable("extra_file_list");
        fileType = requireArguments().getString("extra_file_type");
        totalCount = files.size();
        // Intrinsics.areEqual accepts null, so a missing type string takes the image branch.
        if (Intrinsics.areEqual(fileType, "POST")) {
            if (!files.isEmpty()) {
                // Observed with the dialog as the lifecycle owner, so result updates stop once the
                // dialog is destroyed.
                BindingAdapters.<ArrayList<ParseFile>>launchAsLiveData(this.getViewModel(), (sink, continuation) -> new ParsePostFileUploader(this.files, this.getViewModel()).upload(sink, continuation)).observe(this, (r) -> {
                    handlePostResult(this, (Resource) r);
                });
            } else {
                // With no files in POST mode, the empty results list is reported and the dialog
                // closes at once.
                UploadCompleteListener listener = this.uploadListener;
                if (listener != null) {
                    listener.onUploadComplete(this.results);
                }
                dismiss();
            }
        } else if (!files.isEmpty()) {
            // Non-post types pass fileType on to the image uploader.
            BindingAdapters.<Object>launchAsLiveData(this.getViewModel(), (sink, continuation) -> new ImageParseUploader(this.files, this.getViewModel(), this.fileType).upload(sink, continuation)).observe(this, (r) -> handleUploadResult(UploadFileDialog.this, (Resource) r));
        } else {
            UploadCompleteListener listener = this.uploadListener;
            if (listener != null) {
                listener.onUploadComplete(this.results);
            }
            dismiss();
        }

        // Progress values written by the LOADING branches come back through this observer and
        // refresh the message.
        this.getViewModel().getUploadProgressLiveData().observe(this, (count) -> updateProgressText(UploadFileDialog.this, (Integer) count));

    }

    private static void handleUploadResult(UploadFileDialog dialog, Resource result) {
        List success;
        switch (result.status) {
            case LOADING:
                // A LOADING update without a count is shown as 0.
                dialog.getViewModel().getUploadProgress().setValue(result.progressDone == null ? 0 : result.progressDone);
                break;
            case SUCCESS:
                // A SUCCESS with null data neither reports nor dismisses, so the dialog stays
                // open.
                if ((success = (List)result.data) != null) {
                    UploadCompleteListener listener = dialog.uploadListener;
                    if (listener != null) {
                        listener.onUploadComplete(success);
                    }

                    dialog.dismiss();
                }
                break;
            case ERROR:
                // An error closes the dialog without calling the upload listener.
                dialog.dismiss();
        }

    }

    private static void handlePostResult(UploadFileDialog dialog, Resource result) {

        ArrayList success;
        switch (result.status) {
            case LOADING:
                dialog.getViewModel().getUploadProgress().setValue(result.progressDone == null ? 0 : result.progressDone);
                 break;
            case SUCCESS:
                if ((success = (ArrayList)result.data) != null) {
                    PostSubmitListener listener = dialog.postListener;
                    if (listener != null) {
                        // The post listener must be a TaskResultCallback; any other implementation
                        // throws ClassCastException here.
                        TaskResultCallback callback = (TaskResultCallback) listener;
                        PostCreateFragment fragment = callback.fragment;
                        // Shows the fragment's posting progress before the submission starts in
                        // the background.
                        fragment.showProgress(fragment.getString(R.string.txt_posting));
                        String content = callback.message;
                        ArrayList postItems = callback.results;
                        ParseUser.getCurrentUser();
                        boolean postOption = callback.retry;
                        TempMenu tempMenu = callback.fragment.tempMenu;
                        boolean resultOption = callback.dismiss;
                        // Submits the uploaded files together with the callback's message, items
                        // and option flag; the response is handed back along with the callback's
                        // dismiss flag.
                        CloudApi.submitBookingInBackground(success, content, postItems, postOption, tempMenu,
                                response -> callback.onTaskComplete(resultOption, response));
                    }

                    // The dialog is dismissed right away, and the submission reports later through
                    // the callback.
                    dialog.dismiss();
                }
                 break;
            case ERROR:
                PostSubmitListener errorListener = dialog.postListener;
                if (errorListener != null) {
                    Exception exception = result.exception;
                    TaskResultCallback callback = (TaskResultCallback) errorListener;
                    if (exception != null) {
                        // With no exception attached, the error display is skipped but the dialog
                        // is still dismissed.
                        callback.fragment.showError(exception);
                    }
                }

                dialog.dismiss();
        }

    }

    private static void updateProgressText(UploadFileDialog dialog, Integer count) {
        DialogUploadFileProcessBinding viewBinding = (DialogUploadFileProcessBinding)dialog.binding;
        Object[] formatArgs = new Object[1];
        formatArgs[0] = dialog.totalCount;
        // For example, with totalCount 3 and count 2 the string resource gets the argument "2/3".
        String message = dialog.getString(R.string.txt_uploaded_image,  count + "/" + (formatArgs[0]));
        viewBinding.messageText.setText(message);
    }

    @Override
    public double getWidthRatio() {
        return 0.7;
    }

    public interface PostSubmitListener{}
}
