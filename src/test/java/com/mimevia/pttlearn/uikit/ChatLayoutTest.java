/*
 * Hosts ChatLayout in a plain AppCompatActivity with the video-chat layout and opens a group chat,
 * then checks how the kit behaves when every IM SDK call fails. The tests cover sending text,
 * rejecting blank text, @-mentions and the member picker, and SDK failures that must reach an
 * at-message callback, a login callback and the picker's empty view. Work the kit posts to the
 * main looper only runs when a test idles it, so tests that click idle before they assert.
 */
package com.mimevia.pttlearn.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevia.pttlearn.R;
import com.tencent.imsdk.v2.V2TIMConversation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM SDK's native library does not load on this JVM, so every SDK call fails here; the
 * kit must carry those failures to its list and callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLayoutTest {

    private AppCompatActivity activity;
    private ChatLayout chatLayout;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, and visible() then shows
        // its window before the layout is swapped in.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        activity.setContentView(R.layout.fragment_video_chat_new);
        chatLayout = activity.findViewById(R.id.chat_layout);
        // As VideoChatNewFragment opens the course group.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("V1O12M345");
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        // Robolectric's main looper runs posted tasks only when idled, so any work posted while
        // the chat opens is done here before each test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentTextIsListedAndMarkedFailedWhenTheSdkCannotSend() {
        EditText input = chatLayout.findViewById(R.id.uikit_et_input);
        input.setText("大家好");
        // The click sends, and the idle lets the SDK's failure get back to the message list before
        // the list is read.
        chatLayout.findViewById(R.id.uikit_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sent text and the failure label must both appear among the list's bound text views,
        // and the input is cleared even though the send failed.
        List<String> shown = texts(chatLayout.getMessageLayout());
        assertTrue(shown.toString(), shown.contains("大家好"));
        assertTrue(shown.toString(), shown.contains("发送失败"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void blankTextIsNotSent() {
        EditText input = chatLayout.findViewById(R.id.uikit_et_input);
        input.setText("   ");
        chatLayout.findViewById(R.id.uikit_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Whitespace-only input adds no message and is left in the box unchanged.
        assertTrue(chatLayout.getMessageLayout().getMessages().isEmpty());
        assertEquals("   ", input.getText().toString());
    }

    @Test
    public void typedAtOpensTheMemberPickerAndMentionsAreInsertedWithoutReopeningIt() {
        // One-element arrays let the anonymous listeners change a count that the test reads
        // afterwards.
        final int[] pickerStarts = {0};
        chatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                pickerStarts[0]++;
            }

            @Override
            public boolean handleStartGroupLiveActivity() {
                return true;
            }
        });
        EditText input = chatLayout.findViewById(R.id.uikit_et_input);
        // Typing "@" must open the picker once through the listener.
        input.append("@");
        assertEquals(1, pickerStarts[0]);

        // The picker's answer (the "@" is already typed) and an avatar long-press.
        chatLayout.getInputLayout().updateInputText("Tom", "u2", false);
        chatLayout.getInputLayout().updateInputText("Ann", "u3", true);
        assertEquals("@Tom @Ann ", input.getText().toString());
        // Text inserted by updateInputText contains "@" but must not reopen the picker, so the
        // count stays at 1.
        assertEquals(1, pickerStarts[0]);
    }

    @Test
    public void atMessagesFailureReachesTheCallback() {
        final List<String> errors = new ArrayList<>();
        // Asks for 5 at-messages after an empty message; exactly one callback must arrive, an
        // onError whose module is "ChatLayout".
        chatLayout.getChatManager().getAtInfoChatMessages(5, new com.tencent.imsdk.v2.V2TIMMessage(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                errors.add("success");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                errors.add(module);
            }
        });
        // The callback is checked right after the call returns, so the failure has to be reported
        // before getAtInfoChatMessages returns.
        assertEquals(1, errors.size());
        assertEquals("ChatLayout", errors.get(0));
    }

    @Test
    public void loginFailureReachesTheCallback() {
        final int[] code = {0};
        final boolean[] succeeded = {false};
        // As above, the result is read straight after login returns: no success, and an error code
        // other than 0.
        TUIKit.login("V1O12U7", "sig", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                succeeded[0] = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                code[0] = errCode;
            }
        });
        assertFalse(succeeded[0]);
        assertNotEquals(0, code[0]);
    }

    @Test
    public void memberPickerShowsTheFailureToLoadMembers() {
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId("V1O12M345");
        // The picker gets the group through the "groupInfo" extra; failing to load members must
        // show the empty view with a message that starts "获取群成员失败".
        Intent intent = new Intent(activity, StartGroupMemberSelectActivity.class).putExtra("groupInfo", groupInfo);
        StartGroupMemberSelectActivity picker = Robolectric.buildActivity(StartGroupMemberSelectActivity.class, intent).setup().get();

        TextView empty = picker.findViewById(R.id.uikit_tv_member_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getText().toString().startsWith("获取群成员失败"));
    }

    /**
     * Collects, depth first, the text of every TextView under the view, EditText included.
     * ViewGroups are walked and other views add nothing, so only rows a list has bound are seen.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
