/*
 * Function0 whose kind picks which value it produces from an AisoResultViewModel. Kind 0 builds a
 * Markdown renderer, kinds 1 and 2 return the owner itself, and kinds 3 to 7 return the owner's
 * context store, its three context caches or its chat context. Kind 8 returns the current LLM
 * code, and any other kind returns the image-record-disabled value. Each invoke reads the owner
 * afresh, so kind 0 builds a new renderer on every call.
 */
package unnamed;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderGetter implements Function0 {
   public final int kind;
   public final AisoResultViewModel owner;

   public ProviderGetter(AisoResultViewModel aisoResultViewModel, int i) {
      this.kind = i;
      this.owner = aisoResultViewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Each branch checks the owner for null only when invoked, so a null owner passes the
            // constructor and fails here.
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            // The renderer is given two ReferenceFieldLookup instances, the owner's pattern and
            // table plugin values, a FloatStateSetter and a kind-1 ProviderGetter. That getter
            // hands back this same owner.
            return MarkdownDefaults.createMarkdownRenderer(
                  new ReferenceFieldLookup(this.owner, 0),
                  new ReferenceFieldLookup(this.owner, 1),
                  true,
                  true,
                  (Pattern)this.owner.getMarkdownPattern().getValue(),
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  (io.noties.markwon.ext.tables.TablePlugin)this.owner.getHistoryStore().getValue(),
                  new FloatStateSetter(this.owner, 0),
                  0,
                  new ProviderGetter(this.owner, 1),
                  40928
               )
               .build();
         case 1:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner;
         case 2:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner;
         case 3:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner.getContextStore();
         case 4:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner.getContextCacheA();
         case 5:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner.getContextCacheB();
         case 6:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner.getContextCacheC();
         case 7:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner.getChatContext();
         case 8:
            // Only this branch needs the owner to be an AisoViewModel. Any other owner type throws
            // a ClassCastException here.
            AisoViewModel aisoViewModel = (AisoViewModel)this.owner;
            Intrinsics.checkNotNullParameter(aisoViewModel, "this$0");
            return aisoViewModel.currentLlmCode();
         default:
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            return this.owner.getImageRecordDisabled();
      }
   }
}
