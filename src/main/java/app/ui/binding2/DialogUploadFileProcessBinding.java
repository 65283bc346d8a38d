/*
 * Abstract binding that holds the message text of the upload-file-process dialog layout; inflate
 * creates it with no parent and the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class DialogUploadFileProcessBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView messageText;

    public DialogUploadFileProcessBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    @NonNull
    public static DialogUploadFileProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned without a parent, so the caller decides where it is attached.
        return (DialogUploadFileProcessBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_upload_file_process, null, false, DataBindingUtil.getDefaultComponent());
    }
}
