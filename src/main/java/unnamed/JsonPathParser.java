/*
 * Evaluates a small dot-separated path language against a JSON text with Gson and returns the
 * matches as rows of strings, or null when nothing matches. query splits the path into
 * KeyConditionPair segments, parses the JSON, then walks the segments while keeping one current
 * element. Object keys descend, keys on an array map over its objects, and a brace key projects
 * several fields. A bracket condition on an object step either indexes the array it reaches or
 * filters that array's objects by comparisons. The final element is then shaped into rows, and
 * elementToString turns each cell into text.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * All members are static; being abstract, the class cannot be instantiated.
 */
public abstract class JsonPathParser {
    /**
     * Order matters: operators are tried first to last, and the first one contained in a clause
     * wins, so ">=" and "<=" must stay ahead of ">", "<" and "=". For "a>=3", ">=" matches first;
     * if ">" came earlier, the field would be "a" and the value "=3", which is not a number.
     */
    public static final List operators = CollectionsKt.listOf(new String[]{">=", "<=", ">", "<", "=", "IN"});

    /**
     * Returns a list of rows, each a list of strings. It returns null when the JSON cannot be
     * walked along the path, when a step finds nothing, when the final value is JSON null, or when
     * a filter leaves nothing. Both arguments must be non-null, or the check throws.
     */
    public static final List query(String rawJson, String rawPath) {
        Intrinsics.checkNotNullParameter(rawJson, "rawJson");
        Intrinsics.checkNotNullParameter(rawPath, "rawPath");

        // Holds one entry per path segment, in path order; both the walk and the final result
        // shaping read it.
        List<KeyConditionPair> relativePath = new ArrayList<>();

        // split the path on dots that are not inside [...] conditions
        String str = rawPath;
        // startIndex marks where the current segment begins. inCondition is true between '[' and
        // the next ']', so dots inside a condition do not split. For "a[x.y=1].b" the segments are
        // "a[x.y=1]" and "b". Brackets are not counted, so the first ']' always ends the
        // condition.
        int startIndex = 0;
        boolean inCondition = false;
        int endIndex = str.length();
        for (int replaceWithRootJson = 0; replaceWithRootJson < endIndex; replaceWithRootJson++) {
            char c = str.charAt(replaceWithRootJson);
            if (c == '[') {
                inCondition = true;
            }
            if (c == ']') {
                inCondition = false;
            }
            // A dot outside brackets closes the segment before it, and moving startIndex past the
            // dot skips the dot itself. Two dots in a row produce an empty segment.
            if (c == '.' && !inCondition) {
                String substring = str.substring(startIndex, replaceWithRootJson);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                relativePath.add(new KeyConditionPair(substring));
                startIndex = replaceWithRootJson + 1;
            }
        }
        // The text after the last dot is always added, so the list is never empty. An empty path
        // gives one empty segment, and a trailing dot gives an empty last segment.
        String substring2 = str.substring(startIndex, str.length());
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        relativePath.add(new KeyConditionPair(substring2));

        // get root json from raw json
        JsonElement replaceWithRootJson = null;
        // A parse failure is logged and leaves the root null. The first pass of the loop then
        // finds no object or array, and query returns null.
        try {
            replaceWithRootJson = JsonParser.parseString(rawJson);
        } catch (Throwable ignored) {
            LogUtils.INSTANCE.e("JsonPathParser", "cant parse json");
        }

        // find dest json or list by path
        pathLoop:
        for (KeyConditionPair keyConditionPair : relativePath) {
            // Each step needs an object or array to work on. Anything else falls to the end of the
            // loop body, which nulls the result and stops the walk. That includes a primitive,
            // JSON null, or a missing key from the previous step.
            if (replaceWithRootJson instanceof JsonObject || replaceWithRootJson instanceof JsonArray) {
                String pathKey = keyConditionPair.key;
                // A key starting with '{' is a projection that picks several fields at once; the
                // segment's condition is not consulted on this branch.
                if (StringUtils2.startsWithChar(pathKey, '{')) {
                    JsonArray jsonArray = new JsonArray();
                    // The field list is cut out with the '{' and '}' helpers, split on commas and
                    // trimmed, so "{ name, age }" gives ["name", "age"].
                    List inFields = StringsKt.split(StringUtils2.substringBeforeChar(StringUtils2.substringAfterChar(pathKey, '{'), '}'), new char[]{','});
                    ArrayList inFieldsMapped = new ArrayList<>(CollectionUtils.sizeOrDefault(inFields, 10));
                    Iterator iterator = inFields.iterator();
                    while (iterator.hasNext()) {
                        inFieldsMapped.add(StringsKt.trim((String) iterator.next()).toString());
                    }
                    // On an object the result is one flat array with one entry per field, in list
                    // order. JsonArray.add turns a missing field (a null from get) into JSON null,
                    // so positions stay aligned.
                    if (replaceWithRootJson instanceof JsonObject) {
                        Iterator iterator2 = inFieldsMapped.iterator();
                        while (iterator2.hasNext()) {
                            jsonArray.add(((JsonObject) replaceWithRootJson).get((String) iterator2.next()));
                        }
                    }
                    // On an array, each element becomes its own row holding one value per field,
                    // so {a,b} over [{"a":1},{"b":2}] gives [[1,null],[null,2]].
                    if (replaceWithRootJson instanceof JsonArray) {
                        Iterator iterator3 = replaceWithRootJson.getAsJsonArray().iterator();
                        while (iterator3.hasNext()) {
                            JsonElement element = (JsonElement) iterator3.next();
                            JsonObject jsonObject = null;
                            // A non-object element still yields a row of JSON nulls of the same
                            // width rather than being skipped, which keeps rows aligned with the
                            // source elements.
                            if (element instanceof JsonObject) {
                                JsonElement element2 = (JsonElement) element;
                                jsonObject = element2.getAsJsonObject();
                            }
                            JsonArray inFieldsJsonArray = new JsonArray();
                            Iterator iterator4 = inFieldsMapped.iterator();
                            while (iterator4.hasNext()) {
                                String key = (String) iterator4.next();
                                inFieldsJsonArray.add(jsonObject != null ? jsonObject.get(key) : null);
                            }
                            jsonArray.add(inFieldsJsonArray);
                        }
                    }
                    // The projection replaces the current element, and the walk moves to the next
                    // segment.
                    replaceWithRootJson = jsonArray;
                    continue;
                }
                // A plain key on an array maps over its elements. The segment's condition is not
                // consulted here either, so indexes and filters act only on object steps.
                if (replaceWithRootJson instanceof JsonArray) {
                    JsonArray jsonArray = new JsonArray();
                    Iterator iterator5 = replaceWithRootJson.getAsJsonArray().iterator();
                    while (iterator5.hasNext()) {
                        JsonElement element = (JsonElement) iterator5.next();
                        JsonObject jsonObject = null;
                        if (element instanceof JsonObject) {
                            JsonElement element2 = (JsonElement) element;
                            jsonObject = element2.getAsJsonObject();
                        }
                        // Non-object elements and objects lacking the key both become JSON null,
                        // so the output keeps the input's length: key "a" over [{"a":1},{"b":2},7]
                        // gives [1,null,null].
                        jsonArray.add(jsonObject != null ? jsonObject.get(keyConditionPair.key) : null);
                    }
                    replaceWithRootJson = jsonArray;
                    continue;
                }
                // A plain key on an object descends into it, and any condition of the segment then
                // applies to the value found.
                if (replaceWithRootJson instanceof JsonObject) {
                    // get returns null for an absent key; the next step, or the final check, then
                    // yields null.
                    replaceWithRootJson = replaceWithRootJson.getAsJsonObject().get(keyConditionPair.key);
                    String condition = keyConditionPair.condition;
                    // With no condition, the walk continues with the value as it is.
                    if (condition == null) {
                        continue;
                    }
                    // An empty condition only requires the value to be an array and passes it on
                    // unchanged; on anything else the walk fails. It still counts as a collecting
                    // condition when the result is shaped.
                    if (condition.length() == 0) {
                        if (replaceWithRootJson instanceof JsonArray) {
                            continue;
                        }
                    } else if (replaceWithRootJson instanceof JsonArray) {
                        // A condition that toIntOrNull accepts is an element index; any other text
                        // is parsed as a filter.
                        Integer conditionNumber = NumberParser.toIntOrNull(condition);
                        if (conditionNumber == null) {
                            // Clauses are joined by '&' and all must hold, because each one
                            // narrows the surviving objects in turn. Any '&' inside a compared
                            // value also splits.
                            List<String> conditions = StringsKt.split(condition, new char[]{'&'});
                            JsonArray jsonArray = (JsonArray) replaceWithRootJson;
                            ArrayList jsonObjectList = new ArrayList();
                            // Only object elements can be filtered. Primitives, arrays and nulls
                            // in the array are dropped before any clause runs.
                            Iterator iterator3 = jsonArray.iterator();
                            while (iterator3.hasNext()) {
                                JsonElement item = (JsonElement) iterator3.next();

                                JsonObject jsonObject2 = null;
                                if (item.isJsonObject()) {
                                    jsonObject2 = item.getAsJsonObject();
                                }
                                if (jsonObject2 != null) {
                                    jsonObjectList.add(jsonObject2);
                                }
                            }
                            // jsonObjectList carries the survivors from clause to clause. A clause
                            // that fails outright jumps straight to the next segment with an empty
                            // array.
                            Iterator iterator2 = conditions.iterator();
                            while (iterator2.hasNext()) {
                                String enumValue = (String) iterator2.next();
                                // Finds the index of the first entry in operators that the clause
                                // contains, using a case-sensitive search, or -1 when there is
                                // none. For "x IN (1,2)" none of the symbol operators occur, so
                                // the index is 5.
                                Iterator iterator = operators.iterator();
                                int operatorIndex = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        operatorIndex = -1;
                                        break;
                                    }
                                    String candidate = (String) iterator.next();
                                    if (StringsKt.contains(enumValue, candidate, false)) {
                                        break;
                                    }
                                    operatorIndex++;
                                }
                                // A clause with no operator empties the result and moves on to the
                                // next segment instead of failing the walk; the empty array later
                                // makes query return null.
                                if (operatorIndex == -1) {
                                    replaceWithRootJson = new JsonArray();
                                    continue pathLoop;
                                }
                                String operator = (String) ListUtils.getOrNull(operatorIndex, operators);
                                if (operator == null) {
                                    replaceWithRootJson = new JsonArray();
                                    continue pathLoop;
                                }
                                // The clause splits at the first occurrence of the operator, and
                                // both parts are trimmed: "price >= 10" gives field "price" and
                                // value text "10".
                                String field = StringsKt.trim(StringsKt.substringBefore(enumValue, operator)).toString();
                                String number = StringsKt.trim(StringsKt.substringAfter(enumValue, operator, enumValue)).toString();
                                // list keeps, in order, the survivors that have the field at all;
                                // objects lacking it can never match this clause.
                                ArrayList list = new ArrayList();
                                Iterator iterator4 = jsonObjectList.iterator();
                                while (iterator4.hasNext()) {
                                    JsonObject candidateObject = (JsonObject) iterator4.next();
                                    if (candidateObject.has(field)) {
                                        list.add(candidateObject);
                                    }
                                }
                                // If no survivor has the field, the filter ends with an empty
                                // array for this segment.
                                if (list.isEmpty()) {
                                    replaceWithRootJson = new JsonArray();
                                    continue pathLoop;
                                }
                                // hash codes: "<"=60, "="=61, ">"=62, "<="=1921, ">="=1983, "IN"=2341
                                int hashCode = operator.hashCode();
                                switch (hashCode) {
                                    case 60: {
                                        if (!operator.equals("<")) {
                                            break;
                                        }
                                        // The value text must parse as a float, or the whole
                                        // filter yields an empty array. "=" and "IN" differ here:
                                        // they only skip non-matching objects.
                                        Float targetFloat = NumberParser.toFloatOrNull(number);
                                        if (targetFloat == null) {
                                            replaceWithRootJson = new JsonArray();
                                            continue pathLoop;
                                        }
                                        float targetNumber = targetFloat;
                                        // Reassigning narrows the survivors for later clauses;
                                        // list itself is left as it was.
                                        jsonObjectList = new ArrayList();
                                        Iterator iterator10 = list.iterator();
                                        while (iterator10.hasNext()) {
                                            Object matched = iterator10.next();
                                            JsonObject it = (JsonObject) matched;
                                            Object fieldValue;
                                            // getAsFloat also reads numeric strings such as "4" as
                                            // numbers. Values it cannot read, such as a boolean,
                                            // plain text or an object, throw, and the throw is
                                            // caught here.
                                            try {
                                                JsonElement element = it.get(field);
                                                if (element != null) {
                                                    fieldValue = element.getAsFloat();
                                                } else {
                                                    fieldValue = null;
                                                }
                                            } catch (Throwable e) {
                                                fieldValue = ResultKt.createFailure(e);
                                            }
                                            // The exception is wrapped by createFailure; a value
                                            // that is an sh7 is nulled here, and the null check
                                            // below then keeps that object out.
                                            if (fieldValue instanceof sh7) {
                                                fieldValue = null;
                                            }
                                            Float fieldFloat = (Float) fieldValue;
                                            // A strict comparison in float precision: with target
                                            // 2, the values 1 and 1.5 pass and 2 does not.
                                            if (fieldFloat != null && fieldFloat < targetNumber) {
                                                jsonObjectList.add(matched);
                                            }
                                        }
                                        // Moves on to the next '&' clause with the narrowed list.
                                        continue;
                                    }
                                    // Equality compares JSON numbers as floats and every other
                                    // primitive as text.
                                    case 61: {
                                        if (!operator.equals("=")) {
                                            break;
                                        }
                                        jsonObjectList = new ArrayList();
                                        Iterator iterator11 = list.iterator();
                                        while (iterator11.hasNext()) {
                                            Object matched = iterator11.next();
                                            JsonObject it = (JsonObject) matched;

                                            Object primitiveValue;
                                            try {
                                                JsonElement element = it.get(field);
                                                if (element != null) {
                                                    // getAsJsonPrimitive throws for objects, arrays and
                                                    // JSON null, and the exception is caught here.
                                                    primitiveValue = element.getAsJsonPrimitive();
                                                } else {
                                                    primitiveValue = null;
                                                }
                                            } catch (Throwable e) {
                                                primitiveValue = ResultKt.createFailure(e);
                                            }
                                            if (primitiveValue instanceof sh7) {
                                                primitiveValue = null;
                                            }
                                            JsonPrimitive jsonPrimitive = (JsonPrimitive) primitiveValue;

                                            // Objects with no primitive to compare are left out of
                                            // the result.
                                            if (jsonPrimitive == null) {
                                                continue;
                                            }
                                            // A JSON number matches when it equals the value as a
                                            // float, so "id=2.0" matches 2. A value text that is
                                            // not a number drops the object instead of emptying
                                            // the filter.
                                            if (jsonPrimitive.isNumber()) {
                                                float fieldNumberValue = jsonPrimitive.getAsFloat();
                                                Float targetFloat = NumberParser.toFloatOrNull(number);
                                                if (targetFloat == null || fieldNumberValue != targetFloat.floatValue()) {
                                                    continue;
                                                }
                                            } else {
                                                // Strings and booleans compare by their exact,
                                                // case-sensitive text: "flag=true" matches the
                                                // boolean true, but "id=2.0" does not match the
                                                // string "2".
                                                Object fieldStringValue;
                                                try {
                                                    fieldStringValue = jsonPrimitive.getAsString();
                                                } catch (Throwable e) {
                                                    fieldStringValue = ResultKt.createFailure(e);
                                                }
                                                if (fieldStringValue instanceof sh7) {
                                                    fieldStringValue = null;
                                                }
                                                if (!Intrinsics.areEqual(fieldStringValue, number)) {
                                                    continue;
                                                }
                                            }
                                            jsonObjectList.add(matched);
                                        }
                                        continue;
                                    }
                                    // Follows the same parsing and error rules as "<", with a
                                    // strict greater-than test.
                                    case 62: {
                                        if (!operator.equals(">")) {
                                            break;
                                        }
                                        Float targetFloat = NumberParser.toFloatOrNull(number);
                                        if (targetFloat == null) {
                                            replaceWithRootJson = new JsonArray();
                                            continue pathLoop;
                                        }
                                        float targetNumber = targetFloat;
                                        jsonObjectList = new ArrayList();
                                        Iterator iterator10 = list.iterator();
                                        while (iterator10.hasNext()) {
                                            Object matched = iterator10.next();
                                            JsonObject it = (JsonObject) matched;
                                            Object fieldValue;
                                            try {
                                                JsonElement element = it.get(field);
                                                if (element != null) {
                                                    fieldValue = element.getAsFloat();
                                                } else {
                                                    fieldValue = null;
                                                }
                                            } catch (Throwable e) {
                                                fieldValue = ResultKt.createFailure(e);
                                            }
                                            if (fieldValue instanceof sh7) {
                                                fieldValue = null;
                                            }
                                            Float fieldFloat = (Float) fieldValue;
                                            if (fieldFloat != null && fieldFloat > targetNumber) {
                                                jsonObjectList.add(matched);
                                            }
                                        }
                                        continue;
                                    }
                                    // Inclusive: with target 2, the value 2 passes.
                                    case 1921: {
                                        if (!operator.equals("<=")) {
                                            break;
                                        }
                                        Float targetFloat = NumberParser.toFloatOrNull(number);
                                        if (targetFloat == null) {
                                            replaceWithRootJson = new JsonArray();
                                            continue pathLoop;
                                        }
                                        float targetNumber = targetFloat;
                                        jsonObjectList = new ArrayList();
                                        Iterator iterator10 = list.iterator();
                                        while (iterator10.hasNext()) {
                                            Object matched = iterator10.next();
                                            JsonObject it = (JsonObject) matched;
                                            Object fieldValue;
                                            try {
                                                JsonElement element = it.get(field);
                                                if (element != null) {
                                                    fieldValue = element.getAsFloat();
                                                } else {
                                                    fieldValue = null;
                                                }
                                            } catch (Throwable e) {
                                                fieldValue = ResultKt.createFailure(e);
                                            }
                                            if (fieldValue instanceof sh7) {
                                                fieldValue = null;
                                            }
                                            Float fieldFloat = (Float) fieldValue;
                                            if (fieldFloat != null && fieldFloat <= targetNumber) {
                                                jsonObjectList.add(matched);
                                            }
                                        }
                                        continue;
                                    }
                                    // Inclusive greater-or-equal, with the same parsing and error
                                    // rules as "<".
                                    case 1983: {
                                        if (!operator.equals(">=")) {
                                            break;
                                        }
                                        Float targetFloat = NumberParser.toFloatOrNull(number);
                                        if (targetFloat == null) {
                                            replaceWithRootJson = new JsonArray();
                                            continue pathLoop;
                                        }
                                        float targetNumber = targetFloat;
                                        jsonObjectList = new ArrayList();
                                        Iterator iterator10 = list.iterator();
                                        while (iterator10.hasNext()) {
                                            Object matched = iterator10.next();
                                            JsonObject it = (JsonObject) matched;
                                            Object fieldValue;
                                            try {
                                                JsonElement element = it.get(field);
                                                if (element != null) {
                                                    fieldValue = element.getAsFloat();
                                                } else {
                                                    fieldValue = null;
                                                }
                                            } catch (Throwable e) {
                                                fieldValue = ResultKt.createFailure(e);
                                            }
                                            if (fieldValue instanceof sh7) {
                                                fieldValue = null;
                                            }
                                            Float fieldFloat = (Float) fieldValue;
                                            if (fieldFloat != null && fieldFloat >= targetNumber) {
                                                jsonObjectList.add(matched);
                                            }
                                        }
                                        continue;
                                    }
                                    // A membership test against a parenthesised list. JSON numbers
                                    // are matched as floats and everything else as exact text.
                                    case 2341: {
                                        if (!operator.equals("IN")) {
                                            break;
                                        }

                                        // Keeps the text after '(' and, when a ')' is present,
                                        // only the text before the first one. For "id IN (1, 2,
                                        // x)" the items are "1", "2" and "x".
                                        String subString = StringUtils2.substringAfterChar(number, '(');
                                        int indexOfBreak = StringUtils2.indexOfChar(subString, ')', 0, 6);
                                        if (indexOfBreak != -1) {
                                            String substring = subString.substring(0, indexOfBreak);
                                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                            subString = substring;
                                        }
                                        List valueParts = StringsKt.split(subString, new char[]{','});
                                        ArrayList strValueList = new ArrayList(CollectionUtils.sizeOrDefault(valueParts, 10));
                                        Iterator iterator12 = valueParts.iterator();
                                        while (iterator12.hasNext()) {
                                            strValueList.add(StringsKt.trim((String) iterator12.next()).toString());
                                        }

                                        // Only items that parse as floats join floatValueList, so
                                        // for the list above it holds 1.0 and 2.0; "x" can match
                                        // only by text.
                                        ArrayList floatValueList = new ArrayList();
                                        Iterator iterator13 = strValueList.iterator();
                                        while (iterator13.hasNext()) {
                                            String strValue = (String) iterator13.next();

                                            Float floatOrNull = NumberParser.toFloatOrNull(StringsKt.trim(strValue).toString());
                                            if (floatOrNull != null) {
                                                floatValueList.add(floatOrNull);
                                            }
                                        }

                                        jsonObjectList = new ArrayList();
                                        Iterator iterator14 = list.iterator();
                                        while (iterator14.hasNext()) {
                                            Object matched = iterator14.next();
                                            JsonObject it = (JsonObject) matched;

                                            Object primitiveValue;
                                            try {
                                                JsonElement element = it.get(field);
                                                if (element != null) {
                                                    primitiveValue = element.getAsJsonPrimitive();
                                                } else {
                                                    primitiveValue = null;
                                                }
                                            } catch (Throwable e) {
                                                primitiveValue = ResultKt.createFailure(e);
                                            }
                                            if (primitiveValue instanceof sh7) {
                                                primitiveValue = null;
                                            }
                                            JsonPrimitive jsonPrimitive = (JsonPrimitive) primitiveValue;

                                            if (jsonPrimitive == null) {
                                                continue;
                                            }
                                            boolean isMatch;
                                            // A numeric field is boxed to Float and looked up with
                                            // Float.equals, so the number 1 matches the item "1"
                                            // as well as "1.0".
                                            if (jsonPrimitive.isNumber()) {
                                                isMatch = floatValueList.contains(jsonPrimitive.getAsFloat());
                                            } else {
                                                Object fieldStringValue;
                                                try {
                                                    fieldStringValue = jsonPrimitive.getAsString();
                                                } catch (Throwable e) {
                                                    fieldStringValue = ResultKt.createFailure(e);
                                                }
                                                if (fieldStringValue instanceof sh7) {
                                                    fieldStringValue = null;
                                                }
                                                String stringValue = (String) fieldStringValue;
                                                if (stringValue == null) {
                                                    continue;
                                                }
                                                // Text is compared with the trimmed items exactly as
                                                // written, quote marks included. So tag IN ("a")
                                                // does not match the string a, while the string "1"
                                                // does match the item 1.
                                                isMatch = strValueList.contains(stringValue);
                                            }
                                            if (isMatch) {
                                                jsonObjectList.add(matched);
                                            }
                                        }
                                        continue;
                                    }
                                    default:
                                        break;
                                }
                                jsonObjectList = list;
                            }

                            // The survivors become the new current element as an array in their
                            // original order, and the walk goes on to the next segment.
                            JsonArray jsonArrayResult = new JsonArray();
                            replaceWithRootJson = jsonArrayResult;

                            Iterator resultIterator = jsonObjectList.iterator();
                            while (resultIterator.hasNext()) {
                                JsonObject jarrayItem = (JsonObject) resultIterator.next();
                                jsonArrayResult.add(jarrayItem);
                            }
                            continue;
                        }
                        // An index must be from 0 to size minus 1. A negative or too-large index
                        // fails the walk, and query returns null. Index 1 on [10,20,30] gives 20.
                        if (conditionNumber.intValue() >= 0) {
                            int index = conditionNumber;
                            if (index < replaceWithRootJson.getAsJsonArray().size()) {
                                replaceWithRootJson = replaceWithRootJson.getAsJsonArray().get(conditionNumber);
                                continue;
                            }
                        }
                    }
                }
            }
            // the path does not match the json
            replaceWithRootJson = null;
            // Any case not handled above ends here; the walk stops at once, so later segments are
            // never tried.
            break;
        }

        // A missing value or a JSON null at the end of the walk gives null.
        if (replaceWithRootJson != null && !replaceWithRootJson.isJsonNull()) {
            // An empty array also gives null, which covers filters that matched nothing and
            // projections over empty arrays.
            if ((replaceWithRootJson instanceof JsonArray) && ((JsonArray) replaceWithRootJson).isEmpty()) {
                return null;
            }

            // a condition that is not an index makes the result a collection
            boolean containsCollect = false;

            // The empty condition counts too, since it is not an int. The flag decides below
            // whether each element of the result becomes its own row.
            if (!relativePath.isEmpty()) {
                Iterator iterator15 = relativePath.iterator();
                while (iterator15.hasNext()) {
                    String condition = ((KeyConditionPair) iterator15.next()).condition;
                    if (condition != null && NumberParser.toIntOrNull(condition) == null) {
                        containsCollect = true;
                        break;
                    }
                }
            }

            // How the result is shaped depends on the last segment. A projection there yields rows
            // of field values; otherwise the result is split into one-cell rows or kept as a
            // single cell.
            KeyConditionPair last = (KeyConditionPair) CollectionsKt.lastOrNull(relativePath);
            if (last != null) {
                String key = last.key;
                if (key != null && StringUtils2.containsChar(key, '{')) {
                    // After a collecting condition, the current element stays an array through
                    // every later step, so the projection built one row per element and each row
                    // becomes a list of strings. {id,tag} over two filtered objects gives, for
                    // example, [["5","b"],["7","c"]].
                    if (containsCollect) {
                        Iterable rows = replaceWithRootJson.getAsJsonArray();
                        Intrinsics.checkNotNullExpressionValue(rows, "getAsJsonArray(...)");
                        ArrayList matchJsons = new ArrayList(CollectionUtils.sizeOrDefault(rows, 10));

                        Iterator iterator21 = rows.iterator();
                        while (iterator21.hasNext()) {
                            Object row = iterator21.next();

                            Iterable jsonArray = ((JsonElement) row).getAsJsonArray();
                            Intrinsics.checkNotNullExpressionValue(jsonArray, "getAsJsonArray(...)");
                            ArrayList mapJson = new ArrayList(CollectionUtils.sizeOrDefault(jsonArray, 10));

                            Iterator iterator33 = jsonArray.iterator();
                            while (iterator33.hasNext()) {
                                Object cell = iterator33.next();
                                mapJson.add(elementToString((JsonElement) cell));
                            }
                            matchJsons.add(mapJson);
                        }
                        return matchJsons;
                    }
                    // Without a collecting condition, the projected array becomes a single row
                    // with one cell per element: {id,tag} on {"id":5,"tag":"b"} gives [["5","b"]].
                    // If the projection ran over an array, each cell holds a whole row as JSON
                    // text.
                    Iterable jsonArray = replaceWithRootJson.getAsJsonArray();
                    Intrinsics.checkNotNullExpressionValue(jsonArray, "getAsJsonArray(...)");
                    ArrayList values = new ArrayList(CollectionUtils.sizeOrDefault(jsonArray, 10));

                    Iterator iterator34 = jsonArray.iterator();
                    while (iterator34.hasNext()) {
                        Object value = iterator34.next();

                        String item = elementToString((JsonElement) value);
                        values.add(item);
                    }

                    return CollectionsKt.listOf(values);
                }
            }

            // A collected array gives one single-cell row per element: [1,"x"] becomes
            // [["1"],["x"]].
            if (containsCollect) {
                Iterable jsonArray = replaceWithRootJson.getAsJsonArray();
                Intrinsics.checkNotNullExpressionValue(jsonArray, "getAsJsonArray(...)");
                ArrayList values = new ArrayList(CollectionUtils.sizeOrDefault(jsonArray, 10));

                Iterator iterator35 = jsonArray.iterator();
                while (iterator35.hasNext()) {
                    Object value = iterator35.next();

                    String item2 = elementToString((JsonElement) value);
                    values.add(CollectionsKt.listOf(item2));
                }

                return values;
            }

            // Otherwise the whole value is one cell, and an array reached without a collecting
            // condition stays as its JSON text. For example, "items.name" on
            // {"items":[{"name":"a"},{"name":"b"}]} gives one cell holding ["a","b"].
            return CollectionsKt.listOf(CollectionsKt.listOf(elementToString(replaceWithRootJson)));
        }
        return null;
    }

    /**
     * Converts one element to text. Primitives give their raw value, so strings come without
     * quotes. Objects and arrays give their JSON text, and a null reference or JSON null gives the
     * text "null".
     */
    public static final String elementToString(JsonElement element) {
        try {
            String it;
            if (element != null && element.isJsonPrimitive()) {
                Object result;
                try {
                    result = element.getAsString();
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // A value that is an sh7 becomes null here and falls back to toString, which keeps
                // the quotes of a string primitive.
                it = (String) ((result instanceof sh7) ? null : result);
                if (it == null) {
                    it = element.toString();
                    Intrinsics.checkNotNullExpressionValue(it, "toString(...)");
                }
            } else {
                it = String.valueOf(element);
            }

            return it;
        } catch (Throwable ignored) {
            return "null";
        }
    }
}
