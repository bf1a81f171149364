/*
 * Contract of lookups, checks and conversions over list and repository model types, keyed mostly
 * by SearchListener, RepositoryBase, Marker4 and DetailModel. It declares no default methods, so
 * every implementer must supply each one. How the calls relate to one another is left to
 * implementations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface ListDataSource {
    ConfigurableBuilder describe(TypeProjection pageEntry);

    MarkerParameter getItemAt(Marker4 item, int index);

    List listItems(RepositoryBase repository);

    boolean isValid(TypeProjection row);

    ProjectionList getHeader(SearchListener listener);

    /**
     * sizeOf returns an int for the same ProjectionList type that getChildAt reads by index.
     */
    int sizeOf(ProjectionList list);

    TypeProjection getChildAt(ProjectionList list, int index);

    ConfigurableBuilder summarize(ArrayList items);

    boolean isSelectable(Marker4 item);

    boolean isActive(SearchListener listener);

    TypeProjection getSlot(SearchListener listener, int index);

    void refresh(RepositoryBase source);

    boolean accepts(MarkerParameter item, Marker4 anchor);

    DetailView createView(DetailModel sign);

    boolean isReady(DetailModel sign);

    boolean matches(ConfigurableBuilder other);

    boolean isPinnedItem(RepositoryBase source);

    void dismiss(SearchListener listener);

    DetailResult buildDetail(DetailModel model);

    ListenerAnchor getAnchor(SearchListener listener);

    boolean hasChildren(RepositoryBase parent);

    Collection collectChildren(Marker4 parent);

    List listChildren(Marker4 parent);

    boolean isVisibleItem(Marker4 parent);

    Set getKeys(SearchListener listener);

    /**
     * copyKey takes and returns a RepositoryBase, in the same type as the key passed to hasEntry.
     */
    RepositoryBase copyKey(RepositoryBase key);

    void attach(SearchListener listener, Marker4 owner);

    void clearRecord(SearchListener listener);

    AbstractTypeDescriptor getEntry(SearchListener listener);

    /**
     * Two lookups take an EntryKey: findEntry here and resolveEntry further down. Both return
     * AbstractTypeDescriptor.
     */
    AbstractTypeDescriptor findEntry(EntryKey id);

    ProjectionKind toView(MarkerParameter item);

    boolean isRemovable(Marker4 item);

    /**
     * loadEntry, fetchEntry and toEntry share one signature from RepositoryBase to
     * AbstractTypeDescriptor, so callers must choose between them by name. entryOf and getEntry
     * produce the same type from MarkerType and SearchListener.
     */
    AbstractTypeDescriptor loadEntry(RepositoryBase source);

    AbstractTypeDescriptor fetchEntry(RepositoryBase source);

    AbstractTypeDescriptor toEntry(RepositoryBase source);

    boolean isLocked(Marker4 item);

    boolean canRemove(SearchListener listener);

    TypeDescriptor getStatus(SearchListener listener);

    boolean isDirty(Marker4 item);

    DetailModel getDetail(SearchListener listener);

    boolean hasEntry(RepositoryBase key);

    ListenerRecord findRecord(SearchListener listener);

    boolean isPending(Marker4 item);

    ConfigurableBuilder getSummary(RepositoryBase source);

    boolean isSelectedItem(RepositoryBase source);

    /**
     * openEntry is the only entry lookup that also takes a boolean.
     */
    AbstractTypeDescriptor openEntry(SearchListener listener, boolean create);

    boolean isFocusable(Marker4 item);

    boolean isHidden(SearchListener listener);

    ConfigurableBuilder summaryOf(DetailModel model);

    TypeProjection getRow(RepositoryBase source, int index);

    TypeDescriptor getState(RepositoryBase source);

    ProjectionKind toConfig(TypeProjection row);

    boolean isEnabled(SearchListener listener);

    RepositoryBadge getBadge(RepositoryBase source);

    AbstractTypeDescriptor resolveEntry(EntryKey id);

    /**
     * Two pairwise checks: sameItem compares two Marker4 values, and sameRecord compares two
     * SearchListener values.
     */
    boolean sameItem(Marker4 a, Marker4 b);

    boolean isExpanded(DetailModel model);

    SearchListener normalize(SearchListener listener);

    TypeProjection wrap(ProjectionSource node);

    boolean isOpen(SearchListener listener);

    RepositoryRange getRange(RepositoryBase source);

    AbstractTypeDescriptor entryOf(MarkerType source);

    int indexOfItem(RepositoryBase source);

    int countItems(Marker4 item);

    boolean sameRecord(SearchListener a, SearchListener b);
}
