/*
 * Shows questions as checkbox rows. While the adapter is enabled, tapping a checkbox writes its
 * checked state back into that QuestionModel, so the questions list itself holds the answers.
 * While disabled, the checkbox is turned off and an overlay is shown whose taps go to
 * OnQuestionClickListener. The listener and the enabled flag are read at each bind, so later
 * changes reach only rows bound afterwards.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.QuestionModel;
import jp.sybetix.app.android.R;

import app.databinding.ViewIds;

public final class QuestionCheckAdapter extends RecyclerView.Adapter<QuestionCheckAdapter.QuestionViewHolder> {

    /**
     * The answers are written into these models in place, so callers read the results from this
     * list.
     */
    @NotNull
    public final ArrayList<QuestionModel> questions;

    /**
     * May stay null; it is used only when rows are disabled, and taps are then ignored.
     */
    @Nullable
    public OnQuestionClickListener listener;

    public boolean enabled = true;

    public QuestionCheckAdapter(@NotNull ArrayList<QuestionModel> questions, boolean enabled) {
        super();
        this.questions = questions;
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        Object question = this.questions.get(position);
        QuestionModel questionModel = (QuestionModel) question;
        boolean enabled = this.enabled;
        OnQuestionClickListener mListener = this.listener;
        // The current flag and listener are passed on every bind, so a recycled row is fully
        // reconfigured.
        holder.bind(questionModel, enabled, mListener);
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_check_list, parent, false);
        return new QuestionViewHolder(view);
    }

    public interface OnQuestionClickListener {

        void onQuestionClick(@NotNull QuestionModel question);
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {


        public QuestionViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        public final void bind(final QuestionModel questionModel, final boolean enabled, final OnQuestionClickListener listener) {
            ((AppCompatCheckBox)this.itemView.findViewById(ViewIds.questtionCb)).setText(questionModel.getText());
            ((AppCompatCheckBox)this.itemView.findViewById(ViewIds.questtionCb)).setChecked(questionModel.getAnswer());
            ((AppCompatCheckBox)this.itemView.findViewById(ViewIds.questtionCb)).setOnClickListener(it -> updateAnswer(questionModel, this, it));
            ((AppCompatCheckBox)this.itemView.findViewById(ViewIds.questtionCb)).setEnabled(enabled);
            // The overlay is visible only when the row is disabled.
            this.itemView.findViewById(ViewIds.disableView).setVisibility(enabled ? View.GONE : View.VISIBLE);
            // The overlay's click listener is set only when disabled; a recycled row that keeps an
            // old listener has its overlay hidden, so that listener gets no taps.
            if (!enabled) {
                this.itemView.findViewById(ViewIds.disableView).setOnClickListener(it -> notifyClick(listener, questionModel, it));
            }

        }

        public static final void updateAnswer(QuestionModel questionModel, QuestionViewHolder holder, View view) {
            // The click has already toggled the box, so the answer matches what is shown: tapping
            // an unchecked box stores true.
            questionModel.setAnswer(((AppCompatCheckBox)holder.itemView.findViewById(ViewIds.questtionCb)).isChecked());
        }

        public static final void notifyClick(@Nullable QuestionCheckAdapter.OnQuestionClickListener listener, QuestionModel questionModel, View view) {
            if (listener != null) {
                listener.onQuestionClick(questionModel);
            }

        }
    }
}
