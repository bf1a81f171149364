package com.hihonor.smartsearch.dev.response;

import com.hihonor.smartsearch.dev.util.TextUtils;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Detail reason for the hit.
 */
public class Explanation implements JsonSerializable {

    private static final long serialVersionUID = 0L;

    private final String description;

    private final List<Explanation> details;

    /**
     * Cache of field name to hit words for the whole subtree; null means not yet built or
     * invalidated by a structure change.
     */
    private Map<String, Set<String>> fieldHitFlatten;

    private Map<String, List<TermInfo>> fieldHitTermFlatten;

    private Set<String> fromQueries;

    private final boolean match;

    private final String name;

    private final int position;

    /**
     * Created lazily by the sort-position accessors, so it stays null until one of them is called.
     */
    private Map<String, List<Integer>> sortHitPosition;

    private final TermInfo term;

    private final String type;

    private Number value;

    public Explanation(boolean match, int position, String type, String name, Number value, TermInfo term,
        String description, Collection<Explanation> details) {
        this.position = position;
        this.match = match;
        // A null name becomes "", so name comparisons and endsWith checks in the recursive
        // builders never see null.
        this.name = name == null ? "" : name;
        // Value and description must not be null; a null value would fail later in addDetail when
        // it adds child scores.
        this.value = Objects.requireNonNull(value);
        this.term = term;
        this.type = type;
        this.description = Objects.requireNonNull(description);
        // The children are copied into a new list, so later changes to the caller's collection do
        // not affect this node and addDetail can append.
        this.details = new ArrayList<>(details);
    }

    /**
     * Constructs a match explanation as a child node.
     *
     * @param position node position, starting from 0
     * @param name node name
     * @param term the term information of the query condition in the search word
     * @param description the description of the node
     * @param value the score
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation hitMatch(int position, String name, TermInfo term, String description, Number value,
        Collection<Explanation> details) {
        return new Explanation(true, position, ExplanationType.HIT, name, value, term, description,
            details);
    }

    /**
     * Constructs a match explanation.
     *
     * @param position node position, starting from 0
     * @param value the score
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation match(int position, Number value, String description, Collection<Explanation> details) {
        return new Explanation(true, position, ExplanationType.BOOLEAN, null, value, null, description, details);
    }

    /**
     * Constructs a match explanation as a child node.
     *
     * @param position node position, starting from 0
     * @param name node name
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation nestedHitMatch(int position, String name, String description,
        Collection<Explanation> details) {
        return new Explanation(true, position, ExplanationType.NESTED_HIT, name, 0.0f, null, description,
            details);
    }

    /**
     * Constructs an unmatched explanation.
     *
     * @param position node position, starting from 0
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation noMatch(int position, String description, Collection<Explanation> details) {
        return new Explanation(false, position, ExplanationType.SCORE, null, 0.0f, null, description, details);
    }

    /**
     * Constructs a match explanation as a child node.
     *
     * @param position node position, starting from 0
     * @param name node name
     * @param value the score
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation scoreMatch(int position, String name, Number value, String description,
        Collection<Explanation> details) {
        return new Explanation(true, position, ExplanationType.SCORE, name, value, null, description, details);
    }

    /**
     * Constructs a match explanation.
     *
     * @param position node position, starting from 0
     * @param name node name
     * @param term the term information of the query condition in the search word
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation hitMatch(int position, String name, TermInfo term, String description,
        Explanation... details) {
        // This varargs overload always scores 0.0f, unlike the collection overload, which takes a
        // value.
        return new Explanation(true, position, ExplanationType.HIT, name, /*score*/ 0.0f, term, description,
            Arrays.asList(details));
    }

    /**
     * Constructs a match explanation.
     *
     * @param position node position, starting from 0
     * @param value the score
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation match(int position, Number value, String description, Explanation... details) {
        return new Explanation(true, position, ExplanationType.BOOLEAN, null, value, null, description,
            Arrays.asList(details));
    }

    /**
     * Constructs a match explanation as a child node.
     *
     * @param position node position, starting from 0
     * @param name node name
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation nestedHitMatch(int position, String name, String description,
        Explanation... details) {
        return new Explanation(true, position, ExplanationType.NESTED_HIT, name, 0.0f, null, description,
            Arrays.asList(details));
    }

    /**
     * Constructs an unmatched explanation.
     *
     * @param position node position, starting from 0
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation noMatch(int position, String description, Explanation... details) {
        return new Explanation(false, position, ExplanationType.SCORE, null, 0.0f, null, description,
            Arrays.asList(details));
    }

    /**
     * Constructs a match explanation as a child node.
     *
     * @param position node position, starting from 0
     * @param name node name
     * @param value the score
     * @param description the description of the node
     * @param details the child node
     * @return new Explanation instance
     */
    public static Explanation scoreMatch(int position, String name, Number value, String description,
        Explanation... details) {
        return new Explanation(true, position, ExplanationType.SCORE, name, value, null, description,
            Arrays.asList(details));
    }

    /**
     * Builds the field hit cache before serialization, so the map is written out with the node.
     */
    private Object writeReplace() throws ObjectStreamException {
        getFieldHitFlatten();
        return this;
    }

    /**
     * Add child node.
     *
     * @param child the child node
     */
    public synchronized void addDetail(Explanation child) {
        Objects.requireNonNull(child);
        // The parent score grows by the child score, computed as float; for example 1.5 plus 0.25
        // gives 1.75, and any other Number type becomes a Float.
        value = value.floatValue() + child.value.floatValue();
        details.add(child);
        // The cached maps of this node no longer cover the new child. Only this node's caches are
        // cleared, so ancestors keep stale caches until their own clearFlattenInfo is called.
        clearFlattenInfo();
        // Dropping the set lets getFromQueries rebuild it to include the new child. Any set
        // supplied earlier by fromQuery on this node is lost too.
        fromQueries = null;
    }

    /**
     * After the structure changes, clear the derived information of child node field_hit_flatten.
     */
    public synchronized void clearFlattenInfo() {
        fieldHitFlatten = null;
        fieldHitTermFlatten = null;
    }

    /**
     * If there is a query condition, fill in the corresponding basic query condition.
     *
     * @param query the query
     * @return this instance
     */
    public synchronized Explanation fromQuery(Set<String> query) {
        // A null query is ignored and the node is left unchanged.
        if (query == null) {
            return this;
        }
        // The queries are merged with any already present instead of replacing them.
        if (fromQueries == null) {
            fromQueries = new HashSet<>();
        }
        fromQueries.addAll(query);
        return this;
    }

    /**
     * Returns a description of the node.
     *
     * @return a description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns a child node.
     *
     * @return a child node
     */
    public List<Explanation> getDetails() {
        // Returns the live list, so changes made through it skip the score update and cache
        // clearing done in addDetail.
        return details;
    }

    /**
     * Return the matched search word mapping to the field.
     *
     * @param field the name of field
     * @return the hit word
     */
    public List<String> getFieldHit(String field) {
        Set<String> hits = getFieldHitFlatten().get(field);
        if (hits != null) {
            return new ArrayList<>(hits);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Iterate through the entire search path and record all hit fields, and map them to a collection of hit words.
     *
     * @return mapping to the matched search word
     */
    public synchronized Map<String, Set<String>> getFieldHitFlatten() {
        if (fieldHitFlatten == null) {
            fieldHitFlatten = new HashMap<>();
            recursiveBuildFieldHit(fieldHitFlatten);
        }
        return fieldHitFlatten;
    }

    /**
     * Iterate through the search word mapped by field in the entire search path, which can be used to cover the logic
     * of separate scoring.
     *
     * @return mapping to the matched search term information for the comparison query
     */
    public synchronized Map<String, List<TermInfo>> getFieldHitTermFlatten() {
        if (fieldHitTermFlatten == null) {
            fieldHitTermFlatten = new HashMap<>();
            recursiveBuildFieldHitTerm(fieldHitTermFlatten);
        }
        return fieldHitTermFlatten;
    }

    /**
     * Return the first hit position of the field.
     *
     * @param field the name of field
     * @return the position of hit
     */
    public int getFirstHitPosition(String field) {
        List<Explanation> hits = getNestedHitExplanation(field);
        if (hits.isEmpty()) {
            return -1;
        } else {
            // The smallest position among the nested hit nodes; for positions 3, 1 and 5 this
            // gives 1. When nothing matches the result is -1.
            return hits.stream().mapToInt(explanation -> explanation.position).min().getAsInt();
        }
    }

    /**
     * Gets the query condition information that has been matched.
     *
     * @return the query condition
     */
    public synchronized Set<String> getFromQueries() {
        // Built once by merging this node's and every descendant's fromQueries. Once built, the
        // set replaces this node's own set, so later fromQuery calls add to the merged result.
        if (fromQueries == null) {
            fromQueries = new HashSet<>();
            recursiveFromQueries(fromQueries);
        }
        return fromQueries;
    }

    /**
     * Returns all hit terms for multi fields.
     *
     * @param field the name of field
     * @return hit terms
     */
    public List<String> getMultiFieldHit(String field) {
        // Hits from the base field and its _phonetic, _phoneticFirstLetter, _synonym, _standard
        // and related variants are merged; the set removes words found under more than one
        // variant.
        Set<String> allHit = new HashSet<>();
        Set<String> originHit = getFieldHitFlatten().get(field);

        Set<String> synonymHit = getFieldHitFlatten().get(field + "_synonym");

        if (originHit != null) {
            allHit.addAll(originHit);
        }

        Set<String> phoneticHit = getFieldHitFlatten().get(field + "_phonetic");
        if (phoneticHit != null) {
            allHit.addAll(phoneticHit);
        }

        Set<String> firstLetterPhoneticHit = getFieldHitFlatten().get(field + "_phoneticFirstLetter");
        if (firstLetterPhoneticHit != null) {
            allHit.addAll(firstLetterPhoneticHit);
        }

        if (synonymHit != null) {
            allHit.addAll(synonymHit);
        }

        Set<String> standardHit = getFieldHitFlatten().get(field + "_standard");
        if (standardHit != null) {
            allHit.addAll(standardHit);
        }

        Set<String> standardPhoneticHit = getFieldHitFlatten()
            .get(field + "_standard_phonetic");
        if (standardPhoneticHit != null) {
            allHit.addAll(standardPhoneticHit);
        }

        Set<String> standardPhoneticFirstLetter = getFieldHitFlatten()
            .get(field + "_standard_phoneticFirstLetter");
        if (standardPhoneticFirstLetter != null) {
            allHit.addAll(standardPhoneticFirstLetter);
        }

        return new ArrayList<>(allHit);
    }

    /**
     * Returns a name.
     *
     * @return a name
     */
    public String getName() {
        return name;
    }

    /**
     * Return the Nested hit details of field.
     *
     * @param field the name of field
     * @return the details of field
     */
    public List<Explanation> getNestedHitExplanation(String field) {
        if (TextUtils.isEmpty(field)) {
            // An empty field path gives the direct children, which is the same live list as
            // getDetails.
            return details;
        }
        // Walks a dotted path one level at a time. For "a.b" it first keeps the children of the
        // NESTED_HIT nodes named "a", then, among those, of the ones named "a.b". Node names hold
        // the full path prefix, not just the last segment.
        String[] fieldPath = field.split("\\.");
        List<Explanation> nestedHitExplanation = new ArrayList<>();
        nestedHitExplanation.add(this);
        String fieldSearch = "";
        for (String path : fieldPath) {
            if (fieldSearch.equals("")) {
                fieldSearch = path;
            } else {
                fieldSearch = fieldSearch + "." + path;
            }

            List<Explanation> searchHitExplanation = new ArrayList<>();
            for (Explanation nestedHit : nestedHitExplanation) {
                for (Explanation explanation : nestedHit.details) {
                    if (explanation.name.equals(fieldSearch) && explanation.getType().equals(ExplanationType.NESTED_HIT)) {
                        searchHitExplanation.addAll(explanation.details); // Find the detailed interpretation of the corresponding field hit
                    }
                }
            }
            nestedHitExplanation = searchHitExplanation;
        }
        return nestedHitExplanation;
    }

    /**
     * Returns a position.
     *
     * @return a position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Gets the position where the sorted field hits.
     *
     * @return the position where the term hits
     */
    public Map<String, List<Integer>> getSortHitPosition() {
        return sortHitPosition;
    }

    /**
     * Gets the position where the sorted field hits.
     *
     * @param field field name
     * @return the position where the term hits
     */
    public List<Integer> getSortHitPositions(String field) {
        // The map and the list are created on demand, so the returned list is live and can be
        // added to directly.
        if (sortHitPosition == null) {
            sortHitPosition = new HashMap<>();
        }

        return sortHitPosition.computeIfAbsent(field, key -> new ArrayList<>());
    }

    /**
     * Returns a term information of the query condition in the search word.
     *
     * @return the term information of the query condition in the search word
     */
    public TermInfo getTerm() {
        return term;
    }

    /**
     * Returns a type.
     *
     * @return a type
     */
    public String getType() {
        return type;
    }

    /**
     * Returns a value.
     *
     * @return the score
     */
    public Number getValue() {
        return value;
    }

    /**
     * Whether to hit the corresponding field.
     *
     * @param field the field to determine
     * @return whether the corresponding field has been hit
     */
    public boolean isHitField(String field) {
        return getFieldHitFlatten().containsKey(field);
    }

    /**
     * Determine whether the full text phonetic synonym synthesis field is hit.
     *
     * @param field To determine the original field
     * @return Whether the full text phonetic synonym synthesis field is hit
     */
    public boolean isHitMultiField(String field) {
        // Uses the same suffix variants as getMultiFieldHit.
        return getFieldHitFlatten().containsKey(field)
            || getFieldHitFlatten().containsKey(field + "_phonetic")
            || getFieldHitFlatten().containsKey(field + "_phoneticFirstLetter")
            || getFieldHitFlatten().containsKey(field + "_synonym")
            || getFieldHitFlatten().containsKey(field + "_standard")
            || getFieldHitFlatten().containsKey(field + "_standard_phonetic")
            || getFieldHitFlatten().containsKey(
                field + "_standard_phoneticFirstLetter");
    }

    /**
     * Returns a match.
     *
     * @return Whether to match
     */
    public boolean isMatch() {
        return match;
    }

    /**
     * Adds the hits of this subtree into the given map. Only HIT nodes with a non-empty term
     * contribute words; VECTOR_HIT nodes add their score as text.
     */
    public synchronized void recursiveBuildFieldHit(Map<String, Set<String>> fieldHitFlatten) {
        if (type.equals(ExplanationType.HIT)) {
            if (term != null && !TextUtils.isEmpty(term.getTerm())) {
                Set<String> fieldHits = fieldHitFlatten.computeIfAbsent(name, key -> new HashSet<>());
                String processedText = term.getTerm();
                // Wildcard markers are removed, so "ab*" is recorded as "ab".
                if (term.getTermType() != null && term.getTermType().equals("WildcardQuery")) {
                    processedText = processedText.replaceAll("\\*", "");
                }

                fieldHits.add(processedText);
                // A hit on a _standard field also counts for the field without that suffix
                if (name.endsWith("_standard")) {
                    String originField = name.substring(0, name.length() - "_standard".length());
                    Set<String> originFieldHits = fieldHitFlatten.computeIfAbsent(
                        originField, key -> new HashSet<>());
                    originFieldHits.add(processedText);
                }
            }
        }
        if (type.equals(ExplanationType.VECTOR_HIT)) {
            Set<String> fieldHits = fieldHitFlatten.computeIfAbsent(name, key -> new HashSet<>());
            fieldHits.add(String.valueOf(value));
        }
        for (Explanation child : details) {
            child.recursiveBuildFieldHit(fieldHitFlatten);
        }
    }

    /**
     * Like recursiveBuildFieldHit, but records whole TermInfo objects in a list, so duplicates are
     * kept. VECTOR_HIT nodes may add a null term.
     */
    public synchronized void recursiveBuildFieldHitTerm(Map<String, List<TermInfo>> fieldHitFlatten) {
        if (type.equals(ExplanationType.HIT)) {
            if (term != null && !TextUtils.isEmpty(term.getTerm())) {
                List<TermInfo> fieldHits = fieldHitFlatten.computeIfAbsent(name, key -> new ArrayList<>());
                fieldHits.add(term);
                if (name.endsWith("_standard")) {
                    // A hit on a _standard field also counts for the field without that suffix
                    String originField = name.substring(0, name.length() - "_standard".length());
                    List<TermInfo> originFieldHits = fieldHitFlatten.computeIfAbsent(originField,
                        key -> new ArrayList<>());
                    originFieldHits.add(term);
                }
            }
        }
        if (type.equals(ExplanationType.VECTOR_HIT)) {
            List<TermInfo> fieldHits = fieldHitFlatten.computeIfAbsent(name, key -> new ArrayList<>());
            fieldHits.add(term);
        }
        for (Explanation child : details) {
            child.recursiveBuildFieldHitTerm(fieldHitFlatten);
        }
    }

    public synchronized void recursiveFromQueries(Set<String> queries) {
        if (fromQueries != null) {
            queries.addAll(fromQueries);
        }
        for (Explanation child : details) {
            child.recursiveFromQueries(queries);
        }
    }

    /**
     * If there is a query condition, fill in the corresponding basic query condition.
     *
     * @param fromQueries the from queries
     */
    public synchronized void setFromQueries(Set<String> fromQueries) {
        // Replaces the set, including the merged cache kept by getFromQueries; null lets
        // getFromQueries rebuild it from the subtree.
        this.fromQueries = fromQueries;
    }

    /**
     * Set the position where the sorted field hits.
     *
     * @param field sort field name
     * @param position the position where the term hits
     */
    public void setSortHitPositions(String field, List<Integer> position) {
        if (sortHitPosition == null) {
            sortHitPosition = new HashMap<>();
        }
        // Replaces any list already stored for the field.
        sortHitPosition.put(field, position);
    }

    /**
     * Explanation type
     *
     */
    public interface ExplanationType {

        /**
         * The boolean type
         */
        String BOOLEAN = "boolean";

        /**
         * The hit type
         */
        String HIT = "hit";

        /**
         * The nested hit type
         */
        String NESTED_HIT = "nested_hit";

        /**
         * The score type
         */
        String SCORE = "score";

        /**
         * The vector hit type
         */
        String VECTOR_HIT = "vector_hit";

        /**
         * The RRF score type
         */
        String RRF_HIT = "rrf_hit";
    }

}
