/*
 * Runs a search from the home box against a local server that already holds an answer stream, then
 * taps the third tab of the results page. It waits on the main looper until the AI result fragment
 * is the only visible child of the results page, and until that fragment's view holds the answer
 * text and then the reference-count line. Last, it checks the title row and the question. The
 * server has to be primed before the search is sent.
 */
package com.hihonor.search.feature.aiso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The results page's AI tab on a phone sold in China, with a local AI server: the answer it streams shows in the tab
 * with its references, under the card's title row and the question asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {AisoResultFragmentTest.ChinaPhone.class,
        com.hihonor.search.feature.resultpage.presentation.page.NewResultFragmentTest.WebViewWithProvider.class})
public class AisoResultFragmentStreamTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void aiTabShowsTheStreamedAnswer() throws Exception {
        // The answer is registered before the search starts, so the AI tab's request finds it
        // waiting.
        server.answer(AisoAnswerStreamTest.QUERY, AisoAnswerStreamTest.answerStream());
        LocalServer.networkOn();
        // false keeps the web AI engine off, and the call idles until the tab bar holds 6 tabs.
        HomeActivity home = AisoResultFragmentTest.searchFromHome(false, 6);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("NewResultFragment");
        RecyclerView tabBar = page.getView().findViewById(R.id.local_data_search_tag);
        // With the web AI tab absent, index 2 is the AI tab: local, general, AI.
        tabBar.getChildAt(2).performClick();
        // idleUntil returns the supplier's first non-null result. The lambda yields null until
        // exactly one child fragment is visible and it is the AI page.
        Fragment aiTab = AisoAnswerStreamTest.idleUntil(() -> {
            List<Fragment> shown = AisoResultFragmentTest.shown(page);
            return shown.size() == 1 && shown.get(0) instanceof AisoResultFragment ? shown.get(0) : null;
        });
        assertNotNull(aiTab);
        assertNotNull(AisoAnswerStreamTest.idleUntil(() -> AisoAnswerStreamTest.findText(aiTab.getView(), "The tower is 330 m tall.")));
        // The expected text is the plural form for a count of 2, formatted with that same count.
        String refs = home.getResources().getQuantityString(R.plurals.aiso_find_reference, 2, 2);
        assertNotNull(AisoAnswerStreamTest.idleUntil(() -> AisoAnswerStreamTest.findText(aiTab.getView(), refs)));
        TextView title = aiTab.getView().findViewById(R.id.tv_ai_title);
        TextView question = aiTab.getView().findViewById(R.id.tv_ai_query);
        // isShown is true only when the view and every ancestor are visible.
        assertTrue(title.isShown() && question.isShown());
        assertEquals(home.getString(R.string.aiso_home_title), title.getText().toString());
        // "weather" is the query that searchFromHome typed.
        assertEquals("weather", question.getText().toString());
    }
}
