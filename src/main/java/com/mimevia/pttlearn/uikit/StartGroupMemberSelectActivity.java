/*
 * Lets the user pick one member of a group. The group in the intent extra gives the title and id,
 * then the member list is fetched from the IM SDK page by page, each page appended to two parallel
 * lists that back a plain list view. A tap returns the chosen member's user id and shown name to
 * the caller and finishes. Missing group data, an empty group or a failed fetch show a message in
 * the empty view instead.
 */
package com.mimevia.pttlearn.uikit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mimevia.pttlearn.R;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one member of the group in the "groupInfo" extra to mention. The choice returns with
 * result code 3 and the extras user_id_select and user_namecard_select.
 */
public class StartGroupMemberSelectActivity extends AppCompatActivity {

    public static final int RESULT_MEMBER_SELECTED = 3;

    /**
     * members and names are kept in step: names entry i is the shown name of members entry i, so
     * one list position indexes both.
     */
    private final List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvEmpty;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uikit_activity_member_select);
        TextView tvTitle = findViewById(R.id.uikit_tv_member_title);
        tvEmpty = findViewById(R.id.uikit_tv_member_empty);
        ListView lvMembers = findViewById(R.id.uikit_lv_members);
        // The adapter holds the names list itself, so appending to it and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvMembers.setAdapter(adapter);
        lvMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The returned name is the one shown in the list, so a name card wins over the
                // nickname, and the user id comes last.
                data.putExtra("user_id_select", members.get(position).getUserID());
                data.putExtra("user_namecard_select", names.get(position));
                setResult(RESULT_MEMBER_SELECTED, data);
                finish();
            }
        });

        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        // Falls back to a fixed title when there is no group or it has no chat name.
        tvTitle.setText(groupInfo == null || TextUtils.isEmpty(groupInfo.getChatName())
                ? "选择提醒的人" : groupInfo.getChatName());
        // Without a group id nothing is fetched; the empty message shows and the list stays empty.
        if (groupInfo == null || TextUtils.isEmpty(groupInfo.getId())) {
            showEmpty("没有群成员");
            return;
        }
        groupId = groupInfo.getId();
        // 0 asks for the first page.
        loadMembers(0);
    }

    // The SDK pages the member list; nextSeq 0 means the last page has come.
    private void loadMembers(long nextSeq) {
        V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback = new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                    members.add(member);
                    names.add(displayName(member));
                }
                adapter.notifyDataSetChanged();
                // The next page is requested only after this one arrives, so pages are appended in
                // order and only one request runs at a time.
                if (result.getNextSeq() != 0) {
                    loadMembers(result.getNextSeq());
                } else if (members.isEmpty()) {
                    showEmpty("没有群成员");
                }
            }

            @Override
            public void onError(int code, String desc) {
                // An error on a later page keeps the members already listed and adds the error
                // text.
                showEmpty("获取群成员失败 " + code + " " + desc);
            }
        };
        V2TIMManager.getGroupManager().getGroupMemberList(groupId,
                V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq, callback);
    }

    /**
     * Name card first, then nickname, then user id; null and empty strings are both passed over.
     */
    private static String displayName(V2TIMGroupMemberFullInfo member) {
        if (!TextUtils.isEmpty(member.getNameCard())) {
            return member.getNameCard();
        }
        if (!TextUtils.isEmpty(member.getNickName())) {
            return member.getNickName();
        }
        return member.getUserID();
    }

    private void showEmpty(String text) {
        tvEmpty.setText(text);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
