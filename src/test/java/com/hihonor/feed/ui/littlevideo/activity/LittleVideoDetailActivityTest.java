package com.hihonor.feed.ui.littlevideo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.FeedPageParams;
import unnamed.HiFeedClientHelper;

@RunWith(RobolectricTestRunner.class)
public class LittleVideoDetailActivityTest {

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        try { if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + id + t + (v.getVisibility() != View.VISIBLE ? " vis=" + v.getVisibility() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static Activity open(String infoClass, String strategies) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HiFeedClientHelper.initSdk(app);
        HomeFeedContentCard card = new Moshi.Builder().build().adapter(HomeFeedContentCard.class).fromJson(
                "{\"title\":\"Clip one\",\"author\":{\"name\":\"Maker\"},\"infoStreamExt\":{\"infoClass\":\"" + infoClass
                        + "\",\"infoId\":\"v1\",\"videoId\":\"v1\"" + strategies
                        + ",\"videoInfoList\":[{\"mainUrl\":\"https://video.test/v1.mp4\"}]}}");
        HiFeedClient.INSTANCE.goPage(app, new FeedPageParams(card.getInfoStreamExt(), card, null, null));
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("next " + next + " " + next.getExtras());
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        dump(a.getWindow().getDecorView(), "");
        return a;
    }

    @Test
    public void little() throws Exception {
        open("103", "");
    }

    @Test
    public void mix() throws Exception {
        open("103", ",\"bizStrategies\":[{\"strategyId\":\"video_mix\",\"strategyValue\":\"1\"}]");
    }

    @Test
    public void shortVideo() throws Exception {
        open("102", "");
    }
}
