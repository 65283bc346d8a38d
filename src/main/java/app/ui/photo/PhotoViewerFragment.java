/*
 * Full-screen photo viewer. BindingFragment inflates its layout through PhotoBindingInflater, then
 * onBindingCreated reads an image URL from the arguments and has Glide load it as a bitmap into a
 * PhotoLoadTarget that fills the zoomable view. A double tap asks the owner, through
 * closeListener, to close the viewer. The target is kept in loadTarget so onDestroyView can cancel
 * or release the load before the view goes away.
 */
package app.ui.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;

import app.data.model.BindingFragment;
import app.ui.binding2.PostImageBinding;

public final class PhotoViewerFragment extends BindingFragment<PostImageBinding> {

    /**
     * Emptied by onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache121;
    /**
     * Set by the owner; while it is null, a double tap does nothing.
     */
    public DismissListener closeListener;
    private PhotoLoadTarget loadTarget;

    public PhotoViewerFragment() {
        this.viewCache121 = new LinkedHashMap<>();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PostImageBinding> getBindingInflater() {
        return PhotoBindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(PostImageBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Bundle extras = getArguments();
        String imageUrl;
        // Without arguments or an "extra_image_url" string, nothing is set up: no zoom limit, no
        // double-tap close and no load.
        if (extras != null && (imageUrl = extras.getString("extra_image_url")) != null) {
            // Caps zoom at 10 screen pixels per image pixel.
            binding.postImage.setMaxScale(10f);
            // A double tap on the photo is treated as a close request.
            // SubsamplingScaleImageView has no double-tap callback: a GestureDetector on the view
            // reports it (other touches still reach the view's own handling).
            android.view.GestureDetector doubleTap = new android.view.GestureDetector(requireContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onDoubleTap(android.view.MotionEvent e) { onCloseClicked(PhotoViewerFragment.this); return true; }
            });
            binding.postImage.setOnTouchListener((v, event) -> doubleTap.onTouchEvent(event));
            View pbLoading = binding.pbLoading;
            Intrinsics.checkNotNullExpressionValue(pbLoading, "pbLoading");
            // Shown now; PhotoLoadTarget hides it once the bitmap arrives.
            pbLoading.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk,
            // so reopening the same URL can skip the network.
            RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(requireContext()).asBitmap().load(imageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

            // Stored before the load starts so that onDestroyView can clear it.
            PhotoLoadTarget target = this.loadTarget = new PhotoLoadTarget(binding);

            request.into(target);
        }
    }

    public static final void onCloseClicked(PhotoViewerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DismissListener listener = fragment.closeListener;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onDestroyView() {
        if (this.loadTarget != null) {
            // Clearing through Glide cancels a pending load and releases the bitmap before the
            // view it would draw into is destroyed.
            com.bumptech.glide.Glide.with(this).clear(this.loadTarget);
            this.loadTarget = null;
        }
        super.onDestroyView();
        this.viewCache121.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache121.clear();
    }

    public interface DismissListener {
        void onClose();
    }

    /**
     * Exposes PostImageBinding.inflate as the three-argument inflater BindingFragment
     * asks for; one shared INSTANCE serves every fragment.
     */
    public static final class PhotoBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final PhotoViewerFragment.PhotoBindingInflater INSTANCE = new PhotoViewerFragment.PhotoBindingInflater();

        public PhotoBindingInflater() {
            super(3, PostImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentItemPostImageBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Unchecked casts: the arguments must be a LayoutInflater, a ViewGroup and a Boolean.
            return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public PostImageBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return PostImageBinding.inflate(inflater, parent, attachToParent);
        }
    }
}
