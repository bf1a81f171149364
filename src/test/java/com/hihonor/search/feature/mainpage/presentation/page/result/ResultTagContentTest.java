/*
 * Checks that when the content answer selects jump tag type 1, the content floor shows the apps
 * tag's page. It also holds APPS, the tag item answer that other test classes reuse.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On the old results page the tag content floor shows the page of the tag the answer selects: with jumpTagType 1
 * the apps tag's page, listing the apps the server answered for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ResultPageOnlineTest.ChinaPhone.class)
public class ResultTagContentTest {

    /**
     * Two apps, Sky Radar and Rain Alarm, both with tag type 2, plus one second recommendation
     * module.
     */
    public static final String APPS = "{\"code\":\"1\",\"success\":true,\"data\":{\"list\":["
            + "{\"name\":\"Sky Radar\",\"tagType\":2,\"appInfo\":{\"apkId\":\"9\",\"pkgName\":\"com.example.skyradar\",\"adRecommend\":false}},"
            + "{\"name\":\"Rain Alarm\",\"tagType\":2,\"appInfo\":{\"apkId\":\"10\",\"pkgName\":\"com.example.rainalarm\",\"adRecommend\":false}}],"
            + "\"secondRec\":{\"moduleList\":[{\"moduleCode\":\"appTab\",\"templateCode\":\"appItem\"}]}}}";

    @Rule
    public final LocalServer server = new LocalServer()
            .answer("/honorsearch-app/v3/resultPage/getContent", ResultPageOnlineTest.CONTENT)
            .answer("/honorsearch-app/v1/resultPage/getTagItemByType", APPS);

    @Test
    public void theSelectedTagShowsItsPage() throws Exception {
        // search returns only once "Sky Radar", which comes only from the tag item answer, shows,
        // so the apps page has loaded by then.
        ResultFragment page = ResultPageOnlineTest.search("weather", "Sky Radar");

        boolean appsPage = false;
        // Any visible ResultAppTagFragment among the page's child fragments makes the flag true;
        // other children leave it as it is.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            appsPage |= child instanceof ResultAppTagFragment && child.isVisible();
        }
        assertTrue(appsPage);
    }
}
