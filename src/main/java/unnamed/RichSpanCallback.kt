/*
 * Runs one of several answer-view callbacks, chosen by kind. Kind 0 takes a span element whose
 * riskKey matches the owner's floorPosition. For image lists it may swap in risk-filtered image
 * info, then it posts a relayout for image lists, videos or rich media, and schedules a layout
 * task when placeholders show. Kind 1 inflates MarkdownImageLayout views for this floor's image
 * requests that are not yet attached, places each at the text line holding its span, and wires
 * loading, click and exposure reporting. Kind 2 and any other value relayout videos for an Int
 * position, while kind 3 relayouts thumbnails; every branch returns Unit.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.AiImageSize
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownImageLayout
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

internal class RichSpanCallback(private val owner: AiHeadAdapter, private val kind: Int) :
    Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // p1 must be a SpanElement here, or the cast throws ClassCastException.
                val spanElement = p1 as SpanElement
                spanElement.toString()
                // With no view model, the answer counts as not in progress.
                val isInProgress = owner.answerViewModel?.answerInProgress ?: false
                when (spanElement.type) {
                    "IMAGE_LIST" -> {
                        val imageSlot = spanElement.data as AiImageSlot
                        // A span from another floor returns at once, so the placeholder task
                        // further down is not scheduled for it either.
                        if (imageSlot.riskKey != owner.floorPosition) {
                            return Unit
                        }
                        // Risk filtering only runs once the answer is finished and placeholders
                        // are off. The filtered map is keyed by the floor as a string, so floor 2
                        // looks up "2".
                        if (!owner.showPlaceholder && !isInProgress) {
                            val riskFiltered = owner.answerViewModel
                                ?.buildRiskFilteredImages()
                                ?.get(owner.floorPosition.toString())
                            val filteredImageInfo = riskFiltered?.firstOrNull {
                                it.imageListId == imageSlot.imageInfo?.imageListId
                            }
                            // With no filtered entry sharing the imageListId, the info is replaced
                            // by a copy whose first constructor property is null; a null imageInfo
                            // stays null.
                            if (filteredImageInfo == null) {
                                imageSlot.imageInfo = imageSlot.imageInfo?.copy(null)
                            } else {
                                imageSlot.imageInfo = filteredImageInfo
                            }
                        }
                        // Posting defers the relayout to the text view's message queue; with no
                        // binding or text view, nothing runs.
                        owner.binding?.tvAiAnswer?.post { owner.relayoutThumbnails(imageSlot) }
                    }

                    "VIDEO" -> {
                        val itemVideo = spanElement.data as VideoItemHolder
                        if (itemVideo.riskKey != owner.floorPosition) {
                            return Unit
                        }
                        owner.binding?.tvAiAnswer?.post { owner.relayoutVideos(itemVideo) }
                    }

                    "RICH_MEDIA" -> {
                        val item = spanElement.data as RichMediaLayoutParams
                        if (item.riskKey != owner.floorPosition) {
                            return Unit
                        }
                        // Rich media goes through the same relayoutVideos path as the VIDEO case.
                        owner.binding?.tvAiAnswer?.post { owner.relayoutVideos(item) }
                    }
                }

                // 展示占位内容
                if (owner.showPlaceholder) {
                    // This runs 50 ms later for any span type, unrecognized ones included, as long
                    // as the floor check above did not return early.
                    owner.binding?.tvAiAnswer?.postDelayed(
                        AiHeadLayoutTask(owner, 2),
                        50
                    )
                }
            }

            1 -> {
                // The map's keys are floor positions, and each value is that floor's ordered image
                // requests.
                val sortedImages = p1 as Map<Int, List<MarkdownImageRequest>>
                val binding = owner.binding ?: return Unit
                val flImages = binding.flImages
                // Counting image layouts that are already attached means each call only adds the
                // missing tail. For example, 2 attached and 5 requests adds indices 2 to 4.
                val attached = (0 until flImages.childCount).count {
                    flImages.getChildAt(it) is MarkdownImageLayout
                }
                val floorImages = sortedImages[owner.floorPosition] ?: emptyList()
                // This also returns when the floor has no entry, because the list then defaults to
                // empty.
                if (attached >= floorImages.size) {
                    return Unit
                }
                for (i in attached until floorImages.size) {
                    val imageRequest = floorImages.getOrNull(i) ?: break
                    // Each image is anchored to the top of the line that holds its span start;
                    // without a text layout, both line and margin fall back to 0.
                    val lineForOffset =
                        binding.tvAiAnswer.layout?.getLineForOffset(imageRequest.span.start) ?: 0
                    val lineTopMargin = binding.tvAiAnswer.layout?.getLineTop(lineForOffset) ?: 0
                    val inflate = LayoutInflater.from(flImages.context)
                        .inflate(R.layout.item_metaso_image, flImages, false)
                    // When the inflated root is not a MarkdownImageLayout, imageLayout is null and
                    // none of this setup runs.
                    val imageLayout = (inflate as? MarkdownImageLayout)?.let { image ->
                        if (owner.answerViewModel!!.resultCached
                            && owner.supportJumpState.value
                        ) {
                            // Image jump needs a cached result, supportJumpState set to true and a
                            // non-empty sessionId. answerViewModel must be non-null here, since it
                            // is dereferenced with !!.
                            owner.answerViewModel!!.sessionId?.takeIf { it.isNotEmpty() }?.let {
                                image.supportImageJump = true
                            }
                        }
                        // Indented spans get a 4dp image top margin and a 12dp title bottom
                        // margin; other spans get the reverse.
                        if (imageRequest.span.isIndented) {
                            image.ivContent?.let {
                                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    topMargin =
                                        image.context.resources.getDimensionPixelSize(R.dimen.ui_4_dip)
                                }
                            }
                            image.tvTitle?.let {
                                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    bottomMargin =
                                        image.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                                }
                            }
                        } else {
                            image.ivContent?.let {
                                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    topMargin =
                                        image.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                                }
                            }
                            image.tvTitle?.let {
                                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    bottomMargin =
                                        image.context.resources.getDimensionPixelSize(R.dimen.ui_4_dip)
                                }
                            }
                        }
                        // Compact spans remove the image top margin, overriding whichever value
                        // was set above.
                        if (imageRequest.span.isCompact) {
                            image.ivContent?.let {
                                it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    topMargin = 0
                                }
                            }
                        }

                        image.streamTextView = binding.tvAiAnswer

                        if (owner.showPlaceholder) {
                            image.showPlaceholder = true
                            // A missing entry leaves the saved width and height unset.
                            val size = owner.answerViewModel!!.extraImageMap[imageRequest.url] as AiImageSize?
                            if (size != null) {
                                image.imageSavedWidth = size.width
                                image.imageSavedHeight = size.height
                            }
                            // only keys whose image size is already known
                            val keyList = owner.answerViewModel!!.passedImageUrls.filter {
                                owner.answerViewModel!!.extraImageMap.containsKey(it)
                            }
                            image.bindData(imageRequest, keyList.toSet())
                        } else {
                            // Outside placeholder mode, every passed URL is bound, not only those
                            // whose size is known.
                            image.showPlaceholder = false
                            image.bindData(
                                imageRequest,
                                owner.answerViewModel?.passedImageUrls!!
                            )
                        }

                        // Each measurement asks the container to lay out again, so its children
                        // are repositioned to match.
                        image.onMeasureListener = {
                            binding.flImages.requestLayout()
                        }

                        // Load failures report true back to the layout, while invalid ratios
                        // report false.
                        image.onImageLoadFail = { _, _ ->
                            true
                        }
                        image.onImageRatioInvalid = { _, _ ->
                            false
                        }

                        image.onValidImageSizeObtained =
                            ActionFunction(
                                owner,
                                2
                            )

                        // Loading is sized to contentWidth and starts only after all the listeners
                        // above are assigned.
                        image.loadImage(owner.contentWidth)

                        // The listener receives the request and its index i within this floor's
                        // list.
                        image.setOnClickListener(
                            TagClickListener(
                                owner,
                                image,
                                imageRequest,
                                i,
                                0
                            )
                        )
                        // Exposure reporting attaches only when the image view exposes exposure
                        // data; the fields below are put on the returned object.
                        image.ivContent?.findExposureView()?.exposureData()?.bindExposureData(
                            "881301010035",
                            imageRequest,
                            ExposureStatusHelper,
                            effectiveType = 256
                        )?.apply {
                            put("event_type", "1")
                            put("ai_module", "17")
                            put("tp_id", owner.getTpId())
                            // sub_tp_id is sent unless isHistory is exactly true, so a null
                            // isHistory still sends it.
                            if (owner.isHistory != true) {
                                put("sub_tp_id", "H26")
                            }
                            // req_id is this floor's title, or an empty string when either the
                            // view model or the title is missing.
                            put("req_id", owner.answerViewModel?.floorTitles?.get(owner.floorPosition) ?: "")
                            put("web_req_id", owner.getWebRequestId())
                            put("item_pos", i.toString())
                            put("llm_code", owner.answerViewModel?.currentLlmCode() ?: "")
                            val viewModel = owner.answerViewModel
                            // A thenAskCount of -1 leaves out both follow-up fields.
                            if (viewModel != null && viewModel.thenAskCount != -1) {
                                put("then_ask_id", viewModel.getFirstTitle())
                                put(
                                    "then_ask_idx",
                                    viewModel.thenAskCount.toString()
                                )
                            }
                        }
                        image
                    }
                    // Each image is laid out full width with wrapped height, and pushed down by
                    // the top of its anchor line.
                    flImages.addView(
                        imageLayout,
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = lineTopMargin
                            // Indented spans shift right by indentWidth pixels, while all other
                            // spans sit at the left edge.
                            if (imageRequest.span.isIndented) {
                                leftMargin = imageRequest.span.indentWidth
                            } else {
                                leftMargin = 0
                            }
                        })
                }
            }

            2 -> {
                // Kind 2 requires p1 to be an Int position.
                val pos = p1 as Int
                (owner as AiHeadAdapter).relayoutVideos(pos)
            }

            3 -> {
                val pos = p1 as Int
                (owner as AiHeadAdapter).relayoutThumbnails(pos)
            }

            else -> do {
                // Unknown kinds behave like kind 2; the do-while body runs exactly once.
                val pos = p1 as Int
                (owner as AiHeadAdapter).relayoutVideos(pos)
            } while (false)
        }
        return Unit
    }
}
