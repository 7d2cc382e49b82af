/*
 * Shows a trip's chat messages in the order of the list it is given, using one of two row layouts
 * per message. getItemViewType picks the layout from isSender, onCreateViewHolder inflates it, and
 * onBindViewHolder fills text and time. addMessage and addMessages append to the same list and
 * notify only the inserted range, so rows already on screen are not rebound.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.databinding.ChatRowBinding;

import com.telteren.bookingnormal.ui.models.ChatMessage;
import com.telteren.core.utils.DateUtils;

import java.util.ArrayList;

/**
 * Messages of a trip's chat: the driver's own messages on the sender side, the rider's on the
 * receiver side, each with its text and time.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * View type values only ever compared with each other; they select which row layout is
     * inflated.
     */
    private static final int TYPE_SENT = 1;
    private static final int TYPE_RECEIVED = 2;

    /**
     * The caller's own list, not a copy; changes made to it from outside are not shown until the
     * adapter is notified.
     */
    final ArrayList<ChatMessage> messages;

    public ChatAdapter(ArrayList<ChatMessage> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A sender message gets TYPE_SENT and the sender layout; every other message gets
        // TYPE_RECEIVED.
        return messages.get(position).isSender() ? TYPE_SENT : TYPE_RECEIVED;
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        // The new message is last, so with 5 messages before the add the insert is reported at
        // position 4.
        notifyItemInserted(messages.size() - 1);
    }

    public void addMessages(ArrayList<ChatMessage> list) {
        // The start is taken before addAll: with 3 messages and a list of 2, rows 3 and 4 are
        // reported as inserted.
        int start = messages.size();
        messages.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row layouts must bind to ChatRowBinding, since the holder reads messageText and
        // timeText from either one.
        ChatRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType == TYPE_SENT ? LayoutIds.row_chat_sender_list : LayoutIds.row_chat_receiver_list,
                parent, false);
        return new ChatViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        holder.binding.messageText.setText(message.getMessage());
        // Message times are kept in milliseconds.
        holder.binding.timeText.setText(DateUtils.format(message.getDate() / 1000, "hh:mm aa"));
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        final ChatRowBinding binding;

        ChatViewHolder(ChatRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on a message do nothing.
            binding.messageText.setOnClickListener(new NoOpClickListener(this, ChatAdapter.this));
            binding.getRoot().setOnClickListener(new NoOpOverlayClickListener(this, ChatAdapter.this));
        }
    }
}
