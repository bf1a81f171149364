/*
 * Turns resource group lists from a remote response into OperationResource objects, either
 * flattened into one list or kept grouped with each group's metadata. Each path calls
 * ResourceFilterHelper.initFilterCondition once per call before filtering. It then passes every
 * group through setDataByGroupResource, which keeps each resource or reports a failed exposure for
 * it. doJsonToObj parses a raw JSON string into a RemoteResponse via the Moshi extension.
 */
package com.hihonor.hos.utils

import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.model.GroupResourceModel
import com.hihonor.hos.api.operation.model.RemoteResponse
import com.hihonor.hos.api.operation.model.ResourceGroupListModel
import com.hihonor.hos.core.operation.resource.OperationResourceImpl
import unnamed.ResourceFilterHelper

internal object HosJsonUtils {
    private const val TAG = "HosJsonUtils"
    private val filterHelper: ResourceFilterHelper by lazy { ResourceFilterHelper }

    fun response2Resources(
        resourceGroupList: List<ResourceGroupListModel>?
    ): List<OperationResource> {
        HosLog.d("$TAG->result2Resources->start->resourceGroupList size:%s", resourceGroupList?.size)
        // Null or empty input gives an empty list without touching the filter; otherwise every
        // group's surviving resources are appended, in group order, into one list.
        val resourceList = if (resourceGroupList == null || resourceGroupList.isEmpty()) {
            ArrayList()
        } else {
            ArrayList<OperationResource>().apply {
                filterHelper.initFilterCondition()
                resourceGroupList.forEach {
                    setDataByGroupResource(
                        list = this,
                        model = it
                    )
                }
            }.toList()
        }
        HosLog.i("$TAG->response2Resources->resultSize:%s", resourceList.size)
        return resourceList
    }

    /**
     * Each resource model is serialized to JSON and rebuilt as an OperationResourceImpl. A
     * resource the filter rejects is not added and instead triggers HosHAUtils.doExposureHAFail. A
     * group whose resources are null adds nothing.
     */
    private fun setDataByGroupResource(
        list: ArrayList<OperationResource>,
        model: ResourceGroupListModel
    ) {
        val resources = model.resources
        if (resources != null) {
            for (operation in resources) {
                val operationResourceImpl = OperationResourceImpl(operation.toJson())
                HosLog.i("HosJsonUtils->setDataByGroupResource->operation:%s", operationResourceImpl)
                if (filterHelper.isFilterByResource(operationResourceImpl)) {
                    HosHAUtils.doExposureHAFail(operationResourceImpl)
                } else {
                    list.add(operationResourceImpl)
                }
            }
        }
    }

    fun response2GroupResources(
        resourceGroupList: List<ResourceGroupListModel>?
    ): List<GroupResourceModel> {
        HosLog.d("$TAG->response2GroupResources->start->resourceGroupList size:%s", resourceGroupList?.size)
        val resultList = ArrayList<GroupResourceModel>()
        // The filter condition is initialized only when there is at least one group, matching
        // response2Resources.
        if (!resourceGroupList.isNullOrEmpty()) {
            filterHelper.initFilterCondition()
        }
        // One GroupResourceModel is produced for each input group, even when filtering leaves its
        // resources empty. For example, three groups with one fully filtered give three entries,
        // one of them with an empty list.
        resourceGroupList?.forEach {
            val operationResources = ArrayList<OperationResource>()
            setDataByGroupResource(
                list = operationResources,
                model = it
            )
            resultList.add(
                GroupResourceModel(
                    spaceCode = it.spaceCode,
                    spaceQueryErrorCode = it.spaceQueryErrorCode,
                    recallSourceTypes = it.recallSourceTypes,
                    groupInfo = it.groupInfo,
                    resources = operationResources.toList(),
                )
            )
        }
        val data = resultList.toList()
        HosLog.i("$TAG->response2GroupResources->resultSize:%s", data.size)
        return data
    }

    fun doJsonToObj(json: String): RemoteResponse {
        return json.fromJson()
    }
}
