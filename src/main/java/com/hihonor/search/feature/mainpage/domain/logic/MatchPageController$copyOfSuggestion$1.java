/*
 * Empty subclass whose superclass signature keeps the generic type List<Suggestion> readable at
 * runtime.
 */
package com.hihonor.search.feature.mainpage.domain.logic;

import com.hihonor.search.feature.mainpage.data.local.model.Suggestion;
import com.hihonor.search.utils.TypeToken;

import java.util.List;

public final class MatchPageController$copyOfSuggestion$1 extends TypeToken<List<Suggestion>> {
}
