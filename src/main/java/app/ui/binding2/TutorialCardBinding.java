/*
 * Binds a tutorial card layout with no variables. Its one binding pass rewrites the tutorial text
 * so that every Annotation span whose value is "dashed_underline" gets a DashedUnderlineSpan in
 * the green_teal color. invalidateAll in the constructor sets the only dirty bit, so the rewrite
 * runs on the first executeBindings, and because nothing else sets the bit, later passes skip it
 * unless invalidateAll is called again.
 */
package app.ui.binding2;

import android.content.Context;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import p.a.b.a.w.span.DashedUnderlineSpan;
import jp.sybetix.app.android.R;

public class TutorialCardBinding extends DialogSetStationInfoTutorialBinding  {



    @Nullable
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    /**
     * Only bit 0x1 is used, and only invalidateAll sets it.
     */
    public long mDirtyFlags = -1;
    static {
        // The indexes need not be in order. Index 0 is the card and index 1 is the tutorial text,
        // both found by tag, so neither is in this map.
        viewIdIndexes.put(R.id.btnLater, 5);
        viewIdIndexes.put(R.id.tvHeader, 2);
        viewIdIndexes.put(R.id.ivTutorial, 3);
        viewIdIndexes.put(R.id.btnSet, 4);
    }


    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    public TutorialCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: indexes 0 and 1 by tag and indexes 2 to 5 from viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }
    private TutorialCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // Clearing the tag on the tutorial text leaves the root as the only tagged view after
        // setRootTag.
        this.tutorialText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidateAll has set 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
                TextView view = (this.tutorialText);

            // Draws a dashed underline under every text part annotated as "dashed_underline"
            Boolean currentSpanned = true;
            // currentSpanned is fixed at true, so the rewrite runs whenever the flag is set.
            if (kotlin.jvm.internal.Intrinsics.areEqual(currentSpanned, true)) {
                // Copying into a SpannableString keeps existing spans, including Annotation spans
                // that come from annotation tags in a string resource, and allows new spans to be
                // added.
                SpannableString spannable = new SpannableString(view.getText());
                Annotation[] annotations = spannable.getSpans(0, view.getText().length(), Annotation.class);
                for (Annotation annotation : annotations) {
                    // Only the annotation value is compared, not its key, so any annotation whose
                    // value is "dashed_underline" qualifies.
                    if (annotation.getValue().equals("dashed_underline")) {
                        int startIndex = spannable.getSpanStart(annotation);
                        int endIndex = spannable.getSpanEnd(annotation);
                        Context context = view.getContext();
                        // Takes the annotated text itself. For the text "Tap here now" with the
                        // annotation over "here", start is 4, end is 8 and the substring is
                        // "here".
                        String contentDescription = spannable.toString().substring(startIndex, endIndex);
                        int dashedCircleColor = ContextCompat.getColor(context, R.color.green_teal);

                        DashedUnderlineSpan dashedUnderlineSpan = new DashedUnderlineSpan(dashedCircleColor, contentDescription, context);
                        // SPAN_INCLUSIVE_INCLUSIVE makes the underline grow to cover text inserted
                        // at either edge of the span.
                        spannable.setSpan(dashedUnderlineSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        view.setText(spannable);
                    }
                }
            }
        }
    }
}
