/*
 * Adapts the Android Topics API to TopicsDataSource. The constructor picks how to obtain the
 * TopicsManager and hands it to the superclass, and buildRequest turns the request model into a
 * platform GetTopicsRequest. mode is stored only after super returns, so the manager factory takes
 * it as a parameter.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequestAdapter extends TopicsDataSource {

   public final int mode;

   public TopicsRequestAdapter(Context context, int mode) {
      // createManager has to be static because it runs inside the super call, before any field of
      // this object is set.
      super(createManager(context, mode));
      this.mode = mode;
   }

   // Mode 1 obtains the manager through getSystemService, every other mode through TopicsManager.get
   private static TopicsManager createManager(Context context, int mode) {

      // The null checks throw if the platform returns no manager, so null never reaches the
      // superclass.
      if (mode == 1) {
         Intrinsics.checkNotNullParameter(context, "context");
         Object systemService = context.getSystemService(TopicsManager.class);
         Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026opicsManager::class.java)");
         return (TopicsManager) systemService;
      } else {
         Intrinsics.checkNotNullParameter(context, "context");
         TopicsManager manager = TopicsManager.get(context);
         Intrinsics.checkNotNullExpressionValue(manager, "get(context)");
         return manager;
      }
   }

   @Override
   public final GetTopicsRequest buildRequest(GetTopicsRequest2 request) {
      GetTopicsRequest parent;

      // Every mode produces the same request, copying adsSdkName and shouldRecordObservation into
      // the builder. mode only changes how the manager was obtained.
      switch(this.mode) {
         default:
            Intrinsics.checkNotNullParameter(request, "request");
            GetTopicsRequest built = (new GetTopicsRequest.Builder()).setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
            Intrinsics.checkNotNullExpressionValue(built, "Builder()\n            .s\u2026ion)\n            .build()");
            return built;
         case 0:
            Intrinsics.checkNotNullParameter(request, "request");
            parent = (new GetTopicsRequest.Builder()).setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
            Intrinsics.checkNotNullExpressionValue(parent, "Builder()\n            .s\u2026ion)\n            .build()");
            return parent;
      }
   }
}
