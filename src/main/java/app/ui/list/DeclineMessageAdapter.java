package app.ui.list;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows of decline messages. A tap on a row reports onMessageClicked; in editable mode each row also
 * has a delete button that reports onDeleteClicked. Rows are built in code (no item layout).
 */
public class DeclineMessageAdapter extends RecyclerView.Adapter<DeclineMessageAdapter.MessageViewHolder> {

    public interface OnMessageActionListener {
        void onMessageClicked(int position);

        void onDeleteClicked(int position);
    }

    public final ArrayList<String> messages;
    public final boolean editable;
    public OnMessageActionListener listener;

    public DeclineMessageAdapter(ArrayList<String> messages, boolean editable) {
        this.messages = messages;
        this.editable = editable;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(parent.getContext());
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView delete = new ImageView(parent.getContext());
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        row.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MessageViewHolder(row, text, delete);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.text.setText(messages.get(position));
        holder.delete.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onMessageClicked(index);
            }
        });
        holder.delete.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onDeleteClicked(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView delete;

        public MessageViewHolder(View itemView, TextView text, ImageView delete) {
            super(itemView);
            this.text = text;
            this.delete = delete;
        }
    }
}
