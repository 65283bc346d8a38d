/*
 * Links the post grid to a shared-element transition. mapElements puts the view to animate for a
 * post position into the transition's map, and scrollTo scrolls the grid back to a position and
 * resumes the postponed enter transition. Both methods read the fragment's binding, which must be
 * non-null while they run.
 */
package app.insight.design;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.customer.design.SharedTransitionHelper.TransitionCallback;
import app.ui.binding2.FragmentDesignInsightBinding;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PostsSharedElementCallback implements TransitionCallback {

    public final DesignInsightFragment fragment;

    public PostsSharedElementCallback(DesignInsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void mapElements(List<String> names, Map<String, View> sharedElements, int position) {
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");

        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = ((FragmentDesignInsightBinding) binding).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDesignPosts");
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        // Only a post at a laid-out position has a holder; if none is found, the map is left
        // untouched.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        DesignPostAdapter.PostViewHolder viewHolder =
                (DesignPostAdapter.PostViewHolder) (!(holder instanceof RecyclerView.ViewHolder) ? null : holder);
        if (viewHolder != null) {
            // Only the first transition name is used, so names must have at least one entry
            // whenever a holder exists.
            String name = names.get(0);
            AppCompatImageView thumbnail = viewHolder.binding.likeIcon;
            Intrinsics.checkNotNullExpressionValue(thumbnail, "viewHolder.binding.ivThumbnail");
            sharedElements.put(name, thumbnail);
        }
    }

    @Override
    public void scrollTo(int position) {
        ViewBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = ((FragmentDesignInsightBinding) binding).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvDesignPosts");
        // Waits for the list's next pre-draw, then runs PostponedTransitionRunner once and removes
        // itself, so scrolling and resuming happen when the list is about to draw.
        Intrinsics.checkNotNullExpressionValue(
                OneShotPreDrawListener.add(recyclerView, new PostponedTransitionRunner(recyclerView, fragment, position)),
                "View.doOnPreDraw(\n    cr\u2026dd(this) { action(this) }");
    }
}
