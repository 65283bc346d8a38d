/*
 * Keeps the post repository and a list of string items, and turns two button clicks into events.
 * Each listener writes 1 into its own SingleEventLiveData, which observers watch to act on the
 * click.
 */
package app.postflow;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.PostRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PostViewModel extends ViewModel {
    public final SingleEventLiveData<Integer> primaryClickEvent = new SingleEventLiveData();
    public final SingleEventLiveData<Integer> secondaryClickEvent = new SingleEventLiveData();
    public final PostRepository postRepository;
    /**
     * Starts empty and is not final, so it can be replaced as well as filled.
     */
    public ArrayList<String> items = new ArrayList();
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    public PostViewModel(PostRepository postRepository) {
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.postRepository = postRepository;
        this.primaryClickListener = view -> onPrimaryClick(this, view);
        this.secondaryClickListener = view -> onSecondaryClick(this, view);
    }

    /**
     * Static so the listener lambda can call it with the view model passed explicitly; the clicked
     * view is not used.
     */
    public static final void onPrimaryClick(PostViewModel postViewModel, View view) {
        Intrinsics.checkNotNullParameter(postViewModel, "this$0");
        postViewModel.primaryClickEvent.setValue(Integer.valueOf(1));
    }

    public static final void onSecondaryClick(PostViewModel postViewModel, View view) {
        Intrinsics.checkNotNullParameter(postViewModel, "this$0");
        postViewModel.secondaryClickEvent.setValue(Integer.valueOf(1));
    }
}
