package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/**
 * Kept out of the build by hand (build-excludes.txt). Members of
 * VoiceControlImpl2, unchanged, whose decompiled body joined the voice-control client (kept there) with an ad
 * SDK's request-configuration builder (constructor variant 4, createOptions) and a markdown parser's
 * extension registry (variant 6, applyExtensions, addEntry). No file creates variants 4 or 6 or
 * calls these members; their bodies need the ad SDK's tag and rating enums and the parser's extension
 * classes, which no file holds. The two constructor cases are kept below as they stood in
 * VoiceControlImpl2(int variant)'s switch.
 */
final class VoiceControlImpl2LibraryCopies {
   public Object proxy;
   public Object listener;
   public Object listenerStub;
   public Object callback;
   public Object binderCallback;

   VoiceControlImpl2LibraryCopies(int variant) {
      switch (variant) {
         case 4:
            this.proxy = ChildDirectedTreatmentTag.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
            this.listener = UnderAgeOfConsentTag.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
            this.listenerStub = MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED;
            this.callback = CollectionsKt.arrayListOf(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"});
            this.binderCallback = AdPersonalizationState.DEFAULT;
            break;
         case 6:
            this.proxy = new ArrayList();
            this.listener = new ArrayList();
            this.listenerStub = new ArrayList();
            this.callback = ParserDefaults.INITIAL;
            break;
      }
   }

   /**
    * The fields are cast to the types set by the variant 4 constructor. On an instance built any
    * other way these casts throw ClassCastException.
    */
   public final AllowListChecker createOptions() {
      return new AllowListChecker((ChildDirectedTreatmentTag)this.proxy, (UnderAgeOfConsentTag)this.listener, (MaxAdContentRating)this.listenerStub, (ArrayList)this.callback, (AdPersonalizationState)this.binderCallback);
   }

   /**
    * This treats listener and proxy as lists, so it only works on an instance built with variant
    * 6.
    */
   public final void applyExtensions(Set extensions) {
      if (extensions == null) {
         throw new NullPointerException("extensions must not be null");
      }

      // Extensions that are not PersonalTtsListener are skipped silently.
      for (MarkupExtension extension : (Set<MarkupExtension>)extensions) {
         if (extension instanceof PersonalTtsListener) {
            // Kind 0 adds a component to the listener list. Every other kind adds an
            // ExtensionEntry(2) to the proxy list through addEntry.
            switch (((ParserExtensionImpl)(PersonalTtsListener)extension).kind) {
               case 0:
                  ExtensionComponent component = new ExtensionComponent();
                  ((List)this.listener).add(component);
                  continue;
               default:
                  this.addEntry(new ExtensionEntry(2));
                  continue;
            }
         }
      }
   }

   public final void addEntry(ExtensionEntry entry) {
      ((List)this.proxy).add(entry);
   }

}
