/*
 * Export file formats, each carrying the extension that toString returns; for example, ZIP prints
 * as ".zip".
 */
package unnamed;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String ext) {
        this.extension = ext;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
