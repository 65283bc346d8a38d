/*
 * The injection interface that HiltBaseDialogFragment.injectOnce casts the generated component to,
 * so it can inject an UploadFileDialog.
 */
package upload.file;

public interface UploadFileInjector {
    void inject2(UploadFileDialog dialog);
}
