/*
 * A DialogFragment that inflates a comment form, prefills it with the text given to the
 * constructor and forwards three events to one listener: each text change, the image button and a
 * non-empty submit. Until setOnClickListener is called, every event is dropped. Submit trims the
 * text and refuses it with a toast when empty; otherwise it dismisses and then hands the trimmed
 * text over.
 */
package com.mimevia.pttlearn.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.R;

/**
 * Comment box for an article: starts with the draft the caller kept, reports every change of the
 * text so the caller can keep the draft, and hands the text over on submit.
 */
public class ForumDialogFragment extends DialogFragment {

    /**
     * The initial draft; empty or null means the box starts blank.
     */
    private final String content;
    private OnClickListener onClickListener;

    // Used by the FragmentManager when it recreates the fragment.
    public ForumDialogFragment() {
        this(null, "");
    }

    public ForumDialogFragment(Activity activity, String content) {
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate puts it in place before the fragment builds its dialog;
        // STYLE_NO_TITLE with theme 0 removes the title bar and keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forum, container, false);
        final EditText etContent = view.findViewById(R.id.et_content_forum_dialog);
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // Puts the cursor at the end of the draft so typing continues it.
            etContent.setSelection(content.length());
        }
        // The watcher is attached after the prefill, so restoring the draft is not echoed back
        // through onAfterInput; only later edits are.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onClickListener != null) {
                    onClickListener.onAfterInput(s.toString());
                }
            }
        });
        view.findViewById(R.id.tv_image_forum_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.selectImage();
                }
            }
        });
        view.findViewById(R.id.tv_submit_forum_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input of only spaces counts as empty and is refused.
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showLong("请输入评论内容");
                    return;
                }
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onSubmitClick(text);
                }
            }
        });
        return view;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onSubmitClick(String content);

        void selectImage();

        void onAfterInput(String contentEt);
    }
}
