package com.hihonor.search.feature.aiso;

import static com.hihonor.search.feature.aiso.AisoAnswerStreamTest.findText;
import static com.hihonor.search.feature.aiso.AisoAnswerStreamTest.idleUntil;
import static com.hihonor.search.feature.aiso.AisoAnswerStreamTest.openAnswerPage;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.view.View;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import okhttp3.mockwebserver.MockResponse;

/**
 * The answer card's head on a phone sold in China, answered by a local AI server: the AI title opens the model
 * picker with the stream's models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = AisoResultFragmentTest.ChinaPhone.class)
public class AisoAnswerHeadTest {
    @Rule
    public final LocalServer server = new LocalServer();

    private static final String END = "{\"code\":\"0\",\"data\":{\"isEnd\":true,\"isAnswerEnd\":true}}";

    private void answer(String... messages) {
        StringBuilder body = new StringBuilder();
        for (String message : messages) {
            body.append("data: ").append(message).append("\n\n");
        }
        server.answer(AisoAnswerStreamTest.QUERY, new MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody(body.append("data: ").append(END).append("\n\n").toString()));
    }

    private static String text(String content) {
        return "{\"code\":\"0\",\"data\":{\"choice\":{\"message\":{\"contentType\":\"1\",\"content\":\"" + content + "\"}}}}";
    }

    @Test
    public void aiTitleOpensTheModelPicker() throws Exception {
        answer("{\"code\":\"0\",\"data\":{\"powerBy\":{\"currentLlmCode\":\"NAMISO\",\"llms\":["
                + "{\"llmCode\":\"NAMISO\",\"llmName\":\"Nami search\"},{\"llmCode\":\"DEEPSEEK\",\"llmName\":\"DeepSeek R1\"}]}}}",
                text("The tower is 330 m tall."));
        AisoAnswerActivity page = openAnswerPage("how tall is the tower");
        View decor = page.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(decor, "The tower is 330 m tall.")));
        decor.findViewById(R.id.tv_ai_title).performClick();
        // The picker lists the answer's models.
        AlertDialog picker = idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(picker);
        View list = picker.getWindow().getDecorView();
        assertNotNull(idleUntil(() -> findText(list, "DeepSeek R1")));
        assertNotNull(findText(list, "Nami search"));
    }
}
