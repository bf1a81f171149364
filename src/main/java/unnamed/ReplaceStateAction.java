package unnamed;

public final class ReplaceStateAction extends RenderVisitor {
    public final MergingFactory state;

    @Override // unnamed.RenderVisitor
    public final void visitLink(VoiceControlImpl2 voiceControlImpl2) {
        MergingFactory mergingFactory = this.state;
        // Gives the target a new MergingFactory copying the three fields, so later changes to the
        // target's instance do not reach state.
        voiceControlImpl2.binderCallback = new MergingFactory(mergingFactory.enabled, mergingFactory.primary, mergingFactory.secondary);
    }

    public ReplaceStateAction(MergingFactory mergingFactory) {
        this.state = mergingFactory;
    }
}
