/*
 * Stores the text of a parsed element into the handler's store under the sink's key. kind selects
 * which element type the node is read as.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class EventHandler implements ResultCallback6{

    public final int kind;
    public final ContextHolder handler;

    public EventHandler(ContextHolder handler,int kind) {
        this.kind = kind;
        this.handler = handler;
    }



    @Override
    public final void onResult(TreeNode node, Sink sink) {
        // Kind 0 reads the node as a NamedValueElement and any other kind as a TextValueElement. A
        // node of the wrong type throws ClassCastException, and null text stores nothing.
        switch (kind) {

            case 0:{

                String v=((NamedValueElement) node).text;
                if(v!=null) {
                    ((AppContextStore) handler.store).putValue(sink.key, v);
                }else{
                    handler.getClass();
                }
                break;
            }
            default: {
                String sValue = ((TextValueElement) node).text;
                if (sValue
                        != null) {
                    ((AppContextStore) handler.store).putValue(sink.key, sValue);
                } else {
                    handler.getClass();
                }
                break;
            }
        }
    }
}
