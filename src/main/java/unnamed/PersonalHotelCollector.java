/*
 * Coroutine body that handles one NewLocalAiQueryRsp per run and, once a response carries doneFlag
 * true, turns its dataSource JSON into hotel names. Moshi parses the JSON into a list of
 * DataSource, which is converted to search results for the stored query. The personal knowledge
 * package's result is then scanned for PersonalHotelItemData entries. Each non-empty poiName
 * becomes a ChatHotelData appended to the shared results list. The shared BooleanHolder is then
 * set to true to mark completion. create copies the shared state into a fresh instance per
 * response, and invoke runs it straight away.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.ChatHotelData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.PersonalHotelItemData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.resultpage.data.entity.DataSource;
import com.hihonor.search.feature.resultpage.data.entity.HotelInfo;
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

public final class PersonalHotelCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The response this instance handles, set by create; invokeSuspend reads it back as a
     * NewLocalAiQueryRsp.
     */
    public Object result;
    /**
     * Shared with the caller; set to true after a done response, even when no hotels were found.
     */
    public final BooleanHolder state;
    public final String query;
    /**
     * Shared output list; every instance created from this one appends to the same list.
     */
    public final List results;

    public PersonalHotelCollector(BooleanHolder state,
                                  String query,
                                  List results,
                                  Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.query = query;
        this.results = results;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares state, query and results, so each response writes to the same
        // objects.
        PersonalHotelCollector collector = new PersonalHotelCollector(state, query, results, continuation);
        collector.result = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast needs a NewLocalAiQueryRsp; invokeSuspend has no suspension point, so this
        // returns Unit directly.
        PersonalHotelCollector collector = (PersonalHotelCollector) create((NewLocalAiQueryRsp) obj, (Continuation) obj2);
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        NewLocalAiQueryRsp rsp = (NewLocalAiQueryRsp) this.result;
        boolean active = JobKt.isActive(getContext());
        Unit unit = Unit.INSTANCE;
        // If the job is no longer active, the response is ignored and results and state stay
        // untouched.
        if (!active) {
            return unit;
        }
        // Responses whose doneFlag is false or null are ignored entirely.
        if (Intrinsics.areEqual(rsp.getDoneFlag(), Boolean.TRUE)) {
            LogUtils.INSTANCE.i("PersonalHotel", "onAnswer: doneFlag");
            String dataSource = rsp.getDataSource();
            if (dataSource != null) {
                Moshi moshi = MoshiHolder.moshi;
                ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, DataSource.class);
                Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(...)");
                List list = (List) MoshiHolder.fromJson(dataSource, (Type) newParameterizedType);
                // A null parse result becomes an empty list, so the conversion below still runs.
                if (list == null) {
                    list = new ArrayList();
                }
                LocalAiSearchController controller = LocalAiSearchController.INSTANCE;
                List searchResults = controller.toSearchResults(query, list);
                Iterator it = searchResults.iterator();
                Object found;
                // Finds the first search result from the personal knowledge package; found stays
                // null if none matches.
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (Intrinsics.areEqual(((SearchResultData) found).getPkgName(), "com.hihonor.brain.personalknowledge")) {
                        break;
                    }
                }
                SearchResultData data = (SearchResultData) found;
                if (data != null) {
                    List<LocalCommonData> itemResults = data.getItemResults();
                    if (itemResults != null) {
                        for (LocalCommonData commonData : itemResults) {
                            PersonalHotelItemData data2 = null;
                            // Items of other types are skipped.
                            if (commonData instanceof PersonalHotelItemData) {
                                data2 = (PersonalHotelItemData) commonData;
                            }
                            if (data2 != null) {
                                HotelInfo hotelInfo = data2.getHotelInfo();
                                if (hotelInfo != null) {
                                    String poiName = hotelInfo.getPoiName();
                                    if (poiName != null) {
                                        // Empty names are treated like missing ones: "" adds
                                        // nothing, while a one-character name adds one entry.
                                        if (!(poiName.length() > 0)) {
                                            poiName = null;
                                        }
                                        if (poiName != null) {
                                            ChatHotelData chatPoi = new ChatHotelData(poiName);
                                            results.add(chatPoi);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Set outside the dataSource check, so completion is marked even when dataSource was
            // null.
            state.value = true;
        }
        return unit;
    }
}
