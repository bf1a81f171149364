/*
 * Builds the ordered list of home-page function entries, each identified by a code string and
 * carrying its own list position as its sixth constructor argument. Banner module types from
 * MainPageConfigManager decide whether and where "1006" appears. A separate-position flag swaps
 * "1005" and "1004", and "1003" is added last only when home feeds are enabled.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.Banner;
import com.hihonor.search.feature.mainpage.data.remote.model.Function;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** 主页功能列表构建类 */
public final class FunctionListBuilder {

    public static ArrayList<Function> buildFunctionList() {
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        ArrayList<Function> functionList = new ArrayList<>();
        Banner bannerBean = MainPageConfigManager.getBanner();

        // 组件模块类型为 1025 时，1006 排在首位
        boolean bannerFirst = Intrinsics.areEqual(
                bannerBean != null ? bannerBean.getCompModuleType() : null, "1025");
        // start is the position of "1002": 1 when "1006" leads, otherwise 0.
        int start = 0;
        if (bannerFirst) {
            functionList.add(
                    0,
                    new Function(null, "1006", null, null, null, Integer.valueOf(0), null, null));
            start = 1;
        }

        // Each add targets the current list size, so entries are appended and the stored positions
        // stay contiguous.
        functionList.add(
                start,
                new Function(null, "1002", null, null, null, Integer.valueOf(start), null, null));
        int index = start + 1;

        // 组件模块类型为 1026 时，1006 排在 1002 之后
        Banner secondBanner = MainPageConfigManager.getBanner();
        // The banner is fetched again here rather than reusing bannerBean.
        if (Intrinsics.areEqual(
                secondBanner != null ? secondBanner.getCompModuleType() : null, "1026")) {
            functionList.add(
                    index,
                    new Function(null, "1006", null, null, null, Integer.valueOf(index), null, null));
            // With type "1026" and no leading entry, "1002" sits at 0, "1006" at 1, and index
            // becomes 2 for "1001".
            index = start + 2;
        }

        functionList.add(
                index,
                new Function(null, "1001", null, null, null, Integer.valueOf(index), null, null));
        int next = index + 1;
        functionList.add(
                next,
                new Function(null, "1007", null, null, null, Integer.valueOf(next), null, null));
        int afterNext = index + 2;

        // 根据配置决定 1005 与 1004 的先后顺序
        if (MainPageConfigManager.isSeparatePosNotCenter()) {
            functionList.add(
                    afterNext,
                    new Function(null, "1005", null, null, null, Integer.valueOf(afterNext), null, null));
            index += 3;
            functionList.add(
                    index,
                    new Function(null, "1004", null, null, null, Integer.valueOf(index), null, null));
        } else {
            functionList.add(
                    afterNext,
                    new Function(null, "1004", null, null, null, Integer.valueOf(afterNext), null, null));
            index += 3;
            functionList.add(
                    index,
                    new Function(null, "1005", null, null, null, Integer.valueOf(index), null, null));
        }

        // Example with no banner match, the flag false and feeds on: 1002(0), 1001(1), 1007(2),
        // 1004(3), 1005(4), 1003(5).
        int last = index + 1;
        HomeFeedCtrl homeFeedCtrl = HomeFeedCtrl.INSTANCE;
        if (HomeFeedCtrl.isFeedsEnabled()) {
            functionList.add(
                    last,
                    new Function(null, "1003", null, null, null, Integer.valueOf(last), null, null));
        }
        return functionList;
    }
}
