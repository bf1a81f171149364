package com.hihonor.search.feature.resultpage.presentation.page;

import com.hihonor.search.LocalServer;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultPageOnlineTest;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultTagContentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On the new results page (switched on by the cloud config) the apps tab lists the names of the apps answered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", shadows = {ResultPageOnlineTest.ChinaPhone.class, NewResultFragmentTest.WebViewWithProvider.class})
public class AppsTabOnlineTest {
    @Rule
    public final LocalServer server = new LocalServer()
            .answer("/honorsearch-app/v1/resultPage/getTagItemByType", ResultTagContentTest.APPS);

    @Test
    public void appsTabShowsTheAnsweredAppNames() throws Exception {
        GamesTabOnlineTest.openTab(server, "radar", 3, "Sky Radar");
    }
}
