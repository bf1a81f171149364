// Stand-in for the device maker's uikit HwAlphaSectionIndexer, which no registry serves: the letter sections of an
// alphabet-indexed list, over a platform SectionIndexer; its indexer tells whether a row starts its section.
package com.hihonor.uikit.hwrecyclerview.widget;

import android.widget.SectionIndexer;

public class HwAlphaSectionIndexer {
    private final Indexer indexer;

    public HwAlphaSectionIndexer(SectionIndexer sections) {
        this.indexer = new Indexer(sections);
    }

    public Indexer getIndexer() {
        return indexer;
    }

    public static class Indexer {
        private final SectionIndexer sections;

        Indexer(SectionIndexer sections) {
            this.sections = sections;
        }

        public boolean isFirstItemInSection(int position) {
            return sections.getPositionForSection(sections.getSectionForPosition(position)) == position;
        }
    }
}
