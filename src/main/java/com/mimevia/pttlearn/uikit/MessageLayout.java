/*
 * Shows a chat's messages in a vertical list whose adapter reads the shared messages list
 * directly, with one extra header row at adapter position 0 that runs the load-more callback when
 * tapped. Callers add, prepend, update or clear messages through the package methods. Each of
 * these changes the list and then sends the matching adapter notification, shifted by one for the
 * header. Look settings (avatar, radius, name color, custom drawer) are fields read at bind time,
 * so each of their setters rebinds every row. A message's popup menu copies its text or deletes it
 * through the IM SDK, and the row leaves the list only after the SDK reports success.
 */
package com.mimevia.pttlearn.uikit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.R;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat. Row 0 is a header that loads earlier messages; message rows
 * follow, so a listener's position minus one is the message's index.
 */
public class MessageLayout extends RecyclerView {

    /**
     * Callbacks from a message row: a long press on its content area and a tap on its avatar.
     */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /**
     * Called on a long press of a row's avatar.
     */
    public interface OnItemLongClickListener {
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    /**
     * Backs the adapter directly: message i sits at adapter position i + 1, so every change here
     * must be followed by a notification using that offset.
     */
    private final List<MessageInfo> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private int avatarResId;
    /**
     * In pixels, converted from dp by setAvatarRadius; 0 turns avatar clipping off.
     */
    private int avatarRadius;
    /**
     * Null keeps whatever text color the row's layout gives the name.
     */
    private Integer nameFontColor;
    private IOnCustomMessageDrawListener customMessageDrawListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Run when the header row is tapped; while null the header does nothing.
     */
    private Runnable loadMoreListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    void setOnLoadMoreListener(Runnable loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Returns the live list itself, so changes made through it reach the screen only after an
     * adapter notification.
     */
    List<MessageInfo> getMessages() {
        return messages;
    }

    void clearMessages() {
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    void addMessage(MessageInfo info) {
        messages.add(info);
        // After add the message is at index size - 1, which is adapter position size because of
        // the header; e.g. the first message goes to position 1 and the list scrolls there.
        adapter.notifyItemInserted(messages.size());
        scrollToPosition(messages.size());
    }

    /**
     * Puts messages (oldest first) above the ones shown.
     */
    void addOlderMessages(List<MessageInfo> older) {
        // Inserting at index 0 keeps the older batch in its own order ahead of the current
        // messages; its adapter range starts at 1, just after the header, and the list is not
        // scrolled.
        messages.addAll(0, older);
        adapter.notifyItemRangeInserted(1, older.size());
    }

    void updateMessage(MessageInfo info) {
        // Found by equals, so info must be the same message or one equal to it; an unknown message
        // is ignored.
        int index = messages.indexOf(info);
        if (index >= 0) {
            adapter.notifyItemChanged(index + 1);
        }
    }

    public void setAvatar(int resId) {
        avatarResId = resId;
        adapter.notifyDataSetChanged();
    }

    public void setAvatarRadius(int radiusDp) {
        // Converts dp to pixels with the screen density, e.g. 4 dp at density 2.0 gives 8 px; the
        // cast drops any fraction.
        avatarRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, getResources().getDisplayMetrics());
        adapter.notifyDataSetChanged();
    }

    public void setNameFontColor(int color) {
        nameFontColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * The menu of one message: copy its text, or delete it from this device.
     */
    public void showItemPopMenu(final int index, final MessageInfo info, View view) {
        // index is a message index (adapter position minus one); a null info or an index outside
        // the list shows no menu.
        if (info == null || index < 0 || index >= messages.size()) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        // Copy (item id 1) is offered only for text messages; delete (id 2) is added for every
        // message.
        if (info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any item other than id 1 is handled as delete.
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the message's content text under the clip label "message".
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", info.getContent()));
                } else {
                    deleteMessage(info);
                }
                return true;
            }
        });
        menu.show();
    }

    private void deleteMessage(final MessageInfo info) {
        // Deletes from the SDK's local storage only; the row leaves the list once the SDK reports
        // success.
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(info.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The message is looked up again because the list may have changed while the SDK
                // worked; if it is gone already nothing happens.
                int index = messages.indexOf(info);
                if (index >= 0) {
                    messages.remove(index);
                    adapter.notifyItemRemoved(index + 1);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the row stays and the SDK's code and description are shown in a
                // toast.
                ToastUtils.showShort("删除失败 " + code + " " + desc);
            }
        });
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // One more than the message count for the header, so an empty chat still shows the
            // header.
            return messages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The header is built in code as a full-width centered text; its padding values
                // are in pixels.
                TextView header = new TextView(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                header.setGravity(android.view.Gravity.CENTER);
                header.setPadding(0, 16, 0, 16);
                header.setText("查看更早的消息");
                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loadMoreListener != null) {
                            loadMoreListener.run();
                        }
                    }
                });
                // An anonymous subclass because ViewHolder is abstract; the header binds no data.
                return new RecyclerView.ViewHolder(header) {
                };
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uikit_message_item, parent, false);
            return new MessageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header holder is left as created; message rows read index position - 1.
            if (holder instanceof MessageHolder) {
                ((MessageHolder) holder).bind(messages.get(position - 1));
            }
        }
    }

    /**
     * Also acts as the ICustomMessageViewGroup handed to the custom draw listener, which adds its
     * views into the content frame.
     */
    private class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        private final ImageView ivAvatar;
        private final TextView tvName;
        private final FrameLayout flContent;
        private final TextView tvStatus;

        MessageHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.uikit_iv_avatar);
            tvName = itemView.findViewById(R.id.uikit_tv_name);
            flContent = itemView.findViewById(R.id.uikit_fl_content);
            tvStatus = itemView.findViewById(R.id.uikit_tv_status);
        }

        @Override
        public void addMessageContentView(View view) {
            flContent.addView(view);
        }

        void bind(final MessageInfo info) {
            // With no avatar set, the image view keeps the drawable it already shows.
            if (avatarResId != 0) {
                ivAvatar.setImageResource(avatarResId);
            }
            // The outline reads avatarRadius when it is computed, so the round rect follows the
            // view's current size.
            ivAvatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), avatarRadius);
                }
            });
            // Clipping is on only for a positive radius; at 0 the avatar stays square.
            ivAvatar.setClipToOutline(avatarRadius > 0);
            tvName.setText(info.getNickName());
            if (nameFontColor != null) {
                tvName.setTextColor(nameFontColor);
            }

            // Rows are recycled, so the content views of the previously bound message are removed
            // before new ones are added.
            flContent.removeAllViews();
            // Custom elements go to the listener only when one is set; all other messages, and
            // custom ones when no listener is set, show their content as plain text.
            if (customMessageDrawListener != null
                    && info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                customMessageDrawListener.onDraw(this, info);
            } else {
                TextView tvContent = new TextView(itemView.getContext());
                tvContent.setText(info.getContent());
                addMessageContentView(tvContent);
            }

            // Only the sending and failed states show a status text; any other status clears it so
            // a recycled row shows none.
            if (info.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                tvStatus.setText("发送中");
            } else if (info.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                tvStatus.setText("发送失败");
            } else {
                tvStatus.setText("");
            }

            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition is read at click time, so it reflects rows inserted
                        // above since the bind; it counts the header row.
                        onItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                    }
                }
            });
            ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener == null) {
                        // Returning false leaves the long press unconsumed when no listener is
                        // set.
                        return false;
                    }
                    onItemLongClickListener.onUserIconClick(v, getAdapterPosition(), info);
                    return true;
                }
            });
            flContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Content long presses go to the click listener's onMessageLongClick, not to
                    // the long-click listener.
                    if (onItemClickListener == null) {
                        return false;
                    }
                    onItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                    return true;
                }
            });
        }
    }
}
