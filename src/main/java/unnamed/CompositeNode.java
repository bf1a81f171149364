package unnamed;

import java.util.ArrayList;

/**
 * 复合节点基类
 */
public abstract class CompositeNode extends LayoutWidget {
    public ArrayList children;

    public abstract void setupChildren();

    @Override
    public void reset() {
        // Children are dropped before the base reset, and setupChildren must refill them before
        // the next bindData.
        children.clear();
        super.reset();
    }

    @Override
    public final void bindData(DownloadInfoDao downloadInfoDao) {
        super.bindData(downloadInfoDao);
        // Binds this node first, then each child in list order with the same data.
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((LayoutWidget) children.get(i)).bindData(downloadInfoDao);
        }
    }
}
