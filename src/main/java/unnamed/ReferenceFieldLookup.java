/*
 * Function2 that takes a reference index and a floor key and finds the BodyReferences list stored
 * under that key in the view model's floorThinkMap. It then takes the first entry whose index
 * equals the given one. Modes 0 and 2 return that entry's web URL, and mode 1 or any other mode
 * returns its title. The result is null whenever the list, the entry or any nested part is
 * missing.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.BodyLink;
import com.hihonor.search.feature.aiso.data.model.BodyReferences;
import com.hihonor.search.feature.aiso.data.model.BodyWeb;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ReferenceFieldLookup implements Function2 {
    /**
     * 0 and 2 select the web URL; 1 and every other value select the title.
     */
    public final int mode;
    public final AisoResultViewModel viewModel;

    public ReferenceFieldLookup(AisoResultViewModel aisoResultViewModel, int i) {
        this.mode = i;
        this.viewModel = aisoResultViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                int intValue = (Integer) obj;
                int intValue2 = (Integer) obj2;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                // A key with no list gives a null result.
                List list = (List) this.viewModel.floorThinkMap.get(intValue2);
                String url = null;
                if (list != null) {
                    Iterator it = ((Iterable) list).iterator();
                    Object obj3;
                    // Linear search that stops at the first reference with a matching index.
                    // References whose index is null are passed over, and later entries with the
                    // same index are never reached. Example: indices 1, 3, 3 with intValue 3
                    // select the second entry.
                    while (true) {
                        if (!it.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it.next();
                        Integer index = ((BodyReferences) obj3).getIndex();
                        if (index != null && index.intValue() == intValue) {
                            break;
                        }
                    }
                    BodyReferences bodyReferences = (BodyReferences) obj3;
                    // Reference, link and web may each be null, and any null leaves url null.
                    if (bodyReferences != null) {
                        BodyLink link = bodyReferences.getLink();
                        if (link != null) {
                            BodyWeb web = link.getWeb();
                            if (web != null) {
                                url = web.getUrl();
                            }
                        }
                    }
                }
                return url;
            }
            case 1: {
                int intValue3 = (Integer) obj;
                int intValue4 = (Integer) obj2;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                // Same lookup as mode 0, but it returns the reference's title instead of its URL.
                List list2 = (List) this.viewModel.floorThinkMap.get(intValue4);
                String title = null;
                if (list2 != null) {
                    Iterator it2 = ((Iterable) list2).iterator();
                    Object obj3;
                    while (true) {
                        if (!it2.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it2.next();
                        Integer index2 = ((BodyReferences) obj3).getIndex();
                        if (index2 != null && index2.intValue() == intValue3) {
                            break;
                        }
                    }
                    BodyReferences bodyReferences2 = (BodyReferences) obj3;
                    if (bodyReferences2 != null) {
                        // The title is returned as stored, so a reference without a title also
                        // gives null.
                        title = bodyReferences2.getTitle();
                    }
                }
                return title;
            }
            case 2: {
                int intValue5 = (Integer) obj;
                int intValue6 = (Integer) obj2;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                // Same lookup and URL extraction as mode 0.
                List list3 = (List) this.viewModel.floorThinkMap.get(intValue6);
                String url = null;
                if (list3 != null) {
                    Iterator it3 = ((Iterable) list3).iterator();
                    Object obj3;
                    while (true) {
                        if (!it3.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it3.next();
                        Integer index3 = ((BodyReferences) obj3).getIndex();
                        if (index3 != null && index3.intValue() == intValue5) {
                            break;
                        }
                    }
                    BodyReferences bodyReferences3 = (BodyReferences) obj3;
                    if (bodyReferences3 != null) {
                        BodyLink link = bodyReferences3.getLink();
                        if (link != null) {
                            BodyWeb web = link.getWeb();
                            if (web != null) {
                                url = web.getUrl();
                            }
                        }
                    }
                }
                return url;
            }
            default: {
                int intValue7 = (Integer) obj;
                int intValue8 = (Integer) obj2;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                // Same title lookup as mode 1; every mode other than 0, 1 and 2 ends up here.
                List list4 = (List) this.viewModel.floorThinkMap.get(intValue8);
                String title = null;
                if (list4 != null) {
                    Iterator it4 = ((Iterable) list4).iterator();
                    Object obj3;
                    while (true) {
                        if (!it4.hasNext()) {
                            obj3 = null;
                            break;
                        }
                        obj3 = it4.next();
                        Integer index4 = ((BodyReferences) obj3).getIndex();
                        if (index4 != null && index4.intValue() == intValue7) {
                            break;
                        }
                    }
                    BodyReferences bodyReferences4 = (BodyReferences) obj3;
                    if (bodyReferences4 != null) {
                        title = bodyReferences4.getTitle();
                    }
                }
                return title;
            }
        }
    }
}
