/*
 * Receives one IPC response from the HOS service and routes it to the consumer held in target,
 * choosing the branch by the kind fixed at construction. Kinds 0 and 2 parse the JSON payload into
 * operation or group resources for a loader builder's listener, and map service failure codes to
 * SDK codes. Kind 1 resumes a coroutine with the response code. Kind 3 and every other kind hand
 * the raw payload or raw code to a booth-config or common-resource listener. A null response is
 * reported as 40026 on the listener paths and as 259 on the coroutine path.
 */
package unnamed;

import com.hihonor.hos.api.global.BoothConfigListener;
import com.hihonor.hos.api.global.RecommendResListener;
import com.hihonor.hos.api.operation.GroupResourceLoader;
import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.ResourceLoader;
import com.hihonor.hos.api.operation.model.GroupResourceModel;
import com.hihonor.hos.api.operation.model.RemoteResponse;
import com.hihonor.hos.api.operation.model.ResourceGroupListModel;
import com.hihonor.hos.utils.AppLogger;
import com.hihonor.hos.utils.HosJsonUtils;
import com.hihonor.hos.utils.HosLog;
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback;
import com.hihonor.hos_sdk_base.ipc.model.HosResponse;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GenericResponseCallback extends HosResponseCallback {
  /**
   * Must match the runtime type of target, because each branch casts it without checking: 0
   * ResourceLoaderBuilderHolder, 1 Continuation, 2 GroupLoadRequest, 3 BoothConfigListener, and
   * anything else RecommendResListener.
   */
  public final int kind;

  public GenericResponseCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * A mismatch between this object and kind shows up as a ClassCastException inside onResponse.
   */
  public final Object target;

  @Override
  public final void onResponse(HosResponse response) {
    // Acts as a flag. It stays Unit unless a branch sets it to null, and a null value later
    // triggers a fallback failure code.
    Unit result = Unit.INSTANCE;
    switch (this.kind) {
      case 0:
          HosLog.info("ResourceLoader->loadResource->"
                  + "LoadRemoteBoothCallBack->code:" + (response == null ? null : Integer.valueOf(response.getCode()))
                  + ",message:" + (response == null ? null : response.getMessage())
                  + ",data is "
                  + (response == null || response.getData() == null ? "empty" : "not empty"));
        final ResourceLoaderBuilderHolder request = (ResourceLoaderBuilderHolder) target;
        ResourceLoader.Builder builder = request.builder;
          // Boolean.TRUE.equals treats a null isSuccess as failure instead of throwing on
          // unboxing.
          if (response != null && Boolean.TRUE.equals(response.isSuccess())) {
            HosLog.info("ResourceLoader->analysisDataToCallback result is success");
            String data = response.getData();
            if (data != null) {
              try {
                HosJsonUtils utils = HosJsonUtils.INSTANCE;
                RemoteResponse remoteResponse =
                        utils.doJsonToObj(data);
                // A null parsed response leaves this list null, and it is still passed on to
                // response2Resources.
                List<ResourceGroupListModel> spaceResourceGroupList = null;
                if (remoteResponse != null) {
                  spaceResourceGroupList = remoteResponse.getSpaceResourceGroupList();
                }
                final List<OperationResource> resourceList =
                        utils.response2Resources(spaceResourceGroupList);
                builder.getResourceLoadedListener().onResourceLoaded(resourceList);
              } catch (Exception error) {
                // Catches any exception from parsing, from conversion or from the listener's own
                // onResourceLoaded, and reports it as 40028. A listener that throws while loading
                // therefore also receives onResourceFailed.
                AppLogger.Companion.exception(error, "log_hos_sdk->toDoActionSafely->%s->", "LoadRemoteBoothCallBack");
                builder.getResourceLoadedListener().onResourceFailed(40028);
              }
            } else {
              // Success with no payload sets result to null, so the check below reports 1024.
              // After a successful parse, result is still Unit and that check does not fire.
              result = null;
            }
            if (result == null) {
              builder.getResourceLoadedListener().onResourceFailed(1024);
            }
          } else {
          // A non-null failed response is reported once, with its mapped code. Result stays Unit,
          // so the 40026 check below does not fire for it.
          if (response != null) {
            int code = response.getCode();
            HosLog.info("ResourceLoader->analysisDataToCallback result is fail");
            // map the service result code to an SDK error code
            int errCode;
            // For example, 6006 becomes 258 and 1002 becomes 274. Any code not listed, such as
            // 500, passes through unchanged.
            switch (code) {
              case 6003:
                errCode = 257;
                break;
              case 6006:
                errCode = 258;
                break;
              case 1001:
                errCode = 273;
                break;
              case 1002:
                errCode = 274;
                break;
              case 1003:
                errCode = 275;
                break;
              default:
                errCode = code;
                break;
            }
            HosLog.info("ErrCodeMapper->resultCode2ErrCode->resultCode:%s,errCode:%s", code, errCode);
            builder.getResourceLoadedListener().onResourceFailed(errCode);
            } else {
              // Only a null response reaches here, and the listener then gets 40026.
              result = null;
            }
            if (result == null) {
              builder.getResourceLoadedListener().onResourceFailed(40026);
            }
          }
          HosLog.debug("ResourceLoader->loadResource->LoadRemoteBoothCallBack->complete");
          return;
      case 1:
        // With no response the coroutine still resumes, using 259 in place of a service code, so
        // the caller is never left suspended.
        Object code = response != null ? response.getCode() : 259;
        Continuation continuation = (Continuation) target;
        // The boxed code goes straight to resumeWith, so the suspended caller resumes with that
        // Integer as its value.
        continuation.resumeWith(code);
        return;
      case 2:
          HosLog.info("GroupResourceLoader->loadResource->"
                  + "LoadRemoteBoothCallBack->code:" + (response == null ? null : Integer.valueOf(response.getCode()))
                  + ",message:" + (response == null ? null : response.getMessage())
                  + ",data is "
                  + (response == null || response.getData() == null ? "empty" : "not empty"));
        // Mirrors kind 0 step for step, but converts into GroupResourceModel lists. The error
        // mapping and the fallback codes 1024, 40026 and 40028 are the same.
        final GroupLoadRequest groupRequest = (GroupLoadRequest) target;
        GroupResourceLoader.Builder groupBuilder = groupRequest.builder;
          if (response != null && Boolean.TRUE.equals(response.isSuccess())) {
            HosLog.info("GroupResourceLoader->analysisDataToCallback result is success");
            String data = response.getData();
            if (data != null) {
              try {
                HosJsonUtils utils = HosJsonUtils.INSTANCE;
                RemoteResponse remoteResponse =
                        utils.doJsonToObj(data);
                List<ResourceGroupListModel> spaceResourceGroupList = null;
                if (remoteResponse != null) {
                  spaceResourceGroupList = remoteResponse.getSpaceResourceGroupList();
                }
                final List<GroupResourceModel> resourceList =
                        utils.response2GroupResources(spaceResourceGroupList);
                groupBuilder.getResourceLoadedListener().onResourceLoaded(resourceList);
              } catch (Exception error) {
                AppLogger.Companion.exception(error, "log_hos_sdk->toDoActionSafely->%s->", "LoadRemoteBoothCallBack");
                groupBuilder.getResourceLoadedListener().onResourceFailed(40028);
              }
            } else {
              result = null;
            }
            if (result == null) {
              groupBuilder.getResourceLoadedListener().onResourceFailed(1024);
            }
          } else {
          if (response != null) {
            int resultCode = response.getCode();
            HosLog.info("GroupResourceLoader->analysisDataToCallback result is fail");
            // map the service result code to an SDK error code
            int errCode;
            switch (resultCode) {
              case 6003:
                errCode = 257;
                break;
              case 6006:
                errCode = 258;
                break;
              case 1001:
                errCode = 273;
                break;
              case 1002:
                errCode = 274;
                break;
              case 1003:
                errCode = 275;
                break;
              default:
                errCode = resultCode;
                break;
            }
            HosLog.info("ErrCodeMapper->resultCode2ErrCode->resultCode:%s,errCode:%s", resultCode, errCode);
            groupBuilder.getResourceLoadedListener().onResourceFailed(errCode);
            } else {
              result = null;
            }
            if (result == null) {
              groupBuilder.getResourceLoadedListener().onResourceFailed(40026);
            }
          }
          HosLog.debug("GroupResourceLoader->loadResource->LoadRemoteBoothCallBack->complete");
          return;
      case 3:
        // Unlike the loader paths, this debug line logs the full payload.
        HosLog.debug("HosGlobal->getBoothConfig->LoadRemoteBoothCallBack->code:%s,message:%s,data:%s", (response == null ? null : Integer.valueOf(response.getCode())), (response == null ? null : response.getMessage()), (response == null ? null : response.getData()));
        final BoothConfigListener boothListener = (BoothConfigListener) target;
        if (response == null) {
          boothListener.onBothConfigFailed(40026);
        } else {
          Boolean success = response.isSuccess();
          // A null isSuccess throws here, from the Kotlin null check, before any listener is
          // called.
          Intrinsics.checkNotNullExpressionValue(success, "response.isSuccess");
          if (success) {
            String data = response.getData();
            // Missing data is delivered as an empty string, so the listener cannot tell a missing
            // payload from an empty one.
            boothListener.onBoothConfigLoaded(data == null ? "" : data);
          } else {
            // Passes the raw service code; the mapping used by kinds 0 and 2 is not applied here.
            boothListener.onBothConfigFailed(response.getCode());
          }
        }
        return;
      // Reached for kind 4 and above and for negative kinds. Handling matches kind 3, but goes to
      // the common-resource listener.
      default:
        HosLog.debug("HosGlobal->getCommonResources->LoadRemoteCommonResourceCallBack->code:%s,message:%s,data:%s", (response == null ? null : Integer.valueOf(response.getCode())), (response == null ? null : response.getMessage()), (response == null ? null : response.getData()));
        final RecommendResListener resListener = (RecommendResListener) target;
        if (response == null) {
          resListener.onCommonResFailed(40026);
        } else {
          Boolean success2 = response.isSuccess();
          Intrinsics.checkNotNullExpressionValue(success2, "response.isSuccess");
          if (success2) {
            String data = response.getData();
            resListener.onCommonResLoaded(data == null ? "" : data);
          } else {
            resListener.onCommonResFailed(response.getCode());
          }
        }
        return;
    }
  }

}
