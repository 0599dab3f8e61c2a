/*
 * Opens the chat screens with no IM host to connect to. The conversation list shows its header,
 * the sub-list starts without error, and a chat opened from a data URI shows the title taken from
 * its query.
 */
package com.jaldavan.user.ui.message;

import android.content.Intent;
import android.net.Uri;

import com.jaldavan.ScreenTest;
import com.jaldavan.user.ui.LiaisonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ChatScreensTest extends ScreenTest {

    /** Chat screens: no IM host here; they open with their layout and the contacts action. */
    @Test
    public void chatScreensOpenWithTheirHeaders() {
        loginWithCachedUser();
        ConversationListActivity list = start(ConversationListActivity.class);
        assertNotNull(find(list, "聊天"));
        // Only checks that the screen starts.
        start(SubConversationListActivity.class);
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .setData(Uri.parse("app://chat?title=" + Uri.encode("小鱼\n")));
        assertNotNull(find(start(ConversationActivity.class, chat), "小鱼"));
    }
}
