/*
 * Visitor with eight visit overloads, one per value kind including a plain boolean, each returning
 * an Object.
 */
package unnamed;

public interface ValueVisitor {
    Object visit(ads_mobile_sdk.b91 value);

    Object visit(ads_mobile_sdk.hl2 value);

    Object visit(ads_mobile_sdk.qh2 value);

    Object visit(ads_mobile_sdk.t5 value);

    Object visit(ads_mobile_sdk.ug2 value);

    Object visit(ads_mobile_sdk.x01 value);

    Object visit(NodeValue value);

    Object visit(boolean z);
}
