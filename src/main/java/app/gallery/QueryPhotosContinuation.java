/*
 * Continuation object for the suspending queryImages method of GalleryViewModel. It keeps the
 * resumed result, a saved object and a state label. invokeSuspend stores the result, sets the
 * label's top bit and calls queryImages again with itself, so that method can continue from where
 * it suspended.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jp.co.calralix.sybetix.view.gallery.GalleryViewModel", f = "GalleryViewModel.kt", l = 74, m = "queryPhotos")
public final class QueryPhotosContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final GalleryViewModel viewModel;

    public QueryPhotosContinuation(GalleryViewModel galleryViewModel, Continuation<? super QueryPhotosContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryImages(this);
    }
}
