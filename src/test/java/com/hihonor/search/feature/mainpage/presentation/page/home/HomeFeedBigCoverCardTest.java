package com.hihonor.search.feature.mainpage.presentation.page.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.hihonor.feed.ui.newsdetailpage.NewsDetailServerTest;
import com.hihonor.search.LocalServer;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoAnswerStreamTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagTapTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home page's news floor shows a huoshan card in the big-cover style with its title, its author as the source and
 * its cover, and a huoshan topic card with its cover box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h1000dp", shadows = NewsDetailServerTest.ChinaPhone.class)
public class HomeFeedBigCoverCardTest {
    /** A huoshan card in the given show style (3 big cover, 4 topic). */
    static String card(int style, String title) {
        return "{\"cardType\":1,\"feedsShowStyle\":" + style + ",\"businessId\":\"b" + style + "\",\"cpExt\":{\"extMap\":"
                + "{\"cpSrcType\":\"huoshan\"}},\"contentCard\":{\"title\":\"" + title + "\",\"author\":{\"name\":\"Maker\"},"
                + "\"cover\":{\"imageList\":[{\"url\":\"http://127.0.0.1:18765/c.png\"}],\"linkList\":"
                + "[{\"link\":\"http://127.0.0.1:18765/a?id=v" + style + "\"}]},\"infoStreamExt\":{\"infoClass\":\"101\","
                + "\"infoId\":\"v" + style + "\"}}}";
    }

    @Rule
    public LocalServer server = new LocalServer();

    @Test
    public void huoshanCardsShowTheirCovers() throws Exception {
        View floor = HomeFeedFloorTest.openFloor(server, card(3, "Clip one") + "," + card(4, "Topic two"));
        ResultTagTapTest.waitUntil("cards not shown", () -> HomeFeedFloorTest.find(floor, "Clip one", 0) != null
                && HomeFeedFloorTest.find(floor, "Topic two", 0) != null);
        View card = HomeFeedFloorTest.find(floor, "Clip one", 0);
        while (card.getId() != R.id.itemView) {
            card = (View) card.getParent();
        }
        assertNotNull(HomeFeedFloorTest.find(card, "Maker", 0));
        // the covers show once their loader hands on the URL that loaded
        ImageView cover = card.findViewById(R.id.ivCover);
        View topic = (View) HomeFeedFloorTest.find(floor, "Topic two", 0).getParent().getParent();
        assertNotNull(AisoAnswerStreamTest.idleUntil(() -> cover.isShown() && topic.findViewById(R.id.flContainer).isShown() ? cover : null));
        assertTrue(cover.getDrawable() instanceof BitmapDrawable);
    }
}
