/*
 * Mutable holder of seven result strings whose overrides return the matching public field as is;
 * each starts null until assigned, so any getter may return null.
 */
package unnamed;

public final class SearchResultItem extends FrameworkHandle {
    public String action;
    public String badge;
    public String description;
    public String iconUrl;
    public String tag;
    public String title;
    public String subtitle;

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getBadge() {
        return badge;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final String getAction() {
        return action;
    }

    @Override
    public final String getIconUrl() {
        return iconUrl;
    }
}
